/*
 * Holds three read-only strings (title, intro and list picture URL), each null when not filled;
 * there are no setters.
 */
package com.tj.tjaudio.bean;

/**
 * 音频栏目的信息（getColumnByColumnId 的 data），栏目列表的头部卡片
 */
public class FineByColumnIdBean {

    private String columnTitle;
    private String intro;
    private String columnListPicUrl;

    public String getColumnTitle() {
        return columnTitle;
    }

    public String getIntro() {
        return intro;
    }

    public String getColumnListPicUrl() {
        return columnListPicUrl;
    }
}
