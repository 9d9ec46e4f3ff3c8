/*
 * Serializable, so a whole item can be put into a Bundle or Intent as one value. A remote item
 * carries its picture in imgUrl, while imgUrl2 is an int and stays 0 on items that never set it.
 */
package com.tj.tjquestions.binders;

import java.io.Serializable;

/**
 * 问答首页的一格：题库或分类（id、名称、图片、类型），以及"学习报表""学习积分"两个固定格（图片为本地资源 imgUrl2）
 */
public class QAHomeBean implements Serializable {

    /**
     * For a quiz bank this is the bank id; launchQaCompanyActivity fills it from anchorsId.
     */
    private int id;
    private String title;
    private String imgUrl;
    private int imgUrl2;
    //类型：1 为分类，打开分类下的题库列表
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getImgUrl2() {
        return imgUrl2;
    }

    public void setImgUrl2(int imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
