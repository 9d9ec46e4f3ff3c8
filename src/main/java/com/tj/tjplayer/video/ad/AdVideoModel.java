/*
 * Extends the base title, path and thumb with a link; the constructor leaves linkUrl null until
 * setLinkUrl is called.
 */
package com.tj.tjplayer.video.ad;

import com.tj.tjplayer.video.base.BaseVideoModel;

/**
 * 广告视频数据模型，点击广告打开 linkUrl
 */
public class AdVideoModel extends BaseVideoModel {

    private String linkUrl;

    public AdVideoModel(String title, String path, String thumb) {
        super(title, path, thumb);
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
