/*
 * Builds the report requests on the BaseApi helpers. Each method names its endpoint with
 * getReqParams and adds the shared identity parameters plus its own fields. It then sends the
 * request with get, or with post for a new report, and returns the Cancelable.
 */
package com.tj.baoliao.http;

import com.tj.tjbase.bean.Page;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 爆料相关接口
 */
public class BaoLiaoApi extends BaseApi {

    /**
     * 爆料列表：审核通过的和自己的，tagId 为 0 时不限标签
     */
    public static Callback.Cancelable listDiscloseMaterial(int tagId, Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listDiscloseMaterial");
        setNodeCode(params);
        setUserInfoId(params);
        params.addQueryStringParameter("tagId", tagId);
        setPageParams(params, page);
        return get(params, callback);
    }

    /**
     * 我的爆料，含各自的审核状态
     */
    public static Callback.Cancelable listDiscloseMaterialByMemberId(Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listDiscloseMaterialByMemberId");
        // Identified by member id only, with no node code or tag filter, unlike the public list.
        setMemberId(params);
        setPageParams(params, page);
        return get(params, callback);
    }

    public static Callback.Cancelable getDiscloseMaterialById(int id, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getDiscloseMaterialById");
        params.addQueryStringParameter("id", id);
        // The user info id is sent with the detail request, as it is with the public list.
        setUserInfoId(params);
        return get(params, callback);
    }

    public static Callback.Cancelable listDiscloseMaterialTag(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listDiscloseMaterialTag");
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 提交爆料
     *
     * @param pictureUrls 已上传图片的地址，逗号分隔
     * @param videoUrl    已上传视频的地址，没有时为空
     */
    public static Callback.Cancelable addDiscloseMaterial(String title, String description, int tagId, String pictureUrls,
                                                          String videoUrl, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("addDiscloseMaterial");
        setMemberId(params);
        setNodeCode(params);
        params.addBodyParameter("title", title);
        params.addBodyParameter("description", description);
        // Sent as form body fields; the tag id goes as a string and is 0 when no tag was chosen.
        params.addBodyParameter("tagId", String.valueOf(tagId));
        params.addBodyParameter("pictureUrls", pictureUrls);
        params.addBodyParameter("videoUrl", videoUrl);
        // This is the only POST here; the other requests are GETs with query parameters.
        return post(params, callback);
    }
}
