/*
 * Builds and sends the question module's HTTP requests. Methods get ReqParams for a versioned
 * endpoint path from BaseApi, add query parameters and shared helpers such as setMemberId,
 * setPageParams or setNodeCode, and then post with the given xUtils callback. No method parses the
 * reply: the raw response string goes to the callback, and QuestionJsonParse holds the matching
 * decoders. The methods are static and keep no state between calls.
 */
package com.tj.tjquestions.http;

import com.tj.tjbase.bean.CompanyBean;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.http.BaseApi;

import org.xutils.common.Callback;

public class QuestionApi extends BaseApi {

    /**
     * 问答首页数据
     */
    public static void getQuestionsHomeData(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("v2/getQuestionsHomeData");
        setMemberId(params);
        post(params, callback);
    }

    /**
     * 获取题目列表
     */
    public static void getSubjectListByQuestionsId(int questionsId, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("v1/getSubjectListByQuestionsId");
        params.addQueryStringParameter("questionsId", questionsId);
        setMemberId(params);
        post(params, callback);
    }

    /**
     * 保存答案
     */
    public static void saveAnswers(int questionsId, String bodyString, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("v1/saveAnswers");
        params.addQueryStringParameter("questionsId", questionsId);
        // Member id, name and phone come straight from the User singleton instead of from
        // setMemberId, and the answers travel as the raw request body in bodyString.
        params.addQueryStringParameter("memberId", User.getInstance().getUserId());
        params.addQueryStringParameter("memberName", User.getInstance().getUsername());
        params.addQueryStringParameter("memberPhone", User.getInstance().getPhone());
        params.setBodyContent(bodyString);
        post(params, callback);
    }

    /**
     * 获取用户积分信息
     */
    public static void getAnswersMemberScoreInfo(Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("v1/getAnswersMemberScoreInfo");
        setMemberId(params);
        post(params, callback);
    }

    /**
     * 查询答题流水
     */
    public static void getListAnswersMemberScoreLogByMemberId(Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("v1/listAnswersMemberScoreLogByMemberId");
        setMemberId(params);
        setPageParams(params, page);
        post(params, callback);
    }

    /**
     * 获取排行榜信息，unitId 为 0 时不按单位筛选
     */
    public static void getAnswersMemberScoreRanking(int unitId, Page page, Callback.CommonCallback<String> callback) {
        ReqParams params = getReqParams("v1/getAnswersMemberScoreRanking");
        // A unitId of 0 leaves the parameter out, so getAnswersMemberScoreRanking(0, page, cb)
        // asks for the ranking with no unit filter, while a unitId of 12 sends unitId=12.
        if (unitId != 0) {
            params.addQueryStringParameter("unitId", unitId);
        }
        setMemberId(params);
        setPageParams(params, page);
        setNodeCode(params);
        post(params, callback);
    }

    /**
     * 修改用户单位
     */
    public static void updateMemberUnit(CompanyBean companyBean, Callback.CommonCallback<String> callback) {
        // With a null companyBean nothing is sent and the callback is never called, so a caller
        // waiting on it must handle that case itself.
        if (companyBean != null) {
            ReqParams params = getReqParams("v1/updateMemberUnit");
            setMemberId(params);
            params.addQueryStringParameter("realName", companyBean.getRealName());
            params.addQueryStringParameter("unitId", companyBean.getUnitId());
            params.addQueryStringParameter("unitType", companyBean.getUnitType());
            params.addQueryStringParameter("unitCounty", companyBean.getUnitCounty());
            params.addQueryStringParameter("unitName", companyBean.getUnitName());
            setNodeCode(params);
            post(params, callback);
        }
    }

    /**
     * 获取问题规则
     */
    public static void getQuestionRule(int questionsId, Callback.CommonCallback<String> callback) {
        // Rules come from the getQuestionsDetailed endpoint, and parseQuestionRule is the matching
        // decoder.
        ReqParams params = getReqParams("v1/getQuestionsDetailed");
        params.addQueryStringParameter("questionsId", questionsId);
        setNodeCode(params);
        post(params, callback);
    }

    /**
     * 根据分类id获取问答列表
     */
    public static void getListQuestionsByCategoryId(int categoryId, Callback.CommonCallback<String> callback) {
        // Uses the v2 path; its reply is read by parseListQuestionsByCategoryId, which looks for a
        // questionsList array.
        ReqParams params = getReqParams("v2/listQuestionsByCategoryId");
        params.addQueryStringParameter("categoryId", categoryId);
        setNodeCode(params);
        post(params, callback);
    }
}
