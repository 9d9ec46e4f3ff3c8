/*
 * Immutable value object for a news card share: five strings fixed by the constructor and read
 * through getters. Being Serializable, it can travel inside an Intent or Bundle extra to the share
 * module's launchNewsCardActivity. No field is validated, so any may be null.
 */
package com.tj.tjbase.route.tjshare.wrap;

import java.io.Serializable;

/**
 * 新闻卡片分享的内容
 */
public class ShareCardBean implements Serializable {

    private final String title;
    private final String summary;
    private final String time;
    private final String imgUrl;
    private final String shareUrl;

    public ShareCardBean(String title, String summary, String time, String imgUrl, String shareUrl) {
        this.title = title;
        this.summary = summary;
        this.time = time;
        this.imgUrl = imgUrl;
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getTime() {
        return time;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
