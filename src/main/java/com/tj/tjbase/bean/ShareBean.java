/*
 * Immutable share payload, filled in one step by the constructor.
 */
package com.tj.tjbase.bean;

/**
 * 分享内容
 */
public class ShareBean {

    private String title;
    private String content;
    private String shareImgUrl;
    private String contentUrl;

    /**
     * Argument order is title, text, image url, then page url. Swapping the two url strings will
     * still compile.
     */
    public ShareBean(String title, String content, String shareImgUrl, String contentUrl) {
        this.title = title;
        this.content = content;
        this.shareImgUrl = shareImgUrl;
        this.contentUrl = contentUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

}
