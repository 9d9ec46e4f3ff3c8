/*
 * Mutable record of one activity. Only name, start and end time, picture, status, address and
 * participant count can be read back; the other fields are write-only within this class.
 */
package com.tj.tjuser.bean;

import java.util.List;

/**
 * 我参加的一个活动
 */
public class UserHuodongEntitytem {

    private int id;
    private String activityName;
    /**
     * Start and end times are kept as strings, so no date parsing or ordering check happens here.
     */
    private String startTime;
    private String endTime;
    private String subject;
    private String form;
    private String pictureUrl;
    /**
     * Unlike the int status codes in other records, this status is a String and must be compared
     * as text.
     */
    private String status;
    private String description;
    private String address;
    private String city;
    /**
     * This is an int, so it reads 0 when never set.
     */
    private int participantsNumber;
    private String shareUrl;
    /**
     * Each item pairs a sponsor with a link. The setter keeps the caller's list itself, not a
     * copy.
     */
    private List<UserSponsorUrlListItem> sponsorUrlList;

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

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setForm(String form) {
        this.form = form;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getParticipantsNumber() {
        return participantsNumber;
    }

    public void setParticipantsNumber(int participantsNumber) {
        this.participantsNumber = participantsNumber;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSponsorUrlList(List<UserSponsorUrlListItem> sponsorUrlList) {
        this.sponsorUrlList = sponsorUrlList;
    }
}
