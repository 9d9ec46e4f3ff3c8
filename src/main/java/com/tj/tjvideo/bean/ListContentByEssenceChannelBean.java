/*
 * Gson target whose contentList field is filled by reflection, since there is no setter.
 */
package com.tj.tjvideo.bean;

import com.tj.tjvideo.binders.RelatedVideoBean;

import java.util.List;

/**
 * 同一专栏的视频（Gson 解析 listContentByEssenceChannel 的 data）
 */
public class ListContentByEssenceChannelBean {

    private List<RelatedVideoBean> contentList;

    public List<RelatedVideoBean> getContentList() {
        return contentList;
    }
}
