/*
 * Holds one promotional video of an activity: its resource id, transcode status, playback url and
 * cover image url, each set through its own setter.
 */
package com.ralralia.zhoukou.ui.huodong.bean;

/**
 * 活动详情的一段宣传视频
 */
public class AdVideoItem {

    private int resourceId;
    private int transcodeStatus;
    private String url;
    private String coverUrl;

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setTranscodeStatus(int transcodeStatus) {
        this.transcodeStatus = transcodeStatus;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
