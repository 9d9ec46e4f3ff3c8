/*
 * Gives other modules one shared entry to the video module through a TJVideoProvider that ARouter
 * injection is meant to set. A holder class creates the single instance lazily on the first
 * getInstance call, and the constructor runs the injection. Every method forwards inside a try
 * block that prints and swallows exceptions, so the launch methods do nothing on failure and
 * getDouYinListFragment returns null.
 */
package com.tj.tjbase.route.tjvideo.wrap;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.route.tjvideo.TJVideoProvider;

/**
 * com.tj.tjbase.route.tjvideo.wrap.TJVideoProviderImplWrap
 */
public class TJVideoProviderImplWrap {


    /**
     * Package-private so ARouter's injection code in this package can assign it; if nothing sets
     * it, each call below throws NullPointerException, which the catches absorb.
     */
    TJVideoProvider tjVideoProvider;

    /**
     * Injection happens once, when the holder creates the instance, so later ARouter registration
     * is never picked up.
     */
    private TJVideoProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Class initialisation of this holder makes creation lazy and thread-safe; a constructor
     * failure makes every later getInstance call fail as well.
     */
    private static final class TJVideoProviderImplWrapHolder {
        private static final TJVideoProviderImplWrap instance = new TJVideoProviderImplWrap();
    }

    public static TJVideoProviderImplWrap getInstance() {
        return TJVideoProviderImplWrapHolder.instance;
    }


    /**
     * 通用视频播放
     *
     * @param context
     * @param baseContent
     */
    
    public void launchVideoVertical(Context context, BaseContent baseContent) {
        // The wrapper name drops the "Activity" suffix of the provider method it calls.
        try {
            tjVideoProvider.launchVideoVerticalActivity(context, baseContent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 竖屏视频详情
     * @param context
     * @param columnId
     * @param pageSize
     * @param playPosition
     */
    
    public void launchDouYinVideoVertical(Context context, int columnId, int pageSize, int playPosition) {
        try {
            tjVideoProvider.launchDouYinVideoVerticalActivity(context, columnId, pageSize, playPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 视频首页
     * @param context
     */
    
    public void launchTvVideoHomeActivity(Context context) {
        try {
            tjVideoProvider.launchTvVideoHomeActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     *
     * @param context
     * @param video_url
     * @param title
     * @param content_image
     * @param content_type
     * @param content_id
     */
    
    public void launchPlayGSYVideoActivity(Context context, String video_url, String title, String content_image, int content_type, int content_id) {
        try {
            tjVideoProvider.launchPlayGSYVideoActivity(context, video_url, title, content_image, content_type, content_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 拿到视频列表页
     * @param context
     * @param type
     * @return
     */
    
    public Fragment getDouYinListFragment(Context context, int type) {
        // Starts as null so that a failed or missing provider yields null; callers must check the
        // result before adding it to a layout.
        Fragment fragment = null;
        try {
            fragment = tjVideoProvider.getDouYinListFragment(context, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }


}
