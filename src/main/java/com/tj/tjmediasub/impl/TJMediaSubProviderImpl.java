/*
 * Implements the TJMediaSubProvider contract for the media module: the fragment getters build a
 * new fragment on every call, and the launch methods start activities from the given context. Most
 * entry points reuse MediaSubHomeActivity.intent with a title and a page constant, adding extras
 * only for the message board. None of these intents adds FLAG_ACTIVITY_NEW_TASK, so callers need a
 * context that can start activities directly, such as an Activity.
 */
package com.tj.tjmediasub.impl;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.route.tjmediasub.TJMediaSubProvider;
import com.tj.tjmediasub.MediaDetailActivity;
import com.tj.tjmediasub.MediaSubHomeActivity;
import com.tj.tjmediasub.NewsListMediaRecommendHolder;
import com.tj.tjmediasub.fragment.MediaNewestListFragment;
import com.tj.tjmediasub.fragment.MediaSubscribeFragment;

/**
 * 媒体号模块的服务，注册在 RoutePath.TJ_MEDIASUB
 */
public class TJMediaSubProviderImpl implements TJMediaSubProvider {

    /**
     * Empty; this provider keeps no state to prepare.
     */
    @Override
    public void init(Context context) {
    }

    /**
     * 媒体号首页：各媒体号的最新稿件
     */
    @Override
    public Fragment getMediaHomeFragment(Context context) {
        return MediaNewestListFragment.newInstance(0);
    }

    @Override
    public Fragment getMediaHomeAttentionFragment(Context context) {
        // A fresh instance on each call, so each host keeps its own list and paging.
        return new MediaSubscribeFragment();
    }

    @Override
    public RecyclerView.ViewHolder getNewsListMediaRecommendHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new NewsListMediaRecommendHolder(inflater, viewGroup);
    }

    @Override
    public void launchMediaDetailActivity(Context context, int mediaId) {
        context.startActivity(new Intent(context, MediaDetailActivity.class).putExtra(MediaDetailActivity.MediaDetail_ID, mediaId));
    }

    /**
     * 留言板：标题栏下是媒体号的名称和头像
     */
    @Override
    public void launchMediaMessageBoardActivity(Context context, int mediaId, String name, String logoUrl) {
        // The title is the name followed by 留言板, e.g. name A gives A留言板; a null name yields
        // null留言板 through Java string concatenation.
        context.startActivity(MediaSubHomeActivity.intent(context, name + "留言板", MediaSubHomeActivity.PAGE_NONE)
                .putExtra(MediaSubHomeActivity.EXTRA_NAME, name)
                .putExtra(MediaSubHomeActivity.EXTRA_LOGO, logoUrl));
    }

    @Override
    public void launchMediaSubHomeActivity(Context context, String title) {
        context.startActivity(MediaSubHomeActivity.intent(context, title, MediaSubHomeActivity.PAGE_HOME));
    }

    @Override
    public void launchMediaMyLamActivity(Context context) {
        context.startActivity(MediaSubHomeActivity.intent(context, "我是媒体号", MediaSubHomeActivity.PAGE_NONE));
    }

    @Override
    public void launchMySubscribeActivity(Context context) {
        context.startActivity(MediaSubHomeActivity.intent(context, "我的订阅", MediaSubHomeActivity.PAGE_SUBSCRIBE));
    }
}
