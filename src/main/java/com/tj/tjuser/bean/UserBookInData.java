/*
 * Holds one sign-in time string; it can be set but not read here.
 */
package com.tj.tjuser.bean;

/**
 * 签到记录
 */
public class UserBookInData {

    private String signtime;

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }
}
