/*
 * Plain holder filled through setters. All three values come back unchanged through the matching
 * getters.
 */
package com.tj.tjvideo.bean;

import com.tj.tjvideo.binders.RelatedVideoBean;

import java.util.List;

/**
 * 专栏的一页视频、视频总数和分享地址（VideoParse.getRelatedVideoBean）
 */
public class VideoColumnPageData {

    private String shareURL;
    /**
     * Count for the whole column, separate from the size of this page's list. For example, a page
     * of 10 items can carry a total of 35.
     */
    private int total;
    private List<RelatedVideoBean> relatedVideoBeans;

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RelatedVideoBean> getRelatedVideoBeans() {
        return relatedVideoBeans;
    }

    public void setRelatedVideoBeans(List<RelatedVideoBean> relatedVideoBeans) {
        this.relatedVideoBeans = relatedVideoBeans;
    }
}
