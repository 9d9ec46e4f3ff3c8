/*
 * Gson-filled video data for a reported item: the cover image URL plus the video's width and
 * height.
 */
package com.tj.tjbase.route.tjbaoliao.bean;

import java.io.Serializable;

/**
 * 问政内容的视频：封面和宽高（由 Gson 从 streamInfo 解析）
 */
public class BLVideoBean implements Serializable {

    /**
     * Both stay 0 when the JSON lacks them, so guard against zero before dividing one by the
     * other.
     */
    private int videoWidth;
    private int videoHeight;
    private String samplePicUrl;

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public String getSamplePicUrl() {
        return samplePicUrl;
    }
}
