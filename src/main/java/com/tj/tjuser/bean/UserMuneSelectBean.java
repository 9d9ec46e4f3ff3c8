/*
 * One class with two roles: the three-argument constructor builds a cell, and the no-argument
 * constructor plus setMuneSelectBeanList builds the row that holds the cells.
 */
package com.tj.tjuser.bean;

import java.util.List;

/**
 * 个人中心宫格菜单：一项是名称、类型（UserMuneJumpType）和图标；整行的 bean 持有各项
 */
public class UserMuneSelectBean {

    private String muneName;
    private int muneId;
    /**
     * A drawable resource id, passed to setImageResource.
     */
    private int imgId;
    /**
     * Null for cells; for the row holder it is handed straight to the inner grid adapter.
     */
    private List<UserMuneSelectBean> muneSelectBeanList;

    public UserMuneSelectBean() {
    }

    public UserMuneSelectBean(String muneName, int muneId, int imgId) {
        this.muneName = muneName;
        this.muneId = muneId;
        this.imgId = imgId;
    }

    public String getMuneName() {
        return muneName;
    }

    public int getMuneId() {
        return muneId;
    }

    public int getImgId() {
        return imgId;
    }

    public List<UserMuneSelectBean> getMuneSelectBeanList() {
        return muneSelectBeanList;
    }

    public void setMuneSelectBeanList(List<UserMuneSelectBean> muneSelectBeanList) {
        this.muneSelectBeanList = muneSelectBeanList;
    }
}
