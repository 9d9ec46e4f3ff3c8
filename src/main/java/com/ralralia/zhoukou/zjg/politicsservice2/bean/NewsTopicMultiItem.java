/*
 * Wraps a Content item with a fixed row type for a multi-layout list, either ITEM_TYPE_YEAR for
 * group rows or ITEM_TYPE_CONTENT for content rows. The type is set once by the constructor, and
 * getItemType returns it.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralralia.zhoukou.bean.Content;

public class NewsTopicMultiItem implements MultiItemEntity {

    public static final int ITEM_TYPE_YEAR = 1000;       //分组类型

    public static final int ITEM_TYPE_CONTENT = 2000;    //内容类型
    /**
     * The only constructor overwrites this 0, so whatever value is passed, even one that matches
     * neither constant, is the type the list sees.
     */
    private int type = 0;                                //新闻的类型

    private Content newsTopicBean;

    public Content getNewsTopicBean() {
        return newsTopicBean;
    }

    public void setNewsTopicBean(Content newsTopicBean) {
        this.newsTopicBean = newsTopicBean;
    }
    public NewsTopicMultiItem(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
