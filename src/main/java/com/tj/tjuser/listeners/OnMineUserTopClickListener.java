/*
 * Callbacks for the signed-in profile header: opening user info, or checking in with today's
 * check-in state.
 */
package com.tj.tjuser.listeners;

import android.view.View;

/**
 * 个人中心已登录时的头部：用户信息、签到
 */
public interface OnMineUserTopClickListener {
    void onClickUserInfo();

    void onClickBookin(View view, boolean isTodaySigned);
}
