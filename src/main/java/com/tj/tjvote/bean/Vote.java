/*
 * Carries one vote for both the list and the detail screen, filled by two different parser
 * methods. VoteJsonParser.listBallot sets only id, title, image, the two times, status and
 * drawRaffleId. getBallotDetailed sets id, title, image, desc, question, the allow, voted and
 * multiple flags, multiselectNumber, count, shareUrl and voteItems. Fields the building method
 * does not set keep Java defaults: null, 0 or false.
 */
package com.tj.tjvote.bean;

import java.util.List;

/**
 * 投票：列表项（时间、状态）或详情（问题、选项、是否投过）
 */
public class Vote {

    private int id;
    private String title;
    private String image;
    private String desc;
    private String question;
    private String startTime;
    private String endTime;
    /**
     * Raw status from the list response; VoteListAdapter treats 1 as in progress.
     */
    private int status;
    /**
     * Derived from the detail response's status being 1.
     */
    private boolean isAllowVote;
    private boolean isUserVoted;
    /**
     * True when the detail response's multipleChoise equals 1.
     */
    private boolean multiple;
    private int multiselectNumber;
    /**
     * Voter count from the detail response; it is the divisor for every option's percentage, so 0
     * leaves all percentages at 0.
     */
    private int count;
    private String shareUrl;
    /**
     * Passed from the list to the detail screen as an extra; it is the only list field read with
     * optInt.
     */
    private int drawRaffleId;
    private List<VoteItem> voteItems;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isAllowVote() {
        return isAllowVote;
    }

    public void setIsAllowVote(boolean isAllowVote) {
        this.isAllowVote = isAllowVote;
    }

    public boolean isUserVoted() {
        return isUserVoted;
    }

    public void setIsUserVoted(boolean isUserVoted) {
        this.isUserVoted = isUserVoted;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public int getMultiselectNumber() {
        return multiselectNumber;
    }

    public void setMultiselectNumber(int multiselectNumber) {
        this.multiselectNumber = multiselectNumber;
    }

    /**
     * 投票人数
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getDrawRaffleId() {
        return drawRaffleId;
    }

    public void setDrawRaffleId(int drawRaffleId) {
        this.drawRaffleId = drawRaffleId;
    }

    public List<VoteItem> getVoteItems() {
        return voteItems;
    }

    public void setVoteItems(List<VoteItem> voteItems) {
        this.voteItems = voteItems;
    }
}
