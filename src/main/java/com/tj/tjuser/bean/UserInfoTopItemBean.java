/*
 * Data for the header row used by UserInfoTopItemBinder: a null or logged-out userInfo selects the
 * login layout. totalScore and isBookin matter only when logged in.
 */
package com.tj.tjuser.bean;

import com.tj.tjbase.bean.User;

/**
 * 个人中心头部：用户信息、总积分和今日是否已签到
 */
public class UserInfoTopItemBean {

    private User userInfo;
    private int totalScore;
    /**
     * Picks the "已签到" or "签到" label and is handed to the sign-in click listener.
     */
    private boolean isBookin;

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public boolean isBookin() {
        return isBookin;
    }

    public void setBookin(boolean bookin) {
        isBookin = bookin;
    }
}
