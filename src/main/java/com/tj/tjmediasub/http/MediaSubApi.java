/*
 * Static builders for the media-account endpoints: each method takes ReqParams from getReqParams
 * with an endpoint name, adds its query values and sends them with get, returning the Cancelable
 * so a caller can abort. The helpers inherited from BaseApi add user, member, node or paging
 * values, and which helper a method calls decides what the server receives.
 */
package com.tj.tjmediasub.http;

import com.tj.tjbase.bean.Page;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 媒体号相关接口
 */
public class MediaSubApi extends BaseApi {

    /**
     * 媒体号详情，已登录时带上 memberId，以得知是否已订阅
     */
    public static Callback.Cancelable getSelfMediaFreChannel(int id, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getSelfMediaFreChannel");
        params.addQueryStringParameter("selfMediaFreChannelId", id);
        setUserInfoId(params);
        return get(params, callback);
    }

    /**
     * 媒体号的内容分类
     */
    public static Callback.Cancelable getSelfContentCategoryList(int id, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getSelfContentCategoryList");
        params.addQueryStringParameter("selfMediaFreChannelId", id);
        return get(params, callback);
    }

    /**
     * 某一内容分类的稿件
     */
    public static Callback.Cancelable listSelfContentByCategoryId(int categoryId, Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listSelfContentByCategoryId");
        params.addQueryStringParameter("categoryId", categoryId);
        // Page values are read from the Page object at call time, so callers move the counter
        // before calling.
        setPageParams(params, page);
        return get(params, callback);
    }

    /**
     * 各媒体号的最新稿件
     */
    public static Callback.Cancelable listNewGroupBySmfcId(Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listNewGroupBySmfcId");
        // Unlike the other list calls, this one is scoped by setNodeCode rather than by an id.
        setNodeCode(params);
        setPageParams(params, page);
        return get(params, callback);
    }

    /**
     * 我订阅的媒体号
     */
    public static Callback.Cancelable listSubscribeSelfMediaFreChannel(Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listSubscribeSelfMediaFreChannel");
        setMemberId(params);
        setPageParams(params, page);
        return get(params, callback);
    }
}
