/*
 * Common fields of one content item, filled by Gson and read only through getters; it keeps id and
 * contentId as separate values. MediaNewestListBean extends it with the publishing account and a
 * play link.
 */
package com.tj.tjmediasub.bean;

/**
 * 媒体号的一篇稿件（由 Gson 解析）：contentType 为 TypeContent 的值
 */
public class MediaContentBean {

    private int id;
    private int contentId;
    private int contentType;
    private String title;
    private String imgUrl;
    private String publishTime;

    public int getId() {
        return id;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
