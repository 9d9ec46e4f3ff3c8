/*
 * Holds one row of the multi-layout service list: its view type, the number of grid spans it
 * takes, and the payload for that type. Image rows carry a ButtonListBean and section rows a
 * ListBean. getItemType is what PoliticsMoreAdapter switches on to pick a layout, and getSpanSize
 * exposes the span width for a grid's span lookup. Every field is plain mutable state set by
 * callers, and payloads stay null until a setter fills them.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ButtonListBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListBean;

import java.util.List;

/**
 * 本地服务的多布局实体类
 */
public class PoliticsMoreEntity implements MultiItemEntity {
    /**
     * The type codes are told apart only by value, and PoliticsMoreAdapter registers layouts for
     * 100, 200 and 300 but not for 400.
     */
    public static final int ITEM_TYPE_POLITICE_PERCH = 300;   //占位布局类型
    public static final int ITEM_TYPE_POLITICE_IMG = 200;   //带图的item的item类型
    public static final int ITEM_TYPE_POLITICE_SECTIONS = 100; //上部的分组类型
    public static final int ITEM_TYPE_POLITICE_MY = 400;   // 我的item类型

    /**
     * These values are stored as spanSize and returned by getSpanSize. A row with 4 takes four
     * columns of the grid, and a row with 1 takes one.
     */
    public static final int SPAN_SIZE_ONE_ITEM_MORE = 4;   //GridLayoutManager占item的四行
    public static final int SPAN_SIZE_ONE_ITEM = 3;   //GridLayoutManager占item的三行
    public static final int SPAN_SIZE_FOUR_ITEM = 1;      //GridLayoutManager占item的1行

    private int itemType;     //item的类型
    private int spanSize; //在GridLayoutManager下,item所占的行数

    private ButtonListBean buttonListBean;

    public ButtonListBean getButtonListBean() {
        return buttonListBean;
    }

    public void setButtonListBean(ButtonListBean buttonListBean) {
        this.buttonListBean = buttonListBean;
    }

    public ListBean getListBean() {
        return listBean;
    }

    public void setListBean(ListBean listBean) {
        this.listBean = listBean;
    }

    /**
     * Changing the type after construction switches the layout the adapter uses the next time the
     * row is bound.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    private ListBean listBean;

    /**
     * dbButtonList and firstPostion are only stored and returned in this class.
     */
    private List<ButtonListBean> dbButtonList; //存放数据库中添加的数据
    private int firstPostion = 0;

    /**
     * Both the type and the span must be given up front, and the button and list payloads start
     * null.
     */
    public PoliticsMoreEntity(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }


    public List<ButtonListBean> getDbButtonList() {
        return dbButtonList;
    }

    public void setDbButtonList(List<ButtonListBean> dbButtonList) {
        this.dbButtonList = dbButtonList;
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

    public int getFirstPostion() {
        return firstPostion;
    }

    public void setFirstPostion(int firstPostion) {
        this.firstPostion = firstPostion;
    }
}
