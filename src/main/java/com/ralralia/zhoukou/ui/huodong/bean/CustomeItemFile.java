/*
 * One image or video file inside a custom field, with resource id, transcode status, url and cover
 * url.
 */
package com.ralralia.zhoukou.ui.huodong.bean;

/**
 * 报名作品自定义项里的一个图片或视频文件
 */
public class CustomeItemFile {

    private int resourceId;
    private int transcodeStatus;
    private String url;
    private String coverUrl;
    /**
     * Video width and height as ints; both stay 0 when their setter is never called.
     */
    private int videoWidth;
    private int videoHeight;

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

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
