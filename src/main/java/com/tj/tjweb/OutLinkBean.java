/*
 * Holds one outer link. WebLinkActivity reads title, linkUrl, shareUrl and shareLogoUrl; id,
 * contentType and imgurl have setters but no getters, so nothing shown reads them back after
 * parsing. An empty linkUrl makes WebLinkActivity close, and an empty shareUrl leaves its share
 * button unwired.
 */
package com.tj.tjweb;

/**
 * 外链：WebJsonParser.getOuterLinkById 解析，WebLinkActivity 打开并分享
 */
public class OutLinkBean {

    private int id;
    private int contentType;
    private String title;
    private String linkUrl;
    private String shareUrl;
    private String imgurl;
    private String shareLogoUrl;

    public void setId(int id) {
        this.id = id;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getShareLogoUrl() {
        return shareLogoUrl;
    }

    public void setShareLogoUrl(String shareLogoUrl) {
        this.shareLogoUrl = shareLogoUrl;
    }
}
