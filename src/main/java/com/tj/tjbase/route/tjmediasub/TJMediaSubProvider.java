package com.tj.tjbase.route.tjmediasub;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 媒体号模块的服务，实现类注册在 RoutePath.TJ_MEDIASUB
 */
public interface TJMediaSubProvider extends IBaseProvider {

    /**
     * 媒体号首页
     */
    Fragment getMediaHomeFragment(Context context);

    /**
     * 关注的媒体号
     */
    Fragment getMediaHomeAttentionFragment(Context context);

    /**
     * 新闻列表中的媒体号推荐
     */
    RecyclerView.ViewHolder getNewsListMediaRecommendHolder(LayoutInflater inflater, ViewGroup viewGroup);

    /**
     * 媒体号详情
     */
    void launchMediaDetailActivity(Context context, int mediaId);

    /**
     * 媒体号留言板
     */
    void launchMediaMessageBoardActivity(Context context, int mediaId, String name, String logoUrl);

    /**
     * 媒体号首页
     */
    void launchMediaSubHomeActivity(Context context, String title);

    /**
     * 我是媒体号
     */
    void launchMediaMyLamActivity(Context context);

    /**
     * 我的订阅
     */
    void launchMySubscribeActivity(Context context);
}
