/*
 * list stays null when the reply lacks that key, so callers must check it before iterating.
 */
package com.tj.tjquestions.http;

import java.util.List;

/**
 * 答题积分流水的一页
 */
public class AnswersMemberScoreLogResponse {

    private List<AnswersMemberScoreLogListResponse> list;

    public List<AnswersMemberScoreLogListResponse> getList() {
        return list;
    }
}
