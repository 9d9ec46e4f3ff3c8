package com.tj.tjweather.bean;

/**
 * 有天气预报的城市
 */
public class WeatherCity {
}
