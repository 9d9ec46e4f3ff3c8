/*
 * Plain write-only holder for a report item: text, two time strings, status and reply, location,
 * author details, media references and counters. Every field has a setter and none has a getter,
 * and nothing here checks that related fields agree.
 */
package com.ralralia.zhoukou.ui.baoliao.bean;

import java.util.List;

/**
 * 一条爆料（节目），JsonParser 的爆料列表和详情填它
 */
public class BaoliaoContent {

    private int id;
    private String title;
    private String message;
    private String time;
    /**
     * A second time string kept beside time; both are stored exactly as set, with no parsing.
     */
    private String timeInssue;
    private int status;
    private String reply;
    private String tags;
    private String address;
    /**
     * Latitude and longitude default to 0.0 when never set, which is a real coordinate rather than
     * a missing marker.
     */
    private double latitude;
    private double longitude;
    private String username;
    private String usernickname;
    private String userPhoto;
    /**
     * The single image URL and the image URL list are independent fields; setting one does not
     * update the other.
     */
    private String imgUrl;
    private List<String> imgUrlList;
    private String picFileId;
    /**
     * The audio id is an int while the video id is a String, so an unset audio id reads as 0 and
     * an unset video id as null.
     */
    private int audioId;
    private String videoId;
    private String videoUrl;
    private String videoScreenshot;
    /**
     * The video list is stored separately from the single videoUrl and videoScreenshot above, and
     * nothing here keeps them in step.
     */
    private List<BaoLVideo> videoList;
    private int commentTotal;
    private String shareUrl;

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeInssue(String timeInssue) {
        this.timeInssue = timeInssue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsernickname(String usernickname) {
        this.usernickname = usernickname;
    }

    public void setUserPhoto(String userPhoto) {
        this.userPhoto = userPhoto;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgUrlList(List<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public void setPicFileId(String picFileId) {
        this.picFileId = picFileId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoScreenshot(String videoScreenshot) {
        this.videoScreenshot = videoScreenshot;
    }

    public void setVideoList(List<BaoLVideo> videoList) {
        this.videoList = videoList;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
