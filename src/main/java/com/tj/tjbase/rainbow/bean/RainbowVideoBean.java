/*
 * Extends RainbowBean with a video's duration string, playUrl, and integer width and height, each
 * kept exactly as set. The constructor forwards its five arguments to RainbowBean.
 */
package com.tj.tjbase.rainbow.bean;

public class RainbowVideoBean extends RainbowBean {

    private String duration;
    private String playUrl;
    /**
     * Both dimensions read 0 until set. No aspect ratio is computed or checked here, so a zero
     * width is stored as is.
     */
    private int videoHeight;
    private int videoWidth;

    public RainbowVideoBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }
}
