/*
 * Data holder for one episode in a column. It is filled through setters, or by Gson reflection
 * when it sits inside ListContentByEssenceChannelBean.
 */
package com.tj.tjvideo.binders;

/**
 * 专栏下的一期视频（VideoParse.getRelatedVideoBean）
 */
public class RelatedVideoBean {

    private int id;
    /**
     * Kept separate from id, because the video requests take a content id and an id as two
     * separate parameters.
     */
    private int contentId;
    private String title;
    /**
     * Kept as the text received; it is not parsed into a number here.
     */
    private String duration;
    /**
     * Zero when absent.
     */
    private int playCount;
    private String imgUrl;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
