/*
 * Builds requests for the service endpoints on the shared base host. getServiceReqParams sets the
 * URL, no retries, a 30-second connect timeout, auth-token use and the nodeCode parameter. Each
 * public method then adds its own query parameters, posts through BaseApi.post and returns the
 * Cancelable.
 */
package com.ralralia.zhoukou.ui.find.api;

import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

public class FindServiceApi extends BaseApi {

    protected static ReqParams getServiceReqParams(final String uri) {
        // uri is appended directly to the host. For example, a host ending in "/" plus
        // "listAllServiceInfo" gives host/listAllServiceInfo.
        ReqParams params = new ReqParams(TJBase.getInstance().getHost() + uri);
        //重试次数
        params.setMaxRetryCount(0);

        params.setConnectTimeout(30000);
        //需要token
        params.setEnableAuthToken(true);

        params.addQueryStringParameter("nodeCode", ConfigKeep.getNodeCode());

        return params;
    }

    /**
     * @apiNote 获取首页服务
     */
    public static Callback.Cancelable getListHomePageServiceInfo(final Callback.CommonCallback<String> callback) {
        ReqParams params = getServiceReqParams("listHomePageServiceInfo");
        // memberId is sent only for a logged-in user, so a guest request carries no member.
        if (User.getInstance().isLogined())
            params.addQueryStringParameter("memberId", User.getInstance().getUserId());

        return post(params, callback);
    }

    /**
     * @apiNote 获取全部服务列表
     */
    public static Callback.Cancelable getListAllServiceInfo(final Callback.CommonCallback<String> callback) {
        ReqParams params = getServiceReqParams("listAllServiceInfo");
        if (User.getInstance().isLogined())
            params.addQueryStringParameter("memberId", User.getInstance().getUserId());

        return post(params, callback);
    }

    /**
     * @apiNote 首页编辑保存
     */
    public static Callback.Cancelable saveServiceOptional(final String data, final Callback.CommonCallback<String> callback) {
        ReqParams params = getServiceReqParams("saveServiceOptional");
        // Unlike the list calls, memberId is added without a login check, so it is whatever
        // getUserId returns.
        params.addQueryStringParameter("memberId", User.getInstance().getUserId());
        // data goes in the query string, so a large payload makes the URL longer.
        params.addQueryStringParameter("data", data);
        return post(params, callback);
    }

    /**
     * @apiNote 获取服务详情
     */
    public static Callback.Cancelable getServiceDetail(int id, final Callback.CommonCallback<String> callback) {
        ReqParams params = getServiceReqParams("getServiceInfoDetail");
        params.addQueryStringParameter("id", id);
        return post(params, callback);
    }


}
