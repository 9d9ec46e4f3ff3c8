/*
 * Holds a single comment id that can be read but not set through any method.
 */
package com.ralralia.zhoukou.bean;

public class TopComment {

    private String commentId;

    public String getCommentId() {
        return commentId;
    }
}
