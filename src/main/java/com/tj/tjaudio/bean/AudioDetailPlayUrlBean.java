/*
 * Holds one playUrl string with a getter only; it is null until filled.
 */
package com.tj.tjaudio.bean;

/**
 * 音频的一个播放地址
 */
public class AudioDetailPlayUrlBean {

    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }
}
