/*
 * Builds the three vote requests on BaseApi helpers. Each starts from getReqParams with the
 * endpoint name, adds its parameters and passes the caller's callback to get or post, returning
 * the handle so the request can be cancelled. The list request adds node and paging parameters,
 * the detail request adds the vote id, and the submission adds the member id, the vote id and the
 * option ids.
 */
package com.tj.tjvote.http;

import com.tj.tjbase.bean.Page;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

/**
 * 投票相关接口
 */
public class VoteApi extends BaseApi {

    /**
     * 投票列表
     */
    public static Callback.Cancelable listBallot(Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("listBallot");
        setNodeCode(params);
        setPageParams(params, page);
        return get(params, callback);
    }

    /**
     * 投票详情，已登录时带上 memberId，以得知是否投过票
     */
    public static Callback.Cancelable getBallotDetailed(int voteId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("getBallotDetailed");
        params.addQueryStringParameter("voteId", voteId);
        setUserInfoId(params);
        return get(params, callback);
    }

    /**
     * 投票
     *
     * @param voteOptionId 选项ID，多选时以逗号分隔
     */
    public static Callback.Cancelable addBallotData(int voteId, String voteOptionId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("addBallotData");
        setMemberId(params);
        params.addQueryStringParameter("voteId", voteId);
        params.addQueryStringParameter("voteOptionId", voteOptionId);
        return post(params, callback);
    }
}
