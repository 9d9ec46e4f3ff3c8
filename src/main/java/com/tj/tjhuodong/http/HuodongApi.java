/*
 * Builds and sends activity-related HTTP requests. Each static method gets a parameter set for one
 * named endpoint from the BaseApi base class, adds query-string or body parameters, and hands it
 * to get or post with the caller's xUtils callback. The one helper defined here, setUserInfoId,
 * reads the User singleton and adds memberId only when someone is logged in, so the same call can
 * go out with or without a member id. Methods that return Callback.Cancelable pass back the handle
 * from get or post so the caller can cancel the request; the void ones drop it.
 */
package com.tj.tjhuodong.http;

import android.text.TextUtils;

import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 活动相关接口
 */
public class HuodongApi extends BaseApi {

    /**
     * Fetches one activity by id. The member id comes from the logged-in user, if any, not from a
     * parameter. cId is optional and 0 means leave it off: cId 0 sends only activityId, plus
     * memberId when logged in.
     */
    public static void getHuodongDetailData(int activityId, int cId, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("getActivityById");
        params.addQueryStringParameter("activityId", activityId);
        setUserInfoId(params);
        if (cId != 0) {
            params.addQueryStringParameter("cId", cId);
        }

        get(params, callback);
    }

    /**
     * Unlike most calls here, the caller passes in the member id and it is sent as memberId
     * directly, so it does not depend on the User singleton's login state.
     */
    public static void getUserApplyStatus(int activityId, int userId, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("getApplyStatus");
        params.addQueryStringParameter("activityId", activityId);
        params.addQueryStringParameter("memberId", userId);

        get(params, callback);
    }

    /**
     * Pages through the apply forms of one activity. The search keyword is sent as formTitle, and
     * paging uses pageNo and pageSize directly rather than setPageParams, so the caller supplies
     * both numbers.
     */
    public static void getHuodongJoinListData(String keyword, int activityId, int sortType, int page, int pageSize, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("v1/listApplyFormByActivityId");

        params.addQueryStringParameter("activityId", activityId);
        params.addQueryStringParameter("sortType", sortType);
        params.addQueryStringParameter("pageNo", page);
        params.addQueryStringParameter("pageSize", pageSize);
        params.addQueryStringParameter("formTitle", keyword);

        get(params, callback);
    }

    /**
     * applyFormIds is sent as one string exactly as given, so any joining of several ids must
     * already be done by the caller.
     */
    public static void multiselectTopApplyForm(String applyFormIds, int activityId, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("multiselectTopApplyForm");
        params.addQueryStringParameter("activityId", activityId);
        params.addQueryStringParameter("applyFormIds", applyFormIds);
        setUserInfoId(params);
        get(params, callback);
    }

    /**
     * The int id is turned into a string with "" + before it is added. The returned handle lets
     * the caller cancel the detail request.
     */
    public static Callback.Cancelable getApplyFormDetail(int applyFormId, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("getApplyFormDetail");
        params.addQueryStringParameter("applyFormId", "" + applyFormId);
        setUserInfoId(params);

        return get(params, callback);
    }

    /**
     * memberId here is the userId argument, not the logged-in user read by setUserInfoId.
     */
    public static Callback.Cancelable topApplyForm(int applyFormId, int userId, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("topApplyForm");
        params.addQueryStringParameter("applyFormId", "" + applyFormId);
        params.addQueryStringParameter("memberId", "" + userId);

        return get(params, callback);
    }

    /**
     * Submits a new apply form as a POST with body parameters. profile is added only when it is
     * non-null and non-empty, so an empty profile leaves the field out instead of sending a blank
     * value. valueList is passed through unchanged.
     */
    public static Callback.Cancelable sendToJoinDataPost(String memberId, String activityId, String title, String profile, String valueList, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("addApplyForm");
        params.addBodyParameter("memberId", memberId);
        params.addBodyParameter("activityId", activityId);
        params.addBodyParameter("title", title);
        if (!TextUtils.isEmpty(profile)) {
            params.addBodyParameter("profile", profile);
        }
        params.addBodyParameter("valueList", valueList);

        return post(params, callback);
    }

    public static void getApplyMemberModelByActivityId(int activityId, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("getApplyMemberModelByActivityId");
        params.addQueryStringParameter("activityId", activityId);

        get(params, callback);
    }

    /**
     * Posts a signup with contact details, the code as validCode and the member id given by the
     * caller rather than read from User. The handle returned by post is not passed back, so the
     * caller cannot cancel this request.
     */
    public static void sendHuodongSignupData(int activityId, String name, String mobilePhone, String authCode, String
            email, String userInfoId, String valueList, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("addApplyMember");
        params.addBodyParameter("activityId", "" + activityId);
        params.addBodyParameter("name", name);
        params.addBodyParameter("phone", mobilePhone);
        params.addBodyParameter("validCode", authCode);
        params.addBodyParameter("email", email);
        params.addBodyParameter("memberId", userInfoId);
        params.addBodyParameter("valueList", valueList);

        post(params, callback);
    }

    /**
     * Requests a code for a phone number under the given nodeCode. It is the only request in this
     * class that turns on the DES flag of its params.
     */
    public static void getAuthCode(String mobilephone, String nodeCode, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("getAuthCode");
        params.addQueryStringParameter("mobilephone", mobilephone);
        params.addQueryStringParameter("nodeCode", nodeCode);
        params.setEnableDES(true);

        get(params, callback);
    }

    public static void getApplyStatusByActivityIdAndPhone(int activityId, String phone, Callback.CommonCallback<String> callback) {

        BaseApi.ReqParams params = getReqParams("getApplyStatusByActivityIdAndPhone");
        params.addQueryStringParameter("activityId", activityId);
        params.addQueryStringParameter("phone", phone);

        get(params, callback);
    }

    /**
     * Lists the current user's apply forms. Paging fields come from the Page object through
     * setPageParams, and memberId is added only if the user is logged in.
     */
    public static void getListApplyFormByMemberId(int sortType, Page page, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("listApplyFormByMemberId");
        params.addQueryStringParameter("sortType", sortType);
        setPageParams(params, page);
        setUserInfoId(params);

        get(params, callback);
    }

    /**
     * Lists activities for the node added by setNodeCode, paged through setPageParams, with no
     * user id sent.
     */
    public static void getHuodongData(Page page, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("listActivity");
        setNodeCode(params);
        setPageParams(params, page);

        get(params, callback);
    }

    /**
     * Adds memberId only when the User singleton exists and reports a login. For a guest the
     * request simply goes out without it, and no error is raised here.
     */
    protected static void setUserInfoId(ReqParams params) {
        User user = User.getInstance();
        if (user != null && user.isLogined()) {
            params.addQueryStringParameter("memberId", user.getUserId());
        }
    }

    public static void getApplyFormModelByActivityId(int activityId, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("getApplyFormModelByActivityId");
        params.addQueryStringParameter("activityId", activityId);

        get(params, callback);
    }

    /**
     * Uses a v1 path like the join list, and memberId follows the same login rule as
     * setUserInfoId.
     */
    public static void getActivityVoteInfo(int activityId, Callback.CommonCallback<String> callback) {
        BaseApi.ReqParams params = getReqParams("v1/getActivityVoteInfo");
        params.addQueryStringParameter("activityId", activityId);
        setUserInfoId(params);

        get(params, callback);
    }
}
