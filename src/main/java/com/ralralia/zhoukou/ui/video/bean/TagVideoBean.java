/*
 * Mutable holder for one video column tag; unlike the deserialized beans it has setters, so
 * screens can build it and flip select.
 */
package com.ralralia.zhoukou.ui.video.bean;

/**
 * 视频栏目的一个标签：id、名称和图，select 标记当前选中的标签
 */
public class TagVideoBean {

    private int id;
    private String name;
    private String picUrl;
    /**
     * Defaults to false; setting it on one tag leaves every other tag unchanged.
     */
    private boolean select;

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

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
