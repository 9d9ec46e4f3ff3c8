package com.tj.tjhuodong.bean;

/**
 * 报名的作品（由 Gson 从 applyFormList 解析）
 */
public class ApplyForm {

    private int id;
    private int activityId;
    private String activityName;
    private String title;
    private String profile;
    private int topTimes;
    private String applyTime;

    public int getId() {
        return id;
    }

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getTitle() {
        return title;
    }

    public String getProfile() {
        return profile;
    }

    public int getTopTimes() {
        return topTimes;
    }

    public String getApplyTime() {
        return applyTime;
    }
}
