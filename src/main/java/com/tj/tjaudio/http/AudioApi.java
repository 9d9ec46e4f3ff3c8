/*
 * Builds and sends the audio module's GET requests. Each method names its endpoint through
 * getReqParams, adds its query parameters, and returns the Cancelable from get. Some requests also
 * call BaseApi helpers for the node code, user id or paging. Results arrive in the callback as a
 * raw String.
 */
package com.tj.tjaudio.http;

import android.content.Context;

import com.tj.tjbase.bean.Page;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 音频模块的请求：接口路径即方法名，回调收到原始 json，交给 AudioParse 中同名的方法解析
 */
public class AudioApi extends BaseApi {

    /**
     * 频道列表，type 2 为广播
     */
    public static Callback.Cancelable listChannel(int type, Callback.CommonCallback<String> callback) {
        // The endpoint name passed here must match the server path.
        ReqParams params = getReqParams("listChannel");
        params.addQueryStringParameter("type", type);
        // Of the six requests here, only listChannel and getEssenceChannel call setNodeCode.
        setNodeCode(params);
        // The returned Cancelable lets a caller stop the request, for example when its page is
        // closed.
        return get(params, callback);
    }

    /**
     * 频道详情及其直播流
     */
    public static Callback.Cancelable getChannelInfo(int channelId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getChannelInfo");
        params.addQueryStringParameter("channelId", channelId);
        // No node code or user parameter is added to this request.
        return get(params, callback);
    }

    /**
     * 精品专区的栏目，type 2 为音频
     */
    public static Callback.Cancelable getEssenceChannel(int type, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getEssenceChannel");
        params.addQueryStringParameter("type", type);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 音频详情；已登录时带上 memberId，返回的 isCollect 为该用户的收藏状态
     */
    public static Callback.Cancelable getAudionContentById(Context context, int contentId, int id, int fromFlag, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getAudionContentById");
        params.addQueryStringParameter("contentId", contentId);
        params.addQueryStringParameter("id", id);
        // fromFlag is sent as a plain int.
        params.addQueryStringParameter("fromFlag", fromFlag);
        // The user parameter is added last, after the three id parameters.
        setUserInfoId(params);
        return get(params, callback);
    }

    /**
     * 栏目信息
     */
    public static Callback.Cancelable getColumnByColumnId(int columnId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getColumnByColumnId");
        params.addQueryStringParameter("columnId", columnId);
        return get(params, callback);
    }

    /**
     * 栏目下的音频，分页
     */
    public static Callback.Cancelable getColumnHomePageData(int columnId, Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getColumnHomePageData");
        params.addQueryStringParameter("columnId", columnId);
        // Paging values come from the Page object as passed. Page numbers start at 0, so a fresh
        // Page asks for the first page.
        setPageParams(params, page);
        return get(params, callback);
    }
}
