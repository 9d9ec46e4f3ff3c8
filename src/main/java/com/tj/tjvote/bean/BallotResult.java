/*
 * Holds the parsed reply to a vote submission. When suc is not 1, VoteJsonParser.addBallotData
 * fills only suc and message, so count stays 0 and voteItems stays null; callers must check suc
 * before reading them.
 */
package com.tj.tjvote.bean;

import java.util.List;

/**
 * 投票的结果：suc 为 1 时投票成功，message 是提示；成功时带回各选项的新票数
 */
public class BallotResult {

    private int suc;
    private String message;
    private int count;
    private List<VoteItem> voteItems;

    public int getSuc() {
        return suc;
    }

    public void setSuc(int suc) {
        this.suc = suc;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<VoteItem> getVoteItems() {
        return voteItems;
    }

    public void setVoteItems(List<VoteItem> voteItems) {
        this.voteItems = voteItems;
    }
}
