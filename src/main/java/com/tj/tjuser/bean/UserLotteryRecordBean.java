/*
 * Mutable record read by UserLotteryListAdapter. title, startTime, status, awardName, award,
 * resourceUrl and awardRule are displayed; id and awardid have setters only.
 */
package com.tj.tjuser.bean;

/**
 * 抽奖记录：抽奖活动、抽奖时间、奖项和领奖说明
 */
public class UserLotteryRecordBean {

    private int id;
    private String title;
    private String startTime;
    /**
     * awardid is a String, unlike the int id.
     */
    private String awardid;
    private String awardName;
    private String award;
    /**
     * This is the prize image URL, loaded only when status is 1.
     */
    private String resourceUrl;
    /**
     * 1：中奖
     */
    private int status;
    /**
     * Shown only for a won record, and only when not empty.
     */
    private String awardRule;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setAwardid(String awardid) {
        this.awardid = awardid;
    }

    public String getAwardName() {
        return awardName;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAwardRule() {
        return awardRule;
    }

    public void setAwardRule(String awardRule) {
        this.awardRule = awardRule;
    }
}
