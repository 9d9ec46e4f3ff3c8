/*
 * Builds the app's HTTP requests to its backend. Each static method gets a ReqParams for one
 * endpoint name from BaseApi, adds that endpoint's query or body parameters, and sends it with get
 * or post. It returns the Cancelable handle, and the raw response string goes to the caller's
 * CommonCallback. The inherited helpers setNodeCode, setUserInfoId and setPageParams are added per
 * endpoint as each method needs them. The class keeps no state, so calls are independent and can
 * be made in any order.
 */
package com.ralralia.zhoukou.api;

import com.tj.tjbase.bean.Page;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 应用的网络请求接口：启动、栏目、内容详情、专题、订阅、服务云、搜索、评论等。
 * 返回的字符串交给 JsonParser 中对应的方法解析。
 */
public class Api extends BaseApi {

    /**
     * 系统配置：系统参数、主题和各内容类型的默认样式
     */
    public static Callback.Cancelable getSystemConfig(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getSystemConfig");
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 站点的启动广告（图片或视频）
     */
    public static Callback.Cancelable getStartAdForNode(String nodeCode, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getStartAdForNode");
        // The site code comes from the caller here instead of from setNodeCode, so the start ad
        // can be requested for whatever code is passed in.
        params.addQueryStringParameter("nodeCode", nodeCode);
        return get(params, callback);
    }

    /**
     * 打开客户端加积分
     */
    public static Callback.Cancelable addScoreByOpenClient(int memberId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("addScoreByOpenClient");
        // The member is passed explicitly as an int instead of through setUserInfoId, so the
        // caller decides which member gets the score.
        params.addQueryStringParameter("memberId", memberId);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 检查版本更新：当前安装的版本号，返回最新版本
     */
    public static Callback.Cancelable getAppVersion(int versionCode, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getAppVersion");
        // AppUpdateManager passes the installed versionCode here, or 0 when the package lookup
        // failed.
        params.addQueryStringParameter("versionCode", versionCode);
        // The platform is always the literal "android"; no caller can change it.
        params.addQueryStringParameter("platform", "android");
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 栏目首页数据（焦点图和分页的内容）
     */
    public static Callback.Cancelable getColumnHomePageData(int columnId, Page page, Callback.CommonCallback<String> callback) {
        // This is the only endpoint in this class whose path carries a "v1/" prefix.
        ReqParams params = getReqParams("v1/getColumnHomePageData");
        params.addQueryStringParameter("column", columnId);
        // Every call fixes publishFlag at 1 and focusNo at 5; only the column and the page vary
        // per call.
        params.addQueryStringParameter("publishFlag", 1);
        params.addQueryStringParameter("focusNo", 5);
        setPageParams(params, page);
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 子栏目列表
     */
    public static Callback.Cancelable listChannelByParentId(int parentId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listChannelByParentId");
        params.addQueryStringParameter("parentId", parentId);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 图文详情
     *
     * @param id        内容ID
     * @param contentId 统计用的内容ID
     * @param fromFlag  来源（0 普通，1 专题）
     */
    public static Callback.Cancelable getImageTextContentById(int id, int contentId, int fromFlag, Callback.CommonCallback<String> callback) {
        // The three detail requests (image-text, atlas, video) send the same id, contentId and
        // fromFlag triple and differ only in endpoint name.
        ReqParams params = getReqParams("getImageTextContentById");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("contentId", contentId);
        params.addQueryStringParameter("fromFlag", fromFlag);
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 图集详情
     */
    public static Callback.Cancelable getAtlasContentById(int id, int contentId, int fromFlag, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getAtlasContentById");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("contentId", contentId);
        params.addQueryStringParameter("fromFlag", fromFlag);
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 视频详情
     */
    public static Callback.Cancelable getVideoContentById(int id, int contentId, int fromFlag, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getVideoContentById");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("contentId", contentId);
        params.addQueryStringParameter("fromFlag", fromFlag);
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 视频详情下的相关视频
     */
    public static Callback.Cancelable listContentByEssenceChannel(int id, int contentId, int fromFlag, Callback.CommonCallback<String> callback) {
        // This sends the same triple as getVideoContentById but skips setUserInfoId, so the
        // related list is requested without the user.
        ReqParams params = getReqParams("listContentByEssenceChannel");
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("contentId", contentId);
        params.addQueryStringParameter("fromFlag", fromFlag);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 专题的分类（每个分类一个 Tab）
     */
    public static Callback.Cancelable listContentClassifyBySpecialId(int specialId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listContentClassifyBySpecialId");
        params.addQueryStringParameter("specialId", specialId);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 专题详情
     */
    public static Callback.Cancelable getSpecialContentById(int specialId, int fromFlag, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getSpecialContentById");
        // The special's id goes out under the key "id", while listContentClassifyBySpecialId sends
        // it as "specialId".
        params.addQueryStringParameter("id", specialId);
        params.addQueryStringParameter("fromFlag", fromFlag);
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 评论的更多回复
     *
     * @param commentIds 逗号分隔的评论ID
     */
    public static Callback.Cancelable listCommentByCommentIds(String commentIds, Callback.CommonCallback<String> callback) {
        // All ids travel in one joined string, e.g. "12,15,20". This is the only request here that
        // adds neither the node code nor the user id.
        ReqParams params = getReqParams("listCommentByCommentIds");
        params.addQueryStringParameter("commentIds", commentIds);
        return get(params, callback);
    }

    /**
     * 内容的评论列表
     */
    public static Callback.Cancelable listCommentByContentIdAndType(int id, int contentType, Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listCommentByContentIdAndType");
        // The same id can mean different content depending on contentType, so both must match the
        // item whose comments are shown.
        params.addQueryStringParameter("id", id);
        params.addQueryStringParameter("contentType", contentType);
        setPageParams(params, page);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 投票
     */
    public static Callback.Cancelable addBallotData(int memberId, String voteId, String voteOptionId, Callback.CommonCallback<String> callback) {
        // These values are added as query parameters even though the request is sent with post.
        ReqParams params = getReqParams("addBallotData");
        params.addQueryStringParameter("memberId", memberId);
        params.addQueryStringParameter("voteId", voteId);
        params.addQueryStringParameter("voteOptionId", voteOptionId);
        setNodeCode(params);
        return post(params, callback);
    }

    /**
     * 会员已订阅的媒体号ID
     */
    public static Callback.Cancelable getSubscribeFreChannelIds(Callback.CommonCallback<String> callback) {
        // No argument names the member; the user is identified only by what setUserInfoId adds.
        ReqParams params = getReqParams("getSubscribeFreChannelIds");
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 会员订阅的服务
     */
    public static Callback.Cancelable getListSubscribeByMemberId(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getListSubscribeByMemberId");
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 会员订阅的频道
     *
     * @param type 频道类别（1 飞卡资讯，2 视频/融媒）
     */
    public static Callback.Cancelable getListMemberSubscribe(int type, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getListMemberSubscribe");
        // The value is sent unchecked, so a type other than the documented 1 or 2 still reaches
        // the server.
        params.addQueryStringParameter("type", type);
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 会员未订阅的频道
     */
    public static Callback.Cancelable getListFreeMemberSubscribe(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getListFreeMemberSubscribe");
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 保存会员订阅的频道
     *
     * @param data 频道的 JSON 数组
     */
    public static Callback.Cancelable addMemberSubscribe(String data, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("addMemberSubscribe");
        setUserInfoId(params);
        setNodeCode(params);
        // This is the only body parameter in this class, so a long JSON array stays out of the
        // query string while user and node still go through the helpers.
        params.addBodyParameter("data", data);
        return post(params, callback);
    }

    /**
     * 融媒云频道（综合页的栏目）
     */
    public static Callback.Cancelable getListRongMeiCloudChannel(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getListRongMeiCloudChannel");
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 商务云频道（生活页的栏目）
     */
    public static Callback.Cancelable getListShangWuYunChannel(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getListShangWuYunChannel");
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 商务云首页数据（生活页的轮播和服务）
     */
    public static Callback.Cancelable getshangwuCloundData(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getshangwuCloundData");
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 政务云首页数据（政务页的服务按钮、轮播和公告）
     */
    public static Callback.Cancelable getzhengwuCloundData(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getzhengwuCloundData");
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 全部服务：各个服务分组和组里的服务按钮（JsonParser.getListAppButtonMore）
     */
    public static Callback.Cancelable listAppButtonMore(Callback.CommonCallback<String> callback) {
        // The response is a tree of groups with their buttons, not a flat list, and it needs its
        // own parser.
        ReqParams params = getReqParams("listAppButtonMore");
        setUserInfoId(params);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 搜索内容
     */
    public static Callback.Cancelable searchContent(String keyword, Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("searchContent");
        // The keyword is sent as given: it isn't trimmed, and an empty keyword still produces a
        // request.
        params.addQueryStringParameter("keyword", keyword);
        setPageParams(params, page);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 热门搜索词
     */
    public static Callback.Cancelable listHotSearchWord(Callback.CommonCallback<String> callback) {
        // Hot words depend only on the site code; no user or paging parameters are added.
        ReqParams params = getReqParams("listHotSearchWord");
        setNodeCode(params);
        return get(params, callback);
    }
}
