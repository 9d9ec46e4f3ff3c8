package com.tj.tjbase.route.tjanchorshow;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 主播秀模块的服务，实现类注册在 RoutePath.TJ_ANCHOR_SHOW
 */
public interface TJAnchorShowProvider extends IBaseProvider {

    /**
     * 主播推流首页
     */
    void launcAnchorShowPushHome(Context context);

    /**
     * 观看直播首页
     */
    void launchAnchorPullHomeActivity(Context context);

    /**
     * 观看直播详情
     */
    void launcAnchorPullDetailActivity(Context context, int anchorId);
}
