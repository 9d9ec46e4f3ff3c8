/*
 * Holds what a collect request needs: the identifiers and source flag that BaseApi.collectContent
 * sends, plus the collected flag that CollectionLayout flips after a successful request. Title,
 * image, time and source are optional display fields set after construction.
 */
package com.tj.tjbase.function.collection;

/**
 * 收藏的内容
 */
public class CollectionBean {

    private int id;
    private int contentId;
    private int contentType;
    private int fromFlag;
    /**
     * Changed only through setCollect; CollectionLayout reads it to decide whether the next click
     * collects or uncollects.
     */
    private boolean isCollect;
    private String title;
    private String imageUrl;
    private String publishTime;
    private String source;

    /**
     * The four identifiers cannot change after construction; the display fields start as null.
     */
    public CollectionBean(int id, int contentId, int contentType, int fromFlag, boolean isCollect) {
        this.id = id;
        this.contentId = contentId;
        this.contentType = contentType;
        this.fromFlag = fromFlag;
        this.isCollect = isCollect;
    }

    public int getId() {
        return id;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public int getFromFlag() {
        return fromFlag;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
