package com.ralralia.zhoukou.bean;

/**
 * A column's or special's "templateStyle", read by Gson: whether the column shows its recommend
 * row, and that row's style.
 */
public class ColumnTemplateStyleData {

    private boolean isDisplayRecommended;
    private String recommend;

    public boolean isIsDisplayRecommended() {
        return isDisplayRecommended;
    }

    public String getRecommend() {
        return recommend;
    }
}
