/*
 * Holds one row of a multi-type recycler list: the constructor fixes the row's type number, which
 * getItemType reports so a multi-item adapter can choose a layout, and either of two setter-filled
 * lists carries the row's data.
 */
package com.ralralia.zhoukou.ui.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.List;

public class HomeListMultiEntity implements MultiItemEntity {

    /**
     * Candidate type numbers; the adapter compares getItemType against these to pick each row's
     * view.
     */
    public static final int TYPE_NEWS_LIST = 1000;
    public static final int PROVIDER_TYPE_POLITICS = 2000;

    /**
     * Fixed at construction, since no setter exists.
     */
    private int itemType;

    /**
     * Both lists stay null until their setter runs, and each getter returns the very list
     * reference it was given.
     */
    private List<RainbowBean> homeNewsList;

    private List<AppFindButtonBean> list;

    public HomeListMultiEntity(int itemType) {
        this.itemType = itemType;
    }

    public List<RainbowBean> getHomeNewsList() {
        return homeNewsList;
    }

    public void setHomeNewsList(List<RainbowBean> homeNewsList) {
        this.homeNewsList = homeNewsList;
    }

    public List<AppFindButtonBean> getList() {
        return list;
    }

    public void setList(List<AppFindButtonBean> list) {
        this.list = list;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
