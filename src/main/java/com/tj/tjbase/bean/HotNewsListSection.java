/*
 * Immutable pair of id and title, set only through the constructor and with no setters.
 */
package com.tj.tjbase.bean;

/**
 * 热点列表的分区标题
 */
public class HotNewsListSection {

    private int id;
    private String title;

    public HotNewsListSection(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
