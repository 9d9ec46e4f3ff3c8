/*
 * Gson fills these private fields by reflection from detail and channel-list JSON, so each field
 * name must match its response key exactly. Only isubscribe can change after parsing, through its
 * setter, so a list can flip one row's state in place.
 */
package com.tj.tjmediasub.bean;

/**
 * 媒体号（由 Gson 解析）：名称、简介、头像 lconImagePath、封面 imagePath、当前用户是否订阅 isubscribe（1 已订阅）、订阅数
 */
public class MediaSelfSubDetailBean {

    private int id;
    private String name;
    private String introduce;
    private String lconImagePath;
    private String imagePath;
    /**
     * MediaSubscribeFragment shows the not-subscribed label for any value other than 1, 0
     * included.
     */
    private int isubscribe;
    private int subscribeNum;
    private String shareUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getLconImagePath() {
        return lconImagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getIsubscribe() {
        return isubscribe;
    }

    public void setIsubscribe(int isubscribe) {
        this.isubscribe = isubscribe;
    }

    public int getSubscribeNum() {
        return subscribeNum;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
