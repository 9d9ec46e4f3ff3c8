/*
 * Read-only record of one comment. Values arrive only through parsing, and checkStatus values
 * other than 1 are not told apart here.
 */
package com.tj.tjuser.bean;

/**
 * 我的评论（Gson 解析 list 的一项）：评论内容、所评的内容标题、时间和审核状态
 */
public class UserCommentBean {

    private String content;
    private String title;
    private String createTime;
    /**
     * 1：已通过审核
     */
    private int checkStatus;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCheckStatus() {
        return checkStatus;
    }
}
