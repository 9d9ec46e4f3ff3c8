/*
 * Two display strings for one result cell, both null until set; QAErrorBinder copies them into the
 * cell's two text views.
 */
package com.tj.tjquestions.binders;

/**
 * 答题结果的一格：数值（title）和名称（subTitle），如 "80%" / "正确率"
 */
public class QAErrorBean {

    private String title;
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
