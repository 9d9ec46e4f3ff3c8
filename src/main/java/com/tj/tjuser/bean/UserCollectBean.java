/*
 * Read-only record of one collected item, with no setters. The ids and type codes are passed
 * through as received, with no interpretation in this class.
 */
package com.tj.tjuser.bean;

/**
 * 我的收藏（Gson 解析 collectArray 的一项）：收藏的内容和收藏时间
 */
public class UserCollectBean {

    private int id;
    private int contentId;
    private int contentType;
    private int fromFlag;
    private String title;
    private String collectTime;

    public int getId() {
        return id;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public int getFromFlag() {
        return fromFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getCollectTime() {
        return collectTime;
    }
}
