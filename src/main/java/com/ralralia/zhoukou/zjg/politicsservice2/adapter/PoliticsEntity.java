/*
 * Holds one row of the politics service list, used by PoliticsAdapter as a multi-type entry. The
 * item type, fixed at construction, picks the layout. The span size tells a grid how many columns
 * the row takes. The other fields are payload slots that different row types read: a button, a
 * category list, a section ListBean, notices or a text bean.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ButtonListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ButtonTextBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.RecommendListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ServiceCategoryListBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.List;

/**
 * Item type cannot change after construction; only the span size and payload fields are mutable.
 */
public class PoliticsEntity implements MultiItemEntity {
    /**
     * Type values must stay distinct, since PoliticsAdapter registers each as a separate layout
     * key.
     */
    public static final int ITEM_TYPE_POLITICE_CONTENT = 4000;//热点办事和办事指南
    public static final int ITEM_TYPE_POLITICE_SECTION = 1000;//热点办事和办事指南 之间的间隔布局
    public static final int ITEM_TYPE_POLITICE_IMG = 2000;//热点办事和办事指南 图片
    public static final int ITEM_TYPE_POLITICE_BANNER = 5000;//轮播通知类型
    public static final int ITEM_TYPE_POLITICE_TEXT = 6000;//个性化服务补充类型
    public static final int ITEM_TYPE_POLITICE_BIG_IMG = 7000;//个性化服务补充类型
    /**
     * 1：1/4 ；2： 1/2 ；4：整行
     */
    public static final int SPAN_SIZE_ONE_ITEM = 4;
    /**
     * Span values assume a four-column grid: 4 fills the row, 2 gives two per row and 1 gives four
     * per row.
     */
    public static final int SPAN_SIZE_FOUR_ITEM = 1;
    public static final int SPAN_SIZE_TWO_ITEM = 2;
    private int itemType;
    private int spanSize;
    /**
     * Category list read by content rows to build their nested adapter.
     */
    private List<ServiceCategoryListBean> listNewAppButtonForMainListBeans;
    /**
     * Notices read by banner rows; an empty or null list leaves the flipper as it was.
     */
    private List<RainbowBean> noticeListBeanList;
    public List<RainbowBean> getNoticeListBeanList() {
        return noticeListBeanList;
    }

    public void setNoticeListBeanList(List<RainbowBean> noticeListBeanList) {
        this.noticeListBeanList = noticeListBeanList;
    }
    public List<ServiceCategoryListBean> getListNewAppButtonForMainListBeans() {
        return listNewAppButtonForMainListBeans;
    }

    public void setListNewAppButtonForMainListBeans(List<ServiceCategoryListBean> listNewAppButtonForMainListBeans) {
        this.listNewAppButtonForMainListBeans = listNewAppButtonForMainListBeans;
    }

    /**
     * Button read by small and large image rows; the row binds nothing when it is null.
     */
    private ButtonListBean buttonListBean;

    public ButtonListBean getButtonListBean() {
        return buttonListBean;
    }

    public void setButtonListBean(ButtonListBean buttonListBean) {
        this.buttonListBean = buttonListBean;
    }

    /**
     * Category read by section rows for the heading text.
     */
    private ListBean listBean;

    public ListBean getListBean() {
        return listBean;
    }

    public void setListBean(ListBean listBean) {
        this.listBean = listBean;
    }

    private RecommendListBean recommendListBean;

    public RecommendListBean getRecommendListBean() {
        return recommendListBean;
    }

    public void setRecommendListBean(RecommendListBean recommendListBean) {
        this.recommendListBean = recommendListBean;
    }

    private List<ButtonListBean> turnedListBeanList;

    public List<ButtonListBean> getTurnedListBeanList() {
        return turnedListBeanList;
    }

    public void setTurnedListBeanList(List<ButtonListBean> turnedListBeanList) {
        this.turnedListBeanList = turnedListBeanList;
    }

    /**
     * Text bean read by text rows, whose content string is loaded as the background image.
     */
    private ButtonTextBean buttonTextBean;

    public ButtonTextBean getButtonTextBean() {
        return buttonTextBean;
    }

    public void setButtonTextBean(ButtonTextBean buttonTextBean) {
        this.buttonTextBean = buttonTextBean;
    }

    /**
     * Both values must be set from the start: the adapter needs the type to choose a layout, and
     * the grid needs the span to lay the row out.
     */
    public PoliticsEntity(int itemType,int spanSize){
        this.itemType = itemType;
        this.spanSize = spanSize;
    }
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
