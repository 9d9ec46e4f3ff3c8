/*
 * Each bind reads userInfo and shows exactly one of two layouts. Logged out, it wires four login
 * entries to OnMineLoginClickListener and returns. Logged in, it fills the avatar, name, score and
 * sign-in label, and wires them to OnMineUserTopClickListener. Listeners are set again on every
 * bind, so a recycled header always acts on its current data.
 */
package com.tj.tjuser.bean;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjuser.R;
import com.tj.tjuser.listeners.OnMineLoginClickListener;
import com.tj.tjuser.listeners.OnMineUserTopClickListener;

/**
 * 个人中心头部：未登录时是登录方式，已登录时是头像、昵称、积分和签到
 */
public class UserInfoTopItemBinder extends QuickItemBinder<UserInfoTopItemBean> {

    private final OnMineLoginClickListener loginClickListener;
    private final OnMineUserTopClickListener userTopClickListener;

    public UserInfoTopItemBinder(OnMineLoginClickListener loginClickListener, OnMineUserTopClickListener userTopClickListener) {
        this.loginClickListener = loginClickListener;
        this.userTopClickListener = userTopClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjuser_item_mine_top;
    }

    @Override
    public void convert(BaseViewHolder holder, UserInfoTopItemBean data) {
        User user = data.getUserInfo();
        // A null user is treated the same as one that is not logged in.
        boolean logined = user != null && user.isLogined();
        // setGone(view, true) hides the view, so ll_login hides when logged in and rl_user hides
        // when not.
        holder.setGone(R.id.ll_login, logined);
        holder.setGone(R.id.rl_user, !logined);
        if (!logined) {
            holder.getView(R.id.tv_login_phone).setOnClickListener(v -> loginClickListener.onClickLoginPhone());
            holder.getView(R.id.iv_login_qq).setOnClickListener(v -> loginClickListener.onClickLoginQQ());
            holder.getView(R.id.iv_login_weixin).setOnClickListener(v -> loginClickListener.onClickLoginWeixin());
            holder.getView(R.id.iv_login_weibo).setOnClickListener(v -> loginClickListener.onClickLoginWeibo());
            // Returning here keeps the code below, which dereferences user, from running when user
            // may be null.
            return;
        }
        ImageView avatar = holder.getView(R.id.iv_avatar);
        GlideUtils.loadUserPhotoCircleImage(avatar, user.getPhotoUrl());
        holder.setText(R.id.tv_name, user.getUsername());
        // For example, a totalScore of 120 shows "积分 120".
        holder.setText(R.id.tv_score, "积分 " + data.getTotalScore());
        holder.setText(R.id.tv_bookin, data.isBookin() ? "已签到" : "签到");
        View.OnClickListener userInfo = v -> userTopClickListener.onClickUserInfo();
        avatar.setOnClickListener(userInfo);
        holder.getView(R.id.tv_name).setOnClickListener(userInfo);
        // The listener receives the isBookin value captured at bind time, so it can tell an
        // already-signed-in tap.
        holder.getView(R.id.tv_bookin).setOnClickListener(v -> userTopClickListener.onClickBookin(v, data.isBookin()));
    }
}
