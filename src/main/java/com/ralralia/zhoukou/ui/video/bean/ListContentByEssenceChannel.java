/*
 * Plain data holder for a channel's content listing: a count, a picIds string and a list of
 * content items, each set and read as-is through accessors with no checks.
 */
package com.ralralia.zhoukou.ui.video.bean;

import java.util.List;

public class ListContentByEssenceChannel  {
    private int count;
    private String picIds;
    /**
     * Stays null until setContentList runs, so callers should check it before iterating.
     */
    private List<ListContentByEssenceChannelContentList> contentList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPicIds() {
        return picIds;
    }

    public void setPicIds(String picIds) {
        this.picIds = picIds;
    }

    public List<ListContentByEssenceChannelContentList> getContentList() {
        return contentList;
    }

    public void setContentList(List<ListContentByEssenceChannelContentList> contentList) {
        this.contentList = contentList;
    }
}
