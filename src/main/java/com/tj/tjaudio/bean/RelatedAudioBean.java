/*
 * Has the same seven fields as AudioDetailRelatedBean; the page list in AudioColumnPageData holds
 * these items.
 */
package com.tj.tjaudio.bean;

/**
 * 音频栏目列表中的一期音频
 */
public class RelatedAudioBean {

    /**
     * id and fromFlag have getters only; the other five fields also have setters, so they can be
     * changed after filling.
     */
    private int id;
    private int contentId;
    private int fromFlag;
    private String title;
    private String imgUrl;
    /**
     * The duration is kept as a String.
     */
    private String duration;
    private int playCount;

    public int getId() {
        return id;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getFromFlag() {
        return fromFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }
}
