/*
 * Describes one service category from the server, with its id, name, recommend and turned flags,
 * icon and buttons. It also holds client-side state read by the list adapters: local origin,
 * editability, edit mode, selection and two stored positions. It doubles as a FlycoTabLayout tab
 * entry whose title is the category name. PoliticsMoreAdapter reads isEdit, isEditStatus, cateId
 * and the two picture fields, and PoliticsTagAdapter reads cateName and isSelect.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.List;

/**
 * 分组数据返回对象
 */
public class ListBean implements CustomTabEntity {
    /**
     * cateId : 1
     * cateName : 全部
     * isRecommend : 1
     * isTurned : 1
     * buttonList : [{"id":1,"name":"搜索","picUrl":"http://127.0.0.1/nclzfw/resources/images/classFifyIcon/li.png","serviceCode":10001,"pageType":1,"sort":2,"isRecommend":1}]
     */

    /**
     * 分组ID
     */
    private int cateId;
    /**
     * 分组名称
     */
    private String cateName;
    /**
     * 是否是推荐分组 0-不是   1-是
     */
    private int isRecommend;
    /**
     * 是否可以配置 0-不可以 1-可以
     */
    private int isTurned;
    /**
     * This is only stored and returned in this class.
     */
    private boolean isDbData;   //分组本地的数据
    /**
     * In PoliticsMoreAdapter this decides whether the section's edit text is shown at all.
     */
    private boolean isEdit;    //分组是否是系统配置
    private String editStr = "";     //编辑字符串
    /**
     * In PoliticsMoreAdapter this picks the edit label: "确认" when true and "编辑" when false.
     */
    private boolean editStatus; //编辑状态的显示
    /**
     * This is the remote icon loaded for sections whose cateId is not Integer.MAX_VALUE.
     */
    private String smallPicUrl;
    private List<ButtonListBean> buttonList;
    /**
     * This defaults to unselected. PoliticsTagAdapter copies it onto the tag's views on each bind.
     */
    private boolean isSelect = false;
    /**
     * firstPosition and secondPosition start at 0 and are only stored and returned here.
     */
    private int firstPosition = 0;
    private int secondPosition = 0;
    /**
     * This is an int rather than a URL. PoliticsMoreAdapter passes it to the int-image loader when
     * cateId is Integer.MAX_VALUE.
     */
    private int mySmallPicUrl;

    public int getSecondPosition() {
        return secondPosition;
    }

    public void setSecondPosition(int secondPosition) {
        this.secondPosition = secondPosition;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public int getIsTurned() {
        return isTurned;
    }

    public void setIsTurned(int isTurned) {
        this.isTurned = isTurned;
    }

    public List<ButtonListBean> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<ButtonListBean> buttonList) {
        this.buttonList = buttonList;
    }

    public boolean isDbData() {
        return isDbData;
    }

    public void setDbData(boolean dbData) {
        isDbData = dbData;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getEditStr() {
        return editStr;
    }

    public void setEditStr(String editStr) {
        this.editStr = editStr;
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public void setSmallPicUrl(String smallPicUrl) {
        this.smallPicUrl = smallPicUrl;
    }

    public int getMySmallPicUrl() {
        return mySmallPicUrl;
    }

    public void setMySmallPicUrl(int mySmallPicUrl) {
        this.mySmallPicUrl = mySmallPicUrl;
    }

    /**
     * The tab label is the category name, so a null cateName yields a null title.
     */
    @Override
    public String getTabTitle() {
        return cateName;
    }

    /**
     * Both icon getters return 0, so the tab receives no icon resource in either state.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
