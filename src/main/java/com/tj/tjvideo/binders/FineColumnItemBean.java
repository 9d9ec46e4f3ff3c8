/*
 * Data holder for one featured column tile. FineColumnItemBinder shows its name and picture and
 * opens the column by its id.
 */
package com.tj.tjvideo.binders;

/**
 * 精品栏目：栏目 id、名称、封面（VideoParse.getEssenceChannel）
 */
public class FineColumnItemBean {

    /**
     * Zero when never set.
     */
    private int id;
    private String name;
    private String picUrl;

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
}
