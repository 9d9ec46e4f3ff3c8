package com.tj.tjmediasub.bean;

/**
 * 媒体号的内容分类（由 Gson 从 categoryList 解析）
 */
public class MediaDetailColumnBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
