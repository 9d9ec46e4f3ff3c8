/*
 * Plain holder for the current weather, filled by WeatherPaser; all three values stay as the
 * strings read from the response, with no conversion or checking.
 */
package com.tj.tjweather.bean;

/**
 * 当前天气：code1 天气代码（对应天气图标），now_temp 气温，now_text 天气描述
 */
public class Weather {

    private String code1;
    private String now_temp;
    private String now_text;

    public String getCode1() {
        return code1;
    }

    public void setCode1(String code1) {
        this.code1 = code1;
    }

    public String getNow_temp() {
        return now_temp;
    }

    public void setNow_temp(String now_temp) {
        this.now_temp = now_temp;
    }

    public String getNow_text() {
        return now_text;
    }

    public void setNow_text(String now_text) {
        this.now_text = now_text;
    }
}
