/*
 * Data holder for one TV channel entry. Setters fill every field, and getters read back the id,
 * the name and the image URL.
 */
package com.tj.tjvideo.bean;

/**
 * 电视频道：名称、图标、当前与下一节目
 */
public class ListChannelVideoListBean {

    /**
     * Defaults to 0 until set, so a missing id reads as 0.
     */
    private int id;
    private String name;
    private String imageUrl;
    private String currentProgram;
    private String nextProgram;
    /**
     * Kept as the raw string given; no time parsing happens here.
     */
    private String nextTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCurrentProgram(String currentProgram) {
        this.currentProgram = currentProgram;
    }

    public void setNextProgram(String nextProgram) {
        this.nextProgram = nextProgram;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }
}
