/*
 * Serializable bean for one comment: author name, image and role, text, creation time, like count
 * and id. Each field is set through its own setter.
 */
package com.ralralia.zhoukou.bean;

import java.io.Serializable;

public class Comment implements Serializable {

    private String createTime;
    /**
     * id is a String, so a list of these ids can be joined with commas for
     * Api.listCommentByCommentIds.
     */
    private String id;
    /**
     * memberId is set through setMemberId and has no getter.
     */
    private int memberId;
    private String memberImg;
    private String memberName;
    private String roleName;
    private String text;
    /**
     * topCount is a plain int with no limits applied.
     */
    private int topCount;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMemberImg() {
        return memberImg;
    }

    public void setMemberImg(String memberImg) {
        this.memberImg = memberImg;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }
}
