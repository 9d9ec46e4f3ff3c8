/*
 * A read-only entry: columnId as an int that reads 0 when unset, plus title and list picture URL
 * strings.
 */
package com.tj.tjaudio.bean;

/**
 * 精品专区中的一个音频栏目
 */
public class FineColumnItemBean {

    private int columnId;
    private String columnTitle;
    private String columnListPicUrl;

    public int getColumnId() {
        return columnId;
    }

    public String getColumnTitle() {
        return columnTitle;
    }

    public String getColumnListPicUrl() {
        return columnListPicUrl;
    }
}
