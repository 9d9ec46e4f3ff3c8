/*
 * Holds one pause ad for the player. id and title have setters only, so from outside this class
 * just imgPath and url can be read back.
 */
package com.tj.tjplayer.video.vod;

/**
 * 暂停广告图片：图片地址与点击打开的链接
 */
public class AdImg {

    private int id;
    private String imgPath;
    private String title;
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
