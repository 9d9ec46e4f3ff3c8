/*
 * Carries one tag's id and name, plus a check flag that the tag lists use as their selection.
 */
package com.tj.baoliao.bean;

/**
 * 爆料的标签（由 Gson 从 tagList 解析）；check 是界面上的选中状态
 */
public class TagsBean {

    private int id;
    private String name;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
