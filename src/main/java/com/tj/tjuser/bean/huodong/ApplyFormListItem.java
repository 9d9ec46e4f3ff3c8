/*
 * Read-only record with no setters, so only reflection-based parsing fills it. An absent voteCount
 * or checkStatus stays 0.
 */
package com.tj.tjuser.bean.huodong;

/**
 * 我的报名作品（Gson 解析 applyFormList 的一项）：作品、所属活动、报名时间、票数和审核状态
 */
public class ApplyFormListItem {

    private String workName;
    private String activityName;
    private String creationTime;
    private int voteCount;
    /**
     * 1：已通过审核
     */
    private int checkStatus;

    public String getWorkName() {
        return workName;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public int getCheckStatus() {
        return checkStatus;
    }
}
