/*
 * Immutable row item holding the column's video count.
 */
package com.tj.tjvideo.bean;

/**
 * 专栏视频总数一行
 */
public class VideoTotalStageBean {

    private int total;

    public VideoTotalStageBean(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }
}
