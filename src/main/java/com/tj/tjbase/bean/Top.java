/*
 * Like record stored through the xUtils database annotations in the table named top. Annotated
 * fields map to columns, and id is the key. topCount has no column annotation, so it lives only on
 * the object.
 */
package com.tj.tjbase.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 点赞记录，点过赞的内容存入本地数据库
 */
@Table(name = "top")
public class Top {

    //普通内容点赞
    public static final int NORMAL = 0;

    /**
     * Marked as the id column. Only fields annotated with Column are mapped to the table.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "contentType")
    private int contentType;
    @Column(name = "contentId")
    private String contentId;
    @Column(name = "type")
    private int type;
    /**
     * Not annotated, so it is not part of the table.
     */
    private int topCount;

    public Top() {
    }

    /**
     * The arguments come in the order contentType, contentId, topCount, type, which is not the
     * field order.
     */
    public Top(int contentType, String contentId, int topCount, int type) {
        this.contentType = contentType;
        this.contentId = contentId;
        this.topCount = topCount;
        this.type = type;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }
}
