/*
 * Builds GET requests against the separately configured JSON host and returns each request's
 * cancelable handle.
 */
package com.tj.tjbase.http.jsonapi;

import com.tj.tjbase.TJBase;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 静态 json 数据接口：请求地址为 TJBase.withJsonHost 配置的地址
 */
public class JsonApi extends BaseApi {

    protected static ReqParams getJsonReqParams(String uri) {
        // The uri is appended with no separator, so the configured host must already end with
        // whatever joins it to a path such as "jsonDuZheHomeList".
        ReqParams params = new ReqParams(TJBase.getInstance().getJsonHost() + uri);
        // With zero retries, a failed request reaches the callback's error path at once.
        params.setMaxRetryCount(0);
        params.setConnectTimeout(TIMEOUT);
        return params;
    }

    /**
     * 读者首页数据
     */
    public static Callback.Cancelable jsonDuZheHomeList(Callback.CommonCallback<String> callback) {
        ReqParams params = getJsonReqParams("jsonDuZheHomeList");
        setNodeCode(params);
        return get(params, callback);
    }
}
