/*
 * Implements the weather provider by opening WeatherActivity for one city; init does nothing.
 */
package com.ralralia.zhoukou.impl;

import android.content.Context;
import android.content.Intent;

import com.ralralia.zhoukou.ui.weather.WeatherActivity;
import com.tj.tjbase.route.tjweather.TJWeatherProvider;

/**
 * 天气模块的服务（注册在 RoutePath.TJ_WEATHER）：打开城市的天气详情
 */
public class TJWeatherProviderImpl implements TJWeatherProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void launchWeather(Context context, String cityCode) {
        Intent intent = new Intent(context, WeatherActivity.class);
        // The city code is passed unchanged, null included, under WeatherActivity.EXTRA_CITY_CODE.
        intent.putExtra(WeatherActivity.EXTRA_CITY_CODE, cityCode);
        context.startActivity(intent);
    }
}
