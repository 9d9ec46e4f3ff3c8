/*
 * Turns raw response strings from QuestionApi into beans. Most methods hand the whole string to a
 * fresh Gson with a TypeToken, so the generic BaseParseBean wrapper keeps its payload type at
 * runtime. The category list is instead walked by hand through BaseJsonParser.filterData. The
 * methods are static and share no state. On a null or empty string they return an empty wrapper or
 * list rather than null.
 */
package com.tj.tjquestions.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.JSONArray;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjquestions.binders.QASpecialBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class QuestionJsonParse extends BaseJsonParser {

    public static BaseParseBean<QuestionHomeDataResponse> parseQuestionsHomeData(String json) {
        // The default-constructed wrapper is the result for null or empty input, so callers get an
        // object, not null, in that case. Non-empty text that is not valid JSON for this type
        // makes Gson throw, and nothing here catches it.
        BaseParseBean<QuestionHomeDataResponse> result = new BaseParseBean<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass captures BaseParseBean<QuestionHomeDataResponse>,
            // which BaseParseBean.class alone cannot express because of erasure. The parse methods
            // down to parseQuestionRule repeat this pattern.
            result = gson.fromJson(json, new TypeToken<BaseParseBean<QuestionHomeDataResponse>>(){}.getType());
        }
        return result;
    }

    public static BaseParseBean<SubjectListDataBean> parseSubjectListByQuestionsIdResponse(String json) {
        BaseParseBean<SubjectListDataBean> result = new BaseParseBean<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<BaseParseBean<SubjectListDataBean>>(){}.getType());
        }
        return result;
    }

    public static BaseParseBean<SaveAnswerResponse> parseSaveAnswerResponse(String json) {
        BaseParseBean<SaveAnswerResponse> result = new BaseParseBean<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<BaseParseBean<SaveAnswerResponse>>(){}.getType());
        }
        return result;
    }

    public static BaseParseBean<AnswersMemberScoreInfoResponse> parseAnswersMemberScoreInfo(String json) {
        BaseParseBean<AnswersMemberScoreInfoResponse> result = new BaseParseBean<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<BaseParseBean<AnswersMemberScoreInfoResponse>>(){}.getType());
        }
        return result;
    }

    public static BaseParseBean<AnswersMemberScoreLogResponse> parseAnswersMemberScoreLog(String json) {
        BaseParseBean<AnswersMemberScoreLogResponse> result = new BaseParseBean<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<BaseParseBean<AnswersMemberScoreLogResponse>>(){}.getType());
        }
        return result;
    }

    public static BaseParseBean<AnswersMemberScoreRankingResponse> parseAnswersMemberScoreRanking(String json) {
        BaseParseBean<AnswersMemberScoreRankingResponse> result = new BaseParseBean<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            result = gson.fromJson(json, new TypeToken<BaseParseBean<AnswersMemberScoreRankingResponse>>(){}.getType());
        }
        return result;
    }

    public static BaseParseBean<QuestionRuleResponse> parseQuestionRule(String json) {
        BaseParseBean<QuestionRuleResponse> result = new BaseParseBean<>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // QuestionRuleResponse declares no fields, so the payload inside the wrapper is
            // dropped and only the wrapper's own fields carry values.
            result = gson.fromJson(json, new TypeToken<BaseParseBean<QuestionRuleResponse>>(){}.getType());
        }
        return result;
    }

    public static List<QASpecialBean> parseListQuestionsByCategoryId(String json) {
        List<QASpecialBean> questionList = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            try {
                // The questionsList array is read from the object that filterData returns.
                JSONObject data = filterData(json);
                JSONArray questionsListArray = data.getJSONArray("questionsList");
                if (!isEmptyJSONArray(questionsListArray)) {
                    for (int i = 0; i < questionsListArray.length(); i++) {
                        JSONObject obj = questionsListArray.getJSONObject(i);
                        // Only id, name and smallPictureUrl are copied into each QASpecialBean;
                        // any other keys in an entry are ignored.
                        int id = obj.getInt("id");
                        String name = obj.getString("name");
                        String smallPictureUrl = obj.getString("smallPictureUrl");
                        QASpecialBean bean = new QASpecialBean();
                        bean.setId(id);
                        bean.setName(name);
                        bean.setSmallPictureUrl(smallPictureUrl);
                        questionList.add(bean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return questionList;
    }
}
