/*
 * Groups the lists that make up the main-screen response: turned find buttons, hot services,
 * navigation categories and newest notices. Each list is a plain field behind a getter and setter
 * and stays null until set, so readers must handle a missing list.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.List;

public class ListNewAppButtonForMain {
    /**
     * These are AppFindButtonBean entries, the same type that PoliticsHeadAdapter and
     * PoliticsHeaderAdapter bind.
     */
    private List<AppFindButtonBean> turnedList;//应用二级目录,轮播图
    private List<AppFindServiceBean> hotList;
    private List<ServiceCategoryListBean> serviceCategoryList; //导航栏所包含的所有数据
    /**
     * The notice entries are RainbowBean objects, kept separate from the button and category
     * lists.
     */
    private List<RainbowBean> newestNoticeContentList;  //轮播

    public List<AppFindButtonBean> getTurnedList() {
        return turnedList;
    }

    public void setTurnedList(List<AppFindButtonBean> turnedList) {
        this.turnedList = turnedList;
    }

    public List<AppFindServiceBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<AppFindServiceBean> hotList) {
        this.hotList = hotList;
    }

    public List<RainbowBean> getNewestNoticeContentList() {
        return newestNoticeContentList;
    }

    public void setNewestNoticeContentList(List<RainbowBean> newestNoticeContentList) {
        this.newestNoticeContentList = newestNoticeContentList;
    }

    public List<ServiceCategoryListBean> getServiceCategoryList() {
        return serviceCategoryList;
    }

    public void setServiceCategoryList(List<ServiceCategoryListBean> serviceCategoryList) {
        this.serviceCategoryList = serviceCategoryList;
    }
}
