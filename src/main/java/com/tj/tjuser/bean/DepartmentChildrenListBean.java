/*
 * One unit's id and name, with no setters, so only reflection-based parsing fills it.
 */
package com.tj.tjuser.bean;

/**
 * 一个单位，选择器第二级
 */
public class DepartmentChildrenListBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String toString() {
        return name;
    }
}
