package com.tj.tjbase.route.tjweather;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 天气模块的服务，实现类注册在 RoutePath.TJ_WEATHER
 */
public interface TJWeatherProvider extends IBaseProvider {

    /**
     * 天气详情
     */
    void launchWeather(Context context, String cityCode);
}
