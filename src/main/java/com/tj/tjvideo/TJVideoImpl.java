/*
 * Lets other modules open this video module's screens and get its feed fragment through the
 * TJVideoProvider interface. Each method passes its arguments straight to a static launcher or
 * factory in this module, and init does nothing.
 */
package com.tj.tjvideo;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.route.tjvideo.TJVideoProvider;
import com.tj.tjvideo.detail.VideoVerticalDetail;
import com.tj.tjvideo.douyin.DouYinListFragment;
import com.tj.tjvideo.douyin.DouYinVideoVerticalDetail;
import com.tj.tjvideo.play.PlayGSYVideoActivity;
import com.tj.tjvideo.tv.TvVideoActivity;

public class TJVideoImpl implements TJVideoProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void launchVideoVerticalActivity(Context context, BaseContent baseContent) {
        VideoVerticalDetail.launchActivity(context, baseContent);
    }

    @Override
    public void launchDouYinVideoVerticalActivity(Context context, int columnId, int pageSize, int playPosition) {
        DouYinVideoVerticalDetail.launchActivity(context, columnId, pageSize, playPosition);
    }

    @Override
    public void launchTvVideoHomeActivity(Context context) {
        // The TV home screen is started with a plain intent that carries no extras.
        context.startActivity(new Intent(context, TvVideoActivity.class));
    }

    @Override
    public void launchPlayGSYVideoActivity(Context context, String playUrl, String title, String imageUrl, int position, int videoType) {
        // title and playUrl are passed to the launcher in the opposite order from this method's
        // parameters, so a change to either signature must keep the two aligned.
        PlayGSYVideoActivity.launchActivity(context, title, playUrl, imageUrl, position, videoType);
    }

    @Override
    public Fragment getDouYinListFragment(Context context, int columnId) {
        return DouYinListFragment.newInstance(columnId);
    }

}
