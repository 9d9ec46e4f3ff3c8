/*
 * Read-only once Gson fills it, as no setters exist. Missing keys leave the ints at 0 and the
 * strings null, e.g. a reply without gradeMaxScore gives 0.
 */
package com.tj.tjquestions.http;

/**
 * 用户的答题积分和所在等级（等级图标、名称、积分区间）
 */
public class AnswersMemberScoreInfoResponse {

    private int score;
    private String gradeDescription;
    private String gradePicUrl;
    private int gradeMinScore;
    private int gradeMaxScore;

    public int getScore() {
        return score;
    }

    public String getGradeDescription() {
        return gradeDescription;
    }

    public String getGradePicUrl() {
        return gradePicUrl;
    }

    public int getGradeMinScore() {
        return gradeMinScore;
    }

    public int getGradeMaxScore() {
        return gradeMaxScore;
    }
}
