/*
 * One log entry, read-only after Gson fills it; score is an int, unlike the string integral of
 * QARecordBean.
 */
package com.tj.tjquestions.http;

/**
 * 一条答题积分流水：时间、内容、所得积分
 */
public class AnswersMemberScoreLogListResponse {

    private String creationTime;
    private String content;
    private int score;

    public String getCreationTime() {
        return creationTime;
    }

    public String getContent() {
        return content;
    }

    public int getScore() {
        return score;
    }
}
