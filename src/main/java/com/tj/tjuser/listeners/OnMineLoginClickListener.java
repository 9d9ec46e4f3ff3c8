/*
 * Callbacks for the four login choices offered on the profile page when signed out.
 */
package com.tj.tjuser.listeners;

/**
 * 个人中心未登录时的登录方式：手机号、QQ、微信、微博
 */
public interface OnMineLoginClickListener {
    void onClickLoginPhone();

    void onClickLoginQQ();

    void onClickLoginWeixin();

    void onClickLoginWeibo();
}
