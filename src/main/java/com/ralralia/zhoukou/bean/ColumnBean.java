package com.ralralia.zhoukou.bean;

import java.io.Serializable;

public class ColumnBean implements Serializable {

    /**
     * Local columns (negative ids): pages the app builds itself rather than a column's list: the
     * media accounts and the ones followed, the video page, the featured videos with their tags
     * and the featured videos by section.
     */
    public static final int LOCAL_COLUMN_MEDIA_ID = -1;
    public static final int LOCAL_COLUMN_MEDIA_ATTENTION_ID = -2;
    public static final int LOCAL_COLUMN_VIDEO_ID = -3;
    public static final int LOCAL_COLUMN_VIDEO_HIGH_ID = -4;
    public static final int LOCAL_COLUMN_VIDEO_HIGH_SECTION_ID = -5;

    private int columnId;
    private String columnName;
    private int columnType;
    private boolean existSubcolumn;
    private String imageUrl;
    private int listDisplayStyle;
    private int subscribed;
    private float viewAlpha;
    private String url;

    public int getColumnId() {
        return columnId;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public int getColumnType() {
        return columnType;
    }

    public void setColumnType(int columnType) {
        this.columnType = columnType;
    }

    public boolean isExistSubcolumn() {
        return existSubcolumn;
    }

    public void setExistSubcolumn(boolean existSubcolumn) {
        this.existSubcolumn = existSubcolumn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getListDisplayStyle() {
        return listDisplayStyle;
    }

    public void setListDisplayStyle(int listDisplayStyle) {
        this.listDisplayStyle = listDisplayStyle;
    }

    public int getSubscribed() {
        return subscribed;
    }

    public void setSubscribed(int subscribed) {
        this.subscribed = subscribed;
    }

    public float getViewAlpha() {
        return viewAlpha;
    }

    public void setViewAlpha(float viewAlpha) {
        this.viewAlpha = viewAlpha;
    }

    /**
     * columnType 0 is a default column, which can't be unsubscribed.
     */
    public boolean isRecommend() {
        return columnType == 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A column is the same column wherever it was parsed (channel list, my or other columns): by id.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof ColumnBean && ((ColumnBean) o).columnId == columnId;
    }

    @Override
    public int hashCode() {
        return columnId;
    }
}
