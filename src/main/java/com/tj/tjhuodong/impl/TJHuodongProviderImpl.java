/*
 * Entry points that other modules call to open the activity list or the user's works. The works
 * screen opens only for a logged-in user; otherwise the login screen opens instead.
 */
package com.tj.tjhuodong.impl;

import android.content.Context;
import android.content.Intent;

import com.tj.tjbase.bean.User;
import com.tj.tjbase.route.tjhuodong.TJHuodongProvider;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjhuodong.HuodongListActivity;
import com.tj.tjhuodong.HuodongWorkActivity;

/**
 * 活动模块的服务，注册在 RoutePath.TJ_ACTIVITY
 */
public class TJHuodongProviderImpl implements TJHuodongProvider {

    /**
     * Needs no setup; the method exists to satisfy the provider interface.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void launchHuodongHomeActivity(Context context) {
        context.startActivity(new Intent(context, HuodongListActivity.class));
    }

    /**
     * 我的作品要先登录
     */
    @Override
    public void launchHuodongWorkActivity(Context context) {
        // Login is checked only at launch, and HuodongWorkActivity does not check it again.
        if (User.isAlreadyLogined()) {
            context.startActivity(new Intent(context, HuodongWorkActivity.class));
        } else {
            TJUserProviderImplWrap.getInstance().launchUserLogin(context);
        }
    }
}
