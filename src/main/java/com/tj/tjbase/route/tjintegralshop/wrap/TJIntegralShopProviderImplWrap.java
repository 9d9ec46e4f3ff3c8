/*
 * Single entry point to the points-shop module. The holder class creates the instance on the first
 * getInstance call, and its constructor lets ARouter fill provider. Both launch methods forward to
 * provider inside try blocks.
 */
package com.tj.tjbase.route.tjintegralshop.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjintegralshop.TJIntegralShopProvider;

/**
 * 积分商城模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJIntegralShopProviderImplWrap {

    @Autowired
    TJIntegralShopProvider provider;

    private TJIntegralShopProviderImplWrap() {
        // Injection happens only here, so the provider must be registered before anything first
        // calls getInstance.
        ARouter.getInstance().inject(this);
    }

    private static final class TJIntegralShopProviderImplWrapHolder {
        private static final TJIntegralShopProviderImplWrap instance = new TJIntegralShopProviderImplWrap();
    }

    public static TJIntegralShopProviderImplWrap getInstance() {
        return TJIntegralShopProviderImplWrapHolder.instance;
    }

    /**
     * 积分商城首页
     */
    public void launchIntegralShopHome(Context context) {
        try {
            provider.launchIntegralShopHome(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的订单
     */
    public void launchUserOrderActivity(Context context) {
        try {
            // Failures, including a NullPointerException from a null provider, are printed and
            // swallowed instead of reaching the caller.
            provider.launchUserOrderActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
