/*
 * Holds one staff member's id, real name and join time. CompanyPersonBinder masks the name before
 * it is shown.
 */
package com.tj.tjuser.bean;

/**
 * 审核单位下的工作人员
 */
public class CompanyPersonBean {

    private int id;
    private String realName;
    private String creationTime;

    public void setId(int id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
}
