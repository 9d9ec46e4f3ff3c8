/*
 * Wraps one page's list, which stays null when the reply has no list key.
 */
package com.tj.tjquestions.http;

import java.util.List;

/**
 * 积分排行榜的一页
 */
public class AnswersMemberScoreRankingResponse {

    private List<AnswersMemberScoreRankingListResponse> list;

    public List<AnswersMemberScoreRankingListResponse> getList() {
        return list;
    }
}
