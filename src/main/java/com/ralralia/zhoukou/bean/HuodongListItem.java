/*
 * Holds one entry of an activity list page, the element type of Huodong's activityList: name,
 * subject, description, city and address, start and end time, form and status as strings,
 * participant count, picture and share URLs and sponsor links. It carries fewer fields than
 * HuodongDetail, with no vote, raffle or location data, and each field is set through its own
 * setter.
 */
package com.ralralia.zhoukou.bean;

import java.util.List;

public class HuodongListItem {

    private String activityName;
    private String address;
    /**
     * An int, while status below is a String; the two are separate fields set independently.
     */
    private int checkStatus;
    private String city;
    private String description;
    private String endTime;
    private String form;
    private int id;
    private int participantsNumber;
    private String pictureUrl;
    private String shareUrl;
    private List<SponsorUrlListItem> sponsorUrlList;
    private String startTime;
    private String status;
    private String subject;

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParticipantsNumber(int participantsNumber) {
        this.participantsNumber = participantsNumber;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSponsorUrlList(List<SponsorUrlListItem> sponsorUrlList) {
        this.sponsorUrlList = sponsorUrlList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
