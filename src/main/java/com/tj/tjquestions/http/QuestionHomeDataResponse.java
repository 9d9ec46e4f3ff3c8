/*
 * Read-only holder filled by Gson. score and times are boxed, so a missing key leaves null rather
 * than 0, and unboxing that into an int throws NullPointerException.
 */
package com.tj.tjquestions.http;

import java.util.List;

/**
 * 问答首页数据（v2/getQuestionsHomeData 的 data）：用户的答题积分、答题次数和首页的题库/分类
 */
public class QuestionHomeDataResponse {

    private Integer score;
    private Integer times;
    private List<QuestionsListBean> questionsList;

    public Integer getScore() {
        return score;
    }

    public Integer getTimes() {
        return times;
    }

    public List<QuestionsListBean> getQuestionsList() {
        return questionsList;
    }

    /**
     * type is a primitive int, so an item without a type reads 0 and falls in the quiz-bank case.
     */
    public static class QuestionsListBean {
        private Integer id;
        private String name;
        private String smallPictureUrl;
        //1 为分类，其它为题库
        private int type;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSmallPictureUrl() {
            return smallPictureUrl;
        }

        public int getType() {
            return type;
        }
    }
}
