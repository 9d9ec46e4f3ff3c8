/*
 * Read-only; the getter for the isdefault flag is named isIsdefault, and the flag reads false when
 * unset.
 */
package com.tj.tjaudio.bean;

/**
 * 频道的一路直播流，isdefault 为默认播放的一路
 */
public class ChannelInfoStreamListBean {

    private String streamURL;
    private boolean isdefault;

    public String getStreamURL() {
        return streamURL;
    }

    public boolean isIsdefault() {
        return isdefault;
    }
}
