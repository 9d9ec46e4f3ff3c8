/*
 * Forwards shake-list launches to the module registered for TJShakeProvider. The private
 * constructor triggers ARouter injection of provider, and it runs once, when the holder class
 * first creates the instance. Both overloads catch any Exception from the delegate and only print
 * it.
 */
package com.tj.tjbase.route.tjshake.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjshake.TJShakeProvider;

/**
 * 摇一摇模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJShakeProviderImplWrap {

    /**
     * Package-private so the injector in the same package can assign it.
     */
    @Autowired
    TJShakeProvider provider;

    private TJShakeProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJShakeProviderImplWrapHolder {
        private static final TJShakeProviderImplWrap instance = new TJShakeProviderImplWrap();
    }

    public static TJShakeProviderImplWrap getInstance() {
        return TJShakeProviderImplWrapHolder.instance;
    }

    /**
     * 摇一摇列表
     */
    public void launchShakeListActivity(Context context) {
        try {
            provider.launchShakeListActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 摇一摇列表，带着获得机会的抽奖
     */
    public void launchShakeListActivity(Context context, int drawRaffleId) {
        // drawRaffleId goes to the provider's second overload unchanged; no range check happens
        // here.
        try {
            provider.launchShakeListActivity(context, drawRaffleId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
