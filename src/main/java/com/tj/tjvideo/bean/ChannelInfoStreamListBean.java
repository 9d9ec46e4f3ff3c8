/*
 * Plain holder for one stream entry. Setters fill it, and readers use the default flag and the
 * stream URL.
 */
package com.tj.tjvideo.bean;

/**
 * 频道的一路直播流，isdefault 为默认播放的流
 */
public class ChannelInfoStreamListBean {

    private String displayName;
    /**
     * False when never set.
     */
    private boolean isdefault;
    private String streamURL;

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public String getStreamURL() {
        return streamURL;
    }

    public void setStreamURL(String streamURL) {
        this.streamURL = streamURL;
    }
}
