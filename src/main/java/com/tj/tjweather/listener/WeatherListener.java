/*
 * Single-method callback, so it can be supplied as a lambda.
 */
package com.tj.tjweather.listener;

import com.tj.tjweather.bean.Weather;

/**
 * 按城市代码取得的当前天气，解析失败时为 null
 */
public interface WeatherListener {
    void onGetWeatherByCode(Weather weather);
}
