/*
 * A browse record row in the user_history table, mapped by xUtils annotations. The _id column keys
 * the row; id and contentType identify the content and are what HistoryDao matches to replace
 * older visits. browseTime is filled in by HistoryDao when saving.
 */
package com.tj.tjbase.function.history;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 浏览记录
 */
@Table(name = "user_history")
public class UserHistory {

    /**
     * Row key, generated by the database, separate from the content's own id.
     */
    @Column(name = "_id", isId = true)
    private int _id;
    @Column(name = "id")
    private int id;
    @Column(name = "contentId")
    private int contentId;
    @Column(name = "contentType")
    private int contentType;
    @Column(name = "title")
    private String title;
    @Column(name = "publishTime")
    private String publishTime;
    @Column(name = "imgUrl")
    private String imgUrl;
    @Column(name = "fromFlag")
    private int fromFlag;
    @Column(name = "browseTime")
    private long browseTime;

    /**
     * xUtils needs this no-argument constructor to build objects from rows.
     */
    public UserHistory() {
    }

    public UserHistory(int id, int contentId, int contentType, String title, String publishTime, String imgUrl, int fromFlag) {
        this.id = id;
        this.contentId = contentId;
        this.contentType = contentType;
        this.title = title;
        this.publishTime = publishTime;
        this.imgUrl = imgUrl;
        this.fromFlag = fromFlag;
    }

    public int getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public int getContentId() {
        return contentId;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getFromFlag() {
        return fromFlag;
    }

    public void setBrowseTime(long browseTime) {
        this.browseTime = browseTime;
    }
}
