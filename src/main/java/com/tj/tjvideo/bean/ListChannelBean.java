/*
 * Groups the TV and radio channel lists of one column. Each list stays null unless its setter is
 * called.
 */
package com.tj.tjvideo.bean;

import java.util.List;

/**
 * 栏目下的电视、广播频道（VideoParse.listChannel）
 */
public class ListChannelBean {

    private List<ListChannelVideoListBean> videoList;
    private List<ListChannelAudioListBean> audioList;

    public List<ListChannelVideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * Keeps the given list object itself, so later changes to that list are visible here.
     */
    public void setVideoList(List<ListChannelVideoListBean> videoList) {
        this.videoList = videoList;
    }

    public void setAudioList(List<ListChannelAudioListBean> audioList) {
        this.audioList = audioList;
    }
}
