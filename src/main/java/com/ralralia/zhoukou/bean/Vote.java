/*
 * Serializable vote question with its timing, status, counts, a list of VoteItem options, a raffle
 * id and a single-or-multiple choice Type. Most fields are write-only: only the end time, image,
 * start time, status and title can be read back.
 */
package com.ralralia.zhoukou.bean;

import java.io.Serializable;
import java.util.List;

public class Vote implements Serializable {

    /**
     * Single or multiple choice.
     */
    public enum Type {
        single, multiple
    }

    private int count;
    private String desc;
    private int drawRaffleId;
    /**
     * Start and end times are kept as the raw strings that were set, with no parsing and no check
     * that one comes before the other.
     */
    private String endTime;
    private int id;
    private String image;
    private boolean isAllowVote;
    private boolean isUserVoted;
    /**
     * Stored as given; nothing here checks it against the size of voteItems or against type.
     */
    private int multiselectNumber;
    private String question;
    private String startTime;
    private int status;
    private String title;
    private int total;
    private List<VoteItem> voteItems;
    /**
     * Null until setType is called, since it is an enum reference, and there is no getter for it.
     */
    private Type type;

    public void setCount(int count) {
        this.count = count;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDrawRaffleId(int drawRaffleId) {
        this.drawRaffleId = drawRaffleId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsAllowVote(boolean isAllowVote) {
        this.isAllowVote = isAllowVote;
    }

    public void setIsUserVoted(boolean isUserVoted) {
        this.isUserVoted = isUserVoted;
    }

    public void setMultiselectNumber(int multiselectNumber) {
        this.multiselectNumber = multiselectNumber;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVoteItems(List<VoteItem> voteItems) {
        this.voteItems = voteItems;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
