/*
 * Parses the current-weather response into a Weather. isSuccess is checked before any field is
 * read, so a failed reply returns null without parsing. A null filterData result returns null, and
 * so does any exception while reading the three fields.
 */
package com.tj.tjweather.http;

import android.text.TextUtils;

import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjweather.bean.Weather;

/**
 * 天气解析
 */
public class WeatherPaser extends BaseJsonParser {

    /**
     * 空串、请求失败或缺少 data 时返回 null
     */
    public static Weather parseWeatherData(String json) {
        if (TextUtils.isEmpty(json) || !isSuccess(json)) {
            return null;
        }
        try {
            JSONObject data = filterData(json);
            if (data == null) {
                return null;
            }
            Weather weather = new Weather();
            weather.setCode1(data.getString("code1"));
            weather.setNow_temp(data.getString("now_temp"));
            weather.setNow_text(data.getString("now_text"));
            return weather;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
