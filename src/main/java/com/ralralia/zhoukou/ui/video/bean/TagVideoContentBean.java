/*
 * Pairs one TagVideoBean with the list of RainbowBean items shown under it; both fields are stored
 * and returned as-is, and either stays null until its setter runs.
 */
package com.ralralia.zhoukou.ui.video.bean;

import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.List;

public class TagVideoContentBean {

    private TagVideoBean tagVideoBean;
    private List<RainbowBean> tagVideoContentList;

    public TagVideoBean getTagVideoBean() {
        return tagVideoBean;
    }

    public void setTagVideoBean(TagVideoBean tagVideoBean) {
        this.tagVideoBean = tagVideoBean;
    }

    public List<RainbowBean> getTagVideoContentList() {
        return tagVideoContentList;
    }

    public void setTagVideoContentList(List<RainbowBean> tagVideoContentList) {
        this.tagVideoContentList = tagVideoContentList;
    }
}
