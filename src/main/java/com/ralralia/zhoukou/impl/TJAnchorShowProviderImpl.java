/*
 * Implements the anchor-show provider by starting one of three screens with an explicit Intent
 * built from the caller's context. init does nothing, so no setup has to come before the launch
 * methods.
 */
package com.ralralia.zhoukou.impl;

import android.content.Context;
import android.content.Intent;

import com.ralralia.zhoukou.ui.anchorshow.AnchorPullDetailActivity;
import com.ralralia.zhoukou.ui.anchorshow.AnchorPullHomeActivity;
import com.ralralia.zhoukou.ui.anchorshow.AnchorPushHomeActivity;
import com.tj.tjbase.route.tjanchorshow.TJAnchorShowProvider;

/**
 * 主播秀模块的服务（注册在 RoutePath.TJ_ANCHOR_SHOW）：主播推流首页、观看直播首页和详情
 */
public class TJAnchorShowProviderImpl implements TJAnchorShowProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void launcAnchorShowPushHome(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added here or in the other launchers, so the context passed
        // in should be an Activity.
        context.startActivity(new Intent(context, AnchorPushHomeActivity.class));
    }

    @Override
    public void launchAnchorPullHomeActivity(Context context) {
        context.startActivity(new Intent(context, AnchorPullHomeActivity.class));
    }

    @Override
    public void launcAnchorPullDetailActivity(Context context, int anchorId) {
        Intent intent = new Intent(context, AnchorPullDetailActivity.class);
        // The anchor id travels as an int extra under AnchorPullDetailActivity.EXTRA_ANCHOR_ID, so
        // the detail screen must read that same key.
        intent.putExtra(AnchorPullDetailActivity.EXTRA_ANCHOR_ID, anchorId);
        context.startActivity(intent);
    }
}
