/*
 * Plain data holder. Each field starts null and is set through its setter.
 */
package com.tj.tjvideo.binders;

/**
 * 专栏信息：标题、简介、封面、分享地址（VideoParse.getColumnByColumnId）
 */
public class FineByColumnIdBean {

    /**
     * Null until setColumnTitle runs, so a title missing from the response reads as null.
     */
    private String columnTitle;
    private String intro;
    /**
     * URL of the column's cover picture, kept as given; no scheme or host is added here.
     */
    private String columnListPicUrl;
    private String shareUlr;

    public String getColumnTitle() {
        return columnTitle;
    }

    public void setColumnTitle(String columnTitle) {
        this.columnTitle = columnTitle;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getColumnListPicUrl() {
        return columnListPicUrl;
    }

    public void setColumnListPicUrl(String columnListPicUrl) {
        this.columnListPicUrl = columnListPicUrl;
    }

    public void setShareUlr(String shareUlr) {
        this.shareUlr = shareUlr;
    }
}
