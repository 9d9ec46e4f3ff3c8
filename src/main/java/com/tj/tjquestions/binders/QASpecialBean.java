/*
 * One quiz bank under a category. Its id, name and smallPictureUrl fields match
 * QuestionsListBean's field names one for one.
 */
package com.tj.tjquestions.binders;

/**
 * 分类下的一个题库
 */
public class QASpecialBean {

    private int id;
    private String name;
    private String smallPictureUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSmallPictureUrl() {
        return smallPictureUrl;
    }

    public void setSmallPictureUrl(String smallPictureUrl) {
        this.smallPictureUrl = smallPictureUrl;
    }
}
