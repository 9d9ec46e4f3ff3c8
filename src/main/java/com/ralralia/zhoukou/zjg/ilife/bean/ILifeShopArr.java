/*
 * One entry in the life page's shop area, holding name, subtitle, picture url and target url. Its
 * type comes back from getItemType, which the multi-type adapter uses to choose the row layout.
 */
package com.ralralia.zhoukou.zjg.ilife.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 生活页商铺区的一条；type（0 普通，1 特别）是它在 LifeShopItemMultiAdapter 里的行类型
 */
public class ILifeShopArr implements MultiItemEntity {

    private String name;
    private String subTitle;
    private String mPicUrl;
    private String tourl;
    /**
     * Defaults to 0 until setType is called.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getmPicUrl() {
        return mPicUrl;
    }

    public void setmPicUrl(String mPicUrl) {
        this.mPicUrl = mPicUrl;
    }

    public void setTourl(String tourl) {
        this.tourl = tourl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
