/*
 * Write-only holder for one video's URL and its width and height as ints; no units or bounds are
 * enforced here.
 */
package com.ralralia.zhoukou.ui.baoliao.bean;

/**
 * 爆料里的一段视频
 */
public class BaoLVideo {

    private String videoUrl;
    private int videoWidth;
    private int videoHeight;

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }
}
