/*
 * Single entry point to the activity module, with two launch methods that forward to provider.
 * ARouter injects provider once, when the first getInstance call builds the instance through the
 * holder class.
 */
package com.tj.tjbase.route.tjhuodong.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjhuodong.TJHuodongProvider;

/**
 * 活动模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJHuodongProviderImplWrap {

    @Autowired
    TJHuodongProvider provider;

    private TJHuodongProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJHuodongProviderImplWrapHolder {
        private static final TJHuodongProviderImplWrap instance = new TJHuodongProviderImplWrap();
    }

    public static TJHuodongProviderImplWrap getInstance() {
        return TJHuodongProviderImplWrapHolder.instance;
    }

    /**
     * 活动首页
     */
    public void launchHuodongHomeActivity(Context context) {
        try {
            // If provider is null, the resulting NullPointerException is caught and printed, so
            // the launch quietly does nothing.
            provider.launchHuodongHomeActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动作品
     */
    public void launchHuodongWorkActivity(Context context) {
        try {
            provider.launchHuodongWorkActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
