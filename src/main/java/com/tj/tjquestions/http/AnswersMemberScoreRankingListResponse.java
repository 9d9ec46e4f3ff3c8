/*
 * Read-only leaderboard entry filled by Gson; score is an int and the other three fields are
 * strings, left null when their keys are missing.
 */
package com.tj.tjquestions.http;

/**
 * 排行榜的一名
 */
public class AnswersMemberScoreRankingListResponse {

    private String nickName;
    private String picUrl;
    private int score;
    private String gradeDescription;

    public String getNickName() {
        return nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getScore() {
        return score;
    }

    public String getGradeDescription() {
        return gradeDescription;
    }
}
