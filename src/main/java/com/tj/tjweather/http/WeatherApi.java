/*
 * Issues a GET to getCurrentWeatherByCityCode with the city code as a query parameter and returns
 * the cancellable handle; the raw response text goes to the caller's callback.
 */
package com.tj.tjweather.http;

import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 天气接口
 */
public class WeatherApi extends BaseApi {

    /**
     * 城市当前天气
     *
     * @param cityCode 城市代码，如 CHHN090501
     */
    public static Callback.Cancelable getCurrentWeatherByCityCode(String cityCode, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getCurrentWeatherByCityCode");
        params.addQueryStringParameter("cityCode", cityCode);
        return get(params, callback);
    }
}
