/*
 * Holds five user fields that are filled through setters only; nothing here reads them back, so
 * whatever turns the object into JSON must reach its private fields.
 */
package com.tj.tjweb.bean;

/**
 * 网页通过 java.getUserInfo() 取得的用户信息，WebActivity 转成 json 交给页面的 getUserInfo
 */
public class UserWebBean {

    private int userId;
    private String userName;
    private String userPhone;
    private String userPicture;
    private int userSex;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }
}
