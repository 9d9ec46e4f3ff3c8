/*
 * Single entry point to the audio module; its one method forwards to the provider that ARouter
 * injects.
 */
package com.tj.tjbase.route.tjaudio.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjaudio.TJAudioProvider;

/**
 * 音频模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJAudioProviderImplWrap {

    @Autowired
    TJAudioProvider provider;

    private TJAudioProviderImplWrap() {
        // Runs once, when the holder class is initialized, so the provider must be registered
        // before the first getInstance call.
        ARouter.getInstance().inject(this);
    }

    private static final class TJAudioProviderImplWrapHolder {
        private static final TJAudioProviderImplWrap instance = new TJAudioProviderImplWrap();
    }

    public static TJAudioProviderImplWrap getInstance() {
        return TJAudioProviderImplWrapHolder.instance;
    }

    /**
     * 广播首页
     */
    public void launchAudioHomeActivity(Context context) {
        try {
            // Any exception, including a NullPointerException from an unset provider, is printed
            // and swallowed.
            provider.launchAudioHomeActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
