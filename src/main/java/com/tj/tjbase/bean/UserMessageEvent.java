/*
 * Event object that carries a login-state code, REFRESH_USER_LOGIN_SUC or REFRESH_USER_OUT_LOGIN,
 * to whoever handles login changes.
 */
package com.tj.tjbase.bean;

/**
 * 登录状态变化事件
 */
public class UserMessageEvent {

    private static String BASE = "tjuser";
    /**
     * Evaluates to "tjuserlogin_state".
     */
    public static String REFRESH_USER_LOGIN_STATE = BASE + "login_state";
    public static final int REFRESH_USER_LOGIN_SUC = 1;
    public static final int REFRESH_USER_OUT_LOGIN = 2;
    private int loginState;

    public UserMessageEvent(int loginState) {
        this.loginState = loginState;
    }

    public int getLoginState() {
        return loginState;
    }
}
