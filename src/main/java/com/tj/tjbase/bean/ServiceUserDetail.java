/*
 * Serializable holder of three parameter names that a service link appends for a member: user id,
 * user name and mobile.
 */
package com.tj.tjbase.bean;

import java.io.Serializable;

/**
 * 服务链接需要拼接的会员参数名
 */
public class ServiceUserDetail implements Serializable {

    /**
     * Holds a parameter name as a String, not the user's id itself.
     */
    private String userId;
    private String userName;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

}
