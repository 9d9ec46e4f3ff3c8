/*
 * Declares the video module's services that other modules reach through ARouter: four activity
 * launches and a list fragment factory. TJVideoProviderImplWrap forwards to all five methods,
 * under its own method names for the first two.
 */
package com.tj.tjbase.route.tjvideo;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.route.IBaseProvider;

/**
 * com.tj.tjbase.route.tjvideo.TJVideoProvider
 */
public interface TJVideoProvider extends IBaseProvider {

    void launchVideoVerticalActivity(Context context, BaseContent baseContent);

    void launchDouYinVideoVerticalActivity(Context context, int columnId, int pageSize, int playPosition);

    void launchTvVideoHomeActivity(Context context);

    /**
     * The wrapper passes these arguments through unchanged, so any checks on them are up to the
     * implementation.
     */
    void launchPlayGSYVideoActivity(Context context, String video_url, String title, String content_image, int content_type, int content_id);

    /***
     * 获取视频列表页
     * @param context
     * @param type
     * @return
     */
    Fragment getDouYinListFragment(Context context, int type);

}
