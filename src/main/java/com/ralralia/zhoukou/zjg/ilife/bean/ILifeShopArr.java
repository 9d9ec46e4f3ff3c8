package com.ralralia.zhoukou.zjg.ilife.bean;

/**
 * 生活页商铺区的一条
 */
public class ILifeShopArr {

    private String name;
    private String subTitle;
    private String mPicUrl;
    private String tourl;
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
}
