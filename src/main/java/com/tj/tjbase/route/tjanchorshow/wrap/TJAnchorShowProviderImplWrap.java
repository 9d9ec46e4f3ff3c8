/*
 * Single entry point to the anchor-show module. The holder class creates the instance on the first
 * getInstance call, and its constructor has ARouter fill provider. Each of the three methods
 * forwards to provider inside its own try block.
 */
package com.tj.tjbase.route.tjanchorshow.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjanchorshow.TJAnchorShowProvider;

/**
 * 主播秀模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJAnchorShowProviderImplWrap {

    @Autowired
    TJAnchorShowProvider provider;

    private TJAnchorShowProviderImplWrap() {
        // This is the only place injection happens, so a provider registered with ARouter after
        // the first getInstance call is never seen.
        ARouter.getInstance().inject(this);
    }

    private static final class TJAnchorShowProviderImplWrapHolder {
        private static final TJAnchorShowProviderImplWrap instance = new TJAnchorShowProviderImplWrap();
    }

    public static TJAnchorShowProviderImplWrap getInstance() {
        return TJAnchorShowProviderImplWrapHolder.instance;
    }

    /**
     * 主播推流首页
     */
    public void launcAnchorShowPushHome(Context context) {
        try {
            // If provider is null, the NullPointerException lands in the catch and is printed, so
            // the call simply does nothing.
            provider.launcAnchorShowPushHome(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 观看直播首页
     */
    public void launchAnchorPullHomeActivity(Context context) {
        try {
            provider.launchAnchorPullHomeActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 观看直播详情
     */
    public void launcAnchorPullDetailActivity(Context context, int anchorId) {
        try {
            provider.launcAnchorPullDetailActivity(context, anchorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
