package com.tj.tjbase.route.tjhuodong;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 活动模块的服务，实现类注册在 RoutePath.TJ_ACTIVITY
 */
public interface TJHuodongProvider extends IBaseProvider {

    /**
     * 活动首页
     */
    void launchHuodongHomeActivity(Context context);

    /**
     * 活动作品
     */
    void launchHuodongWorkActivity(Context context);
}
