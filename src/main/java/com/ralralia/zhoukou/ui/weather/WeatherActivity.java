/*
 * A plain screen with the weather title; EXTRA_CITY_CODE is the intent key the city code arrives
 * under.
 */
package com.ralralia.zhoukou.ui.weather;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 天气详情（天气模块只有请求和解析、没有页面：只显示打开时收到的城市代码），由 TJWeatherProviderImpl 打开
 */
public class WeatherActivity extends PlainScreenActivity {

    public static final String EXTRA_CITY_CODE = "cityCode";

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_weather;
    }
}
