/*
 * Plain holder for a special topic page with its columns, share details and page size; it is not
 * Serializable. Several getters are aliases over the same field, so the image, summary and title
 * each answer under more than one name. The content type is a fixed value rather than stored
 * state.
 */
package com.ralralia.zhoukou.bean;

import com.tj.tjbase.bean.TypeContent;

import java.util.List;

public class Special {

    private String backgroundResouceUrl;
    private List<Column> columns;
    private int id;
    private String imgUrl;
    private int pageSize;
    private String publishTime;
    private String shareUrl;
    private String summary;
    private String title;

    public String getBackgroundResouceUrl() {
        return backgroundResouceUrl;
    }

    public void setBackgroundResouceUrl(String backgroundResouceUrl) {
        this.backgroundResouceUrl = backgroundResouceUrl;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setColumns(List<Column> columns) {
        this.columns = columns;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Alias of getImgUrl: the share image is the same imgUrl value, so setImgUrl changes both.
     */
    public String getShareImg() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns summary, as do getSummary and getShareSubTitle; there is no separate subtitle field.
     */
    public String getSubtitle() {
        return summary;
    }

    public String getShareSubTitle() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Same value as getTitle, so setTitle changes both.
     */
    public String getShareTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Always reports the SPECIAL type from TypeContent, whatever the fields hold, and no setter
     * can change it.
     */
    public int getContentType() {
        return TypeContent.SPECIAL.value();
    }
}
