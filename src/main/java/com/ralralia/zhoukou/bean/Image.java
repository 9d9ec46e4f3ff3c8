/*
 * Holds one image entry with its small and big URLs, a link, a description, a type, a duration and
 * an optional Content; Content.getImgUrlBig reads the big URL of the first Image in its list.
 */
package com.ralralia.zhoukou.bean;

import java.io.Serializable;

public class Image implements Serializable {

    private Content content;
    private String desc;
    private int duration;
    private String imgUrl;
    private String imgUrlBig;
    private String linkUrl;
    private int type;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrlBig() {
        return imgUrlBig;
    }

    public void setImgUrlBig(String imgUrlBig) {
        this.imgUrlBig = imgUrlBig;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The server gives the duration in seconds.
     */
    public int getDurationMS() {
        // Multiplies in int, e.g. 90 seconds gives 90000 ms; durations above 2147483 seconds
        // overflow the int and wrap around.
        return duration * 1000;
    }
}
