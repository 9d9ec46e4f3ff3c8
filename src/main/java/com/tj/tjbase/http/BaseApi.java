/*
 * Builds and sends the app's HTTP requests through xUtils. getReqParams prefixes the host from
 * TJBase and sets the timeout, no retries and token auth; each endpoint adds its parameters, and
 * get, getSync and post run prepare before passing the request to xUtils. prepare adds the
 * timestamp and token headers and, when DES is on, replaces each query value with its encrypted
 * form. The asynchronous calls return a Cancelable.
 */
package com.tj.tjbase.http;

import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.Top;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.function.collection.CollectionBean;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.http.safetyapi.AppKeySignHelper;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求基类：请求地址为 TJBase.withHost 配置的地址加接口路径
 */
public class BaseApi {

    /**
     * Connect timeout in milliseconds, that is 30 seconds.
     */
    public static final int TIMEOUT = 30000;

    protected static ReqParams getReqParams(String uri) {
        // The path is appended to the host as it is, for example host + "addTop".
        ReqParams params = new ReqParams(TJBase.getInstance().getHost() + uri);
        //重试次数
        params.setMaxRetryCount(0);
        params.setConnectTimeout(TIMEOUT);
        // Every request built here carries the token headers unless a caller turns this off.
        params.setEnableAuthToken(true);
        return params;
    }

    protected static Callback.Cancelable get(ReqParams params, Callback.CommonCallback<String> callback) {
        // prepare runs right before sending, so the timestamp and token match the time of sending.
        prepare(params);
        return x.http().get(params, callback);
    }

    /**
     * 同步请求，返回应答（不能在主线程调用）
     */
    protected static String getSync(ReqParams params) throws Throwable {
        prepare(params);
        // Blocks the calling thread until the response string arrives or an exception is thrown.
        return x.http().getSync(params, String.class);
    }

    protected static Callback.Cancelable post(ReqParams params, Callback.CommonCallback<String> callback) {
        prepare(params);
        return x.http().post(params, callback);
    }

    /**
     * 令牌放在请求头；开启 DES 时查询参数的值加密发送（空值照旧不发），并以请求头 encrypt 标明
     */
    private static void prepare(ReqParams params) {
        if (params.isEnableAuthToken()) {
            // The same timestamp goes into the header and into the token, so the two can be
            // checked against each other.
            long timestamp = System.currentTimeMillis();
            params.setHeader("timestamp", String.valueOf(timestamp));
            params.setHeader("token", AppKeySignHelper.getToken(timestamp));
        }
        if (params.isEnableDES()) {
            // Copied first, because removing parameters while looping over the live list would
            // change it during the loop.
            List<KeyValue> query = new ArrayList<>(params.getQueryStringParams());
            for (KeyValue kv : query) {
                params.removeParameter(kv.key);
            }
            for (KeyValue kv : query) {
                String value = kv.getValueStrOrNull();
                params.addQueryStringParameter(kv.key, value == null ? null : AppKeySignHelper.getEncryptUserInfo(value));
            }
            // Tells the receiving side that the query values are encrypted.
            params.setHeader("encrypt", "DES");
        }
    }

    protected static void setNodeCode(ReqParams params) {
        params.addQueryStringParameter("nodeCode", ConfigKeep.getNodeCode());
    }

    protected static void setMemberId(ReqParams params) {
        // Always sends memberId whatever the login state, unlike setUserInfoId.
        params.addQueryStringParameter("memberId", User.getInstance().getUserId());
    }

    /**
     * 已登录时带上 memberId
     */
    protected static void setUserInfoId(ReqParams params) {
        User user = User.getInstance();
        // For a user who is not logged in, the parameter is left out.
        if (user != null && user.isLogined()) {
            params.addQueryStringParameter("memberId", user.getUserId());
        }
    }

    protected static void setPageParams(ReqParams params, Page page) {
        params.addQueryStringParameter("pageNo", page.getPageNo());
        params.addQueryStringParameter("pageSize", page.getPageSize());
    }

    /**
     * 获取抽奖机会
     *
     * @param drawRaffleId 抽奖ID
     * @param type         ShakeType
     * @param scene        抽奖场景
     * @param memberId     会员ID
     */
    public static Callback.Cancelable getDrawRaffleChance(int drawRaffleId, int type, int scene, int memberId, Callback.CommonCallback<String> callback) {
        // Sends the four ids plus nodeCode as query parameters of a GET.
        ReqParams params = getReqParams("getDrawRaffleChance");
        params.addQueryStringParameter("drawRaffleId", drawRaffleId);
        params.addQueryStringParameter("type", type);
        params.addQueryStringParameter("scene", scene);
        params.addQueryStringParameter("memberId", memberId);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 分享内容增加积分
     *
     * @param memberId     会员ID
     * @param shareType    分享平台
     * @param content      分享内容
     * @param yiyuanuserId 一元用户ID
     */
    public static Callback.Cancelable addScoreByshareContent(int memberId, int shareType, String content, int yiyuanuserId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("addScoreByshareContent");
        params.addQueryStringParameter("memberId", memberId);
        params.addQueryStringParameter("shareType", shareType);
        params.addQueryStringParameter("content", content);
        params.addQueryStringParameter("yiyuanuserId", yiyuanuserId);
        setNodeCode(params);
        return get(params, callback);
    }

    /**
     * 收藏（collect 为 true）或取消收藏
     */
    public static Callback.Cancelable collectContent(CollectionBean bean, boolean collect, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("collectContent");
        setMemberId(params);
        params.addQueryStringParameter("id", bean.getId());
        params.addQueryStringParameter("contentId", bean.getContentId());
        params.addQueryStringParameter("contentType", bean.getContentType());
        params.addQueryStringParameter("fromFlag", bean.getFromFlag());
        // Sent as 1 to collect and 0 to uncollect.
        params.addQueryStringParameter("collect", collect ? 1 : 0);
        return post(params, callback);
    }

    /**
     * 发表评论，commentId 不为 0 时是回复该评论
     */
    public static Callback.Cancelable addComment(CommentBean bean, String text, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("addComment");
        setMemberId(params);
        setNodeCode(params);
        params.addQueryStringParameter("id", bean.getId());
        params.addQueryStringParameter("contentId", bean.getContentId());
        params.addQueryStringParameter("contentType", bean.getContentType());
        params.addQueryStringParameter("fromFlag", bean.getFromFlag());
        params.addQueryStringParameter("commentId", bean.getCommentId());
        // The comment text goes in the body, while the ids stay in the query string.
        params.addBodyParameter("content", text);
        return post(params, callback);
    }

    /**
     * 点赞
     */
    public static Callback.Cancelable addTop(Top top, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("addTop");
        // Likes from users who are not logged in are sent without memberId.
        setUserInfoId(params);
        params.addQueryStringParameter("contentType", top.getContentType());
        params.addQueryStringParameter("contentId", top.getContentId());
        params.addQueryStringParameter("type", top.getType());
        return get(params, callback);
    }

    /**
     * 订阅或取消订阅媒体号，返回新的订阅状态 subscribeStatus
     */
    public static Callback.Cancelable isSubscribe(int subId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("isSubscribe");
        setMemberId(params);
        // The channel id is sent as selfMediaFreChannelId.
        params.addQueryStringParameter("selfMediaFreChannelId", subId);
        return post(params, callback);
    }

    /**
     * RequestParams with two flags that prepare reads: enableAuthToken adds the timestamp and
     * token headers, and enableDES encrypts the query values. Both start false; getReqParams turns
     * on the token.
     */
    public static class ReqParams extends RequestParams {

        private boolean enableAuthToken = false;
        /**
         * Off unless a caller sets it; none of the endpoints here turns it on.
         */
        private boolean enableDES = false;

        public ReqParams(String uri) {
            super(uri);
        }

        public boolean isEnableAuthToken() {
            return enableAuthToken;
        }

        public void setEnableAuthToken(boolean enableAuthToken) {
            this.enableAuthToken = enableAuthToken;
        }

        public boolean isEnableDES() {
            return enableDES;
        }

        public void setEnableDES(boolean enableDES) {
            this.enableDES = enableDES;
        }
    }
}
