/*
 * A read-only channel entry: an int id, a name and an image URL, with getters only and no setters.
 */
package com.tj.tjaudio.bean;

/**
 * 频道列表中的一个广播频道
 */
public class ListChannelAudioListBean {

    private int id;
    private String name;
    private String imageUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
