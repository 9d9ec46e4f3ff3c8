/*
 * Plain holder for a video ad: the video and cover URLs, a link, two duration values, a type code
 * and optional in-app Content, each set through a setter.
 */
package com.ralralia.zhoukou.bean;

public class AdVideo {

    private Content content;
    /**
     * duration and videoDuration are separate ints, each with its own getter and setter, so
     * setting one doesn't change the other.
     */
    private int duration;
    private String linkUrl;
    /**
     * type is stored only through setType.
     */
    private int type;
    private int videoDuration;
    private String videoPicUrl;
    private String videoUrl;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoPicUrl() {
        return videoPicUrl;
    }

    public void setVideoPicUrl(String videoPicUrl) {
        this.videoPicUrl = videoPicUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
