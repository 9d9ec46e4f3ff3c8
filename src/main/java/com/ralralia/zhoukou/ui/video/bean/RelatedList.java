/*
 * Read-only holder for one related video in the details data: ids, a fromFlag value, title, time,
 * image and duration, all kept as deserialized.
 */
package com.ralralia.zhoukou.ui.video.bean;

/**
 * 视频详情里的一条相关视频（Gson 按字段名读）
 */
public class RelatedList {

    private int id;
    private int contentId;
    private int fromFlag;
    private String title;
    private String publishTime;
    private String imgUrl;
    /**
     * A string kept as sent, not a parsed number.
     */
    private String duration;

    public int getId() {
        return id;
    }

    public int getContentId() {
        return contentId;
    }

    public int getFromFlag() {
        return fromFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDuration() {
        return duration;
    }
}
