/*
 * Mutable holder for one banner page of a video special topic: a cover image address and a title,
 * both null until set.
 */
package com.ralralia.zhoukou.ui.special.bean;

/**
 * 视频专题顶部轮播的一页：专题的封面和标题
 */
public class SpecialVideoBannerBean {

    private String imageUrl;
    private String title;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
