/*
 * Holds one supporting unit of an activity: id, name, resource id, thumbnail and link url. The
 * class has setters only, one per field, and no other logic.
 */
package com.ralralia.zhoukou.ui.huodong.bean;

/**
 * 活动的一个支持单位
 */
public class BackerItem {

    private int id;
    private String backerName;
    private int backerResourceId;
    private String backerThumbnail;
    private String backerURL;

    public void setId(int id) {
        this.id = id;
    }

    public void setBackerName(String backerName) {
        this.backerName = backerName;
    }

    public void setBackerResourceId(int backerResourceId) {
        this.backerResourceId = backerResourceId;
    }

    public void setBackerThumbnail(String backerThumbnail) {
        this.backerThumbnail = backerThumbnail;
    }

    public void setBackerURL(String backerURL) {
        this.backerURL = backerURL;
    }
}
