/*
 * Implements the TJBaoLiaoProvider routes by mapping each call onto the module's own entry points.
 * These are BaoLiaoActivity with MAIN_LIST or MINE, the detail launcher in JumpRout,
 * BaoLiaoListFragment instances and the news recommend holder. init does nothing, so the provider
 * needs no setup before use.
 */
package com.tj.baoliao.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.baoliao.BaoLiaoActivity;
import com.tj.baoliao.JumpRout;
import com.tj.baoliao.NewsListBaoLiaoRecommendHolder;
import com.tj.baoliao.adapter.BaoLiaoListAdapter;
import com.tj.baoliao.fragment.BaoLiaoListFragment;
import com.tj.tjbase.route.tjbaoliao.TJBaoLiaoProvider;

/**
 * 爆料模块的服务，注册在 RoutePath.TJ_BAO_LIAO
 */
public class TJBaoLiaoProviderImpl implements TJBaoLiaoProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void launchBaoLiaoActivity(Context context) {
        BaoLiaoActivity.launch(context, BaoLiaoListAdapter.MAIN_LIST);
    }

    @Override
    public void launchMineBaoLiaoActivity(Context context) {
        BaoLiaoActivity.launch(context, BaoLiaoListAdapter.MINE);
    }

    /**
     * @param inputId 显示在标题栏
     */
    @Override
    public void launchBaoLiaoDetialActivity(Context context, int id, String inputId) {
        // inputId is passed through as the detail screen's title extra.
        JumpRout.launchBaoLiaoDetialActivity(context, id, inputId);
    }

    @Override
    public Fragment getBaoLiaoFragment(Context context) {
        // The general report tab: the public list, with no tag filter and the tag strip shown.
        return BaoLiaoListFragment.newInstance(BaoLiaoListAdapter.MAIN_LIST, 0, true);
    }

    /**
     * 某一栏目（标签）的爆料；isBaoLiao 时列表上方带标签，可改选
     */
    @Override
    public Fragment getBaoLiaoFragmentList(Context context, int channelId, boolean isBaoLiao) {
        // channelId becomes the initial tag filter.
        return BaoLiaoListFragment.newInstance(BaoLiaoListAdapter.MAIN_LIST, channelId, isBaoLiao);
    }

    @Override
    public RecyclerView.ViewHolder getNewsListBaoLiaoRecommendHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        return new NewsListBaoLiaoRecommendHolder(inflater, viewGroup);
    }
}
