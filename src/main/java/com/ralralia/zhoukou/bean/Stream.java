/*
 * Serializable entry for one playable stream: a bit-stream name, a play URL and a flag marking the
 * default choice. It has setters only and no getters.
 */
package com.ralralia.zhoukou.bean;

import java.io.Serializable;

public class Stream implements Serializable {

    private String bitStreamName;
    private boolean isdefault;
    private String playUrl;

    public void setBitStreamName(String bitStreamName) {
        this.bitStreamName = bitStreamName;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
