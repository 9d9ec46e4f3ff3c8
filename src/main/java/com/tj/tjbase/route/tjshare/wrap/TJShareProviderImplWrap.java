/*
 * Forwards news-card share requests to the module registered for TJShareProvider. provider is
 * injected by ARouter in the private constructor, which runs once when the holder class creates
 * the instance. launchNewsCardActivity passes the ShareCardBean through unchanged and prints any
 * Exception instead of throwing.
 */
package com.tj.tjbase.route.tjshare.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjshare.TJShareProvider;

/**
 * 分享模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJShareProviderImplWrap {

    /**
     * Package-private so the injector in this package can assign it.
     */
    @Autowired
    TJShareProvider provider;

    private TJShareProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJShareProviderImplWrapHolder {
        private static final TJShareProviderImplWrap instance = new TJShareProviderImplWrap();
    }

    public static TJShareProviderImplWrap getInstance() {
        return TJShareProviderImplWrapHolder.instance;
    }

    /**
     * 生成新闻卡片分享
     */
    public void launchNewsCardActivity(Context context, ShareCardBean shareCardBean) {
        try {
            provider.launchNewsCardActivity(context, shareCardBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
