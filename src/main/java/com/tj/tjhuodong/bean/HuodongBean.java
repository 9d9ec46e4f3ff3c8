/*
 * Carries one activity and is built field by field by HuodongJsonParser rather than mapped
 * automatically. The list parser and the detail parser both fill the shared fields through the
 * same helper, then they differ. The list sets participantsNumber from participantsNumber, while
 * the detail takes it from applyCount and also sets isLiveSignUp. As a result isLiveSignUp stays
 * false for list items.
 */
package com.tj.tjhuodong.bean;

/**
 * 活动：列表项和详情共用；status "0" 未开始、"1" 进行中、"2" 已结束
 */
public class HuodongBean {

    /**
     * Passed to the detail screen as its extra when a list row is tapped.
     */
    private int id;
    private String activityName;
    private String startTime;
    private String endTime;
    private String pictureUrl;
    /**
     * Kept as a string, so the checks in getStatusText are string comparisons.
     */
    private String status;
    private String description;
    private String address;
    private int participantsNumber;
    private boolean isLiveSignUp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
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

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusText() {
        // Any value other than "0" or "1" falls through to 已结束, including null, "2" or an
        // unexpected "3".
        return "0".equals(status) ? "未开始" : "1".equals(status) ? "进行中" : "已结束";
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 参与（报名）人数
     */
    public int getParticipantsNumber() {
        return participantsNumber;
    }

    public void setParticipantsNumber(int participantsNumber) {
        this.participantsNumber = participantsNumber;
    }

    /**
     * 是否是现场报名的活动
     */
    public boolean isLiveSignUp() {
        return isLiveSignUp;
    }

    public void setIsLiveSignUp(boolean isLiveSignUp) {
        this.isLiveSignUp = isLiveSignUp;
    }
}
