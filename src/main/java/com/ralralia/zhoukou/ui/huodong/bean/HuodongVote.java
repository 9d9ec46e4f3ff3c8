/*
 * Links an activity to a vote by voteId and to that vote's raffle by voteRaffleId.
 */
package com.ralralia.zhoukou.ui.huodong.bean;

/**
 * 活动关联的投票和它的抽奖
 */
public class HuodongVote {

    private int voteId;
    private int voteRaffleId;

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }

    public void setVoteRaffleId(int voteRaffleId) {
        this.voteRaffleId = voteRaffleId;
    }
}
