/*
 * Holds one guest speech in a live room: the speaker, the post time, its text, the top and comment
 * counts, any pictures and an optional video with its cover and size. Fields are written only
 * through setters, and the nested Picture carries each image's URL and size.
 */
package com.ralralia.zhoukou.ui.liveroom.bean;

import java.util.List;

/**
 * 直播间嘉宾的一条发言：文字、图片和视频
 */
public class LiveComment {

    private int memberId;
    private String memberName;
    private String memberImg;
    private String roleName;
    private int speechId;
    /**
     * The time is kept as the text received, not parsed into a date.
     */
    private String createTime;
    private String text;
    private int topCount;
    private int commentCount;
    /**
     * Stays null until setPictureList runs, and the setter stores the given list reference itself
     * rather than a copy.
     */
    private List<Picture> pictureList;
    private String videoUrl;
    private String videoUrlpicture;
    private int videoWidth;
    private int videoHeight;

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setSpeechId(int speechId) {
        this.speechId = speechId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setPictureList(List<Picture> pictureList) {
        this.pictureList = pictureList;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoUrlpicture(String videoUrlpicture) {
        this.videoUrlpicture = videoUrlpicture;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * 发言里的一张图
     */
    public static class Picture {

        /**
         * One picture's URL with its width and height as ints; Picture is a static nested class,
         * so it needs no LiveComment instance to exist.
         */
        private String url;
        private int width;
        private int height;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
