package com.tj.tjweb.http;

import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 网页模块的网络请求接口
 */
public class WebApi extends BaseApi {

    /**
     * 按 id 获取外链
     *
     * @param id       外链 id（专题中的内容为专题条目 id）
     * @param cId      专题中的内容 id
     * @param fromFlag 内容来源，见 TypeFlag
     */
    public static Callback.Cancelable getOuterLinkById(int id, int cId, int fromFlag, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getOuterLinkById");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("cId", cId);
        params.addQueryStringParameter("fromFlag", fromFlag);
        setNodeCode(params);
        return get(params, callback);
    }
}
