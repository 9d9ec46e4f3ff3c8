/*
 * Carries the target of a comment to BaseApi.addComment: the content's identifiers, its source
 * flag and the id of a comment being replied to. Because it is Serializable it can be put into an
 * Intent or Bundle.
 */
package com.tj.tjbase.function.comment;

import java.io.Serializable;

/**
 * 评论的对象：内容和被回复的评论（commentId 为 0 时评论内容本身）
 */
public class CommentBean implements Serializable {

    private int contentId;
    private int id;
    private int contentType;
    private int fromFlag;
    /**
     * Sent as the commentId parameter; 0 means the comment is on the content itself.
     */
    private int commentId;
    private String title;
    private String replyName;

    /**
     * 评论内容本身（来源 0，不回复哪条评论）
     */
    public CommentBean(int contentId, int id, int contentType) {
        this(contentId, id, contentType, 0, 0, null, null);
    }

    /**
     * addComment does not send title or replyName; they are only stored here to be read back.
     */
    public CommentBean(int contentId, int id, int contentType, int fromFlag, int commentId, String title, String replyName) {
        this.contentId = contentId;
        this.id = id;
        this.contentType = contentType;
        this.fromFlag = fromFlag;
        this.commentId = commentId;
        this.title = title;
        this.replyName = replyName;
    }

    public int getContentId() {
        return contentId;
    }

    public int getId() {
        return id;
    }

    public int getContentType() {
        return contentType;
    }

    public int getFromFlag() {
        return fromFlag;
    }

    public int getCommentId() {
        return commentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReplyName() {
        return replyName;
    }
}
