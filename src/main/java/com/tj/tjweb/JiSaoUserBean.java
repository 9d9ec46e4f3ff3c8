/*
 * Four fields set only in the constructor; there are no getters or setters.
 */
package com.tj.tjweb;

/**
 * 祭扫页面需要的用户信息，JiSaoWebActivity 转成 json 交给页面的 applicationCallbackUser
 */
public class JiSaoUserBean {

    private int userId;
    private String name;
    private String phone;
    private String androidID;

    public JiSaoUserBean(int userId, String name, String phone, String androidID) {
        this.userId = userId;
        this.name = name;
        this.phone = phone;
        this.androidID = androidID;
    }
}
