/*
 * One comment under a reported item, holding only the commenter's nickname and the text; each is
 * null when the JSON omits it.
 */
package com.tj.tjbase.route.tjbaoliao.bean;

import java.io.Serializable;

/**
 * 问政内容下的一条评论（由 Gson 从 commentArr 解析）
 */
public class CommentArrBean implements Serializable {

    private String memberNickname;
    private String content;

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getContent() {
        return content;
    }
}
