/*
 * Read-only record of one submitted work, filled by parsing and displayed by HuodongWorkAdapter.
 */
package com.tj.tjhuodong.bean;

/**
 * 我报名的作品（由 Gson 从 applyFormList 解析）：作品名、所属活动、提交时间、票数和审核状态（1 通过）
 */
public class ApplyForm {

    private String workName;
    private String activityName;
    private String creationTime;
    private int voteCount;
    /**
     * HuodongWorkAdapter treats 1 as approved and any other value as pending.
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
