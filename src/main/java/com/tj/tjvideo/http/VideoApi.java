/*
 * Builds and sends GET requests for the video module. Each method names an endpoint through
 * getReqParams, adds its query parameters, and may add shared parameters through BaseApi helpers.
 * It then returns the Cancelable from get, so a caller can stop the request. Results arrive as raw
 * strings in the caller's callback.
 */
package com.tj.tjvideo.http;

import com.tj.tjbase.bean.Page;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 视频模块接口：电视频道与直播流、精品栏目、专栏及其视频、视频内容。每个请求把原始结果交给 VideoParse 对应的方法。
 */
public class VideoApi extends BaseApi {

    /**
     * 栏目分页内容（VideoParse.getColumnRainbowData / getRelatedVideoBean）
     */
    public static Callback.Cancelable getColumnHomePageData(int columnId, Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getColumnHomePageData");
        params.addQueryStringParameter("columnId", columnId);
        // Paging comes from the Page object, so one columnId yields a different slice for each
        // page.
        setPageParams(params, page);
        // Node code is added here and in the two listing calls below, but not in the channel,
        // column or content lookups.
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 精品栏目（VideoParse.getEssenceChannel），type 1 为电视
     */
    public static Callback.Cancelable getEssenceChannel(int type, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getEssenceChannel");
        params.addQueryStringParameter("type", type);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 频道列表（VideoParse.listChannel），type 1 为电视
     */
    public static Callback.Cancelable listChannel(int type, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listChannel");
        params.addQueryStringParameter("type", type);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 频道详情与直播流（VideoParse.getChannelInfo）
     */
    public static Callback.Cancelable getChannelInfo(int channelId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getChannelInfo");
        params.addQueryStringParameter("channelId", channelId);
        return get(params, callback);
    }

    /**
     * 专栏信息（VideoParse.getColumnByColumnId）
     */
    public static Callback.Cancelable getColumnByColumnId(int columnId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getColumnByColumnId");
        params.addQueryStringParameter("columnId", columnId);
        return get(params, callback);
    }

    /**
     * 视频内容（VideoParse.parseVideoContentBean）
     *
     * @param contentId 内容 id
     * @param id        栏目内容 id
     */
    public static Callback.Cancelable getVideoContentById(int contentId, int id, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getVideoContentById");
        // The two ids are sent as separate parameters. Callers pass BaseContent's contentId and
        // id, in that order.
        params.addQueryStringParameter("contentId", contentId);
        params.addQueryStringParameter("id", id);
        // The only request in this class that adds the user info id through setUserInfoId.
        setUserInfoId(params);
        return get(params, callback);
    }

    /**
     * 与该视频同属一个专栏的其他视频（VideoParse.parseListContentByEssenceChannelBean）
     */
    public static Callback.Cancelable listContentByEssenceChannel(int contentId, int id, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listContentByEssenceChannel");
        // Takes the same contentId and id pair as getVideoContentById, which identifies the
        // current video rather than the column.
        params.addQueryStringParameter("contentId", contentId);
        params.addQueryStringParameter("id", id);
        return get(params, callback);
    }
}
