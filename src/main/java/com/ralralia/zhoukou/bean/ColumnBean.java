package com.ralralia.zhoukou.bean;

import java.io.Serializable;

public class ColumnBean implements Serializable {

    /**
     * Local columns that are not from the server: the media accounts and the ones followed.
     */
    public static final int LOCAL_COLUMN_MEDIA_ID = -1;
    public static final int LOCAL_COLUMN_MEDIA_ATTENTION_ID = -2;

    private int columnId;
    private String columnName;
    private int columnType;
    private boolean existSubcolumn;
    private String imageUrl;
    private int listDisplayStyle;
    private int subscribed;
    private float viewAlpha;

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
