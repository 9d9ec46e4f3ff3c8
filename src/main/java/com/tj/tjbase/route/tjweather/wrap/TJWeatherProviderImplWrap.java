/*
 * Forwards weather-detail launches to the module registered for TJWeatherProvider. ARouter injects
 * provider in the private constructor, which the holder class runs once. launchWeather passes
 * cityCode through unchecked and prints any Exception from the delegate instead of throwing it.
 */
package com.tj.tjbase.route.tjweather.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjweather.TJWeatherProvider;

/**
 * 天气模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJWeatherProviderImplWrap {

    /**
     * Package-private so the injector in this package can assign it.
     */
    @Autowired
    TJWeatherProvider provider;

    private TJWeatherProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJWeatherProviderImplWrapHolder {
        private static final TJWeatherProviderImplWrap instance = new TJWeatherProviderImplWrap();
    }

    public static TJWeatherProviderImplWrap getInstance() {
        return TJWeatherProviderImplWrapHolder.instance;
    }

    /**
     * 天气详情
     */
    public void launchWeather(Context context, String cityCode) {
        try {
            provider.launchWeather(context, cityCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
