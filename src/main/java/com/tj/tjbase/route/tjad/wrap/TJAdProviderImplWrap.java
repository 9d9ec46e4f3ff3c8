/*
 * Singleton that forwards ad requests to a module provider. The provider is set once, when the
 * holder class builds the only instance.
 */
package com.tj.tjbase.route.tjad.wrap;


import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjad.TJAdProvider;

/**
 * 广告模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJAdProviderImplWrap {

    @Autowired
    TJAdProvider provider;

    private TJAdProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJAdProviderImplWrapHolder {
        private static final TJAdProviderImplWrap instance = new TJAdProviderImplWrap();
    }

    public static TJAdProviderImplWrap getInstance() {
        return TJAdProviderImplWrapHolder.instance;
    }

    /**
     * 获取广告详情
     */
    public void getAdInfo(int adId, ICallBack callBack) {
        // A null provider throws NullPointerException, which is caught and printed like any other
        // failure. The caller never sees an exception, and callBack is then never invoked.
        try {
            provider.getAdInfo(adId, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
