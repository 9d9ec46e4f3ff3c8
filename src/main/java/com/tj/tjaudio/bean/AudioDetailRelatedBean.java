/*
 * A mutable item with a getter and a setter for every field, so it can be filled from data or
 * built field by field; AudioDetailRelatedBinder displays imgUrl, title and duration.
 */
package com.tj.tjaudio.bean;

/**
 * 相关音频：音频详情的 relatedList 中的一项，栏目列表的音频也转换为它来显示
 */
public class AudioDetailRelatedBean {

    private int id;
    private int contentId;
    private int fromFlag;
    private String title;
    private String imgUrl;
    /**
     * Stored as text and shown unchanged by AudioDetailRelatedBinder.
     */
    private String duration;
    /**
     * playCount is an int, so it defaults to 0 when not set.
     */
    private int playCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setFromFlag(int fromFlag) {
        this.fromFlag = fromFlag;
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
