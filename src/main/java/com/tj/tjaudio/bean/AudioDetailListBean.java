/*
 * Holds one audio's play URLs; the list is null until filled, because nothing here sets it.
 */
package com.tj.tjaudio.bean;

import java.util.List;

/**
 * 音频详情中的一段音频及其播放地址
 */
public class AudioDetailListBean {

    private List<AudioDetailPlayUrlBean> playUrls;

    public List<AudioDetailPlayUrlBean> getPlayUrls() {
        return playUrls;
    }
}
