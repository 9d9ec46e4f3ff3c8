package com.tj.tjbase.route.tjshake;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 摇一摇模块的服务，实现类注册在 RoutePath.TJ_SHAKE
 */
public interface TJShakeProvider extends IBaseProvider {

    /**
     * 摇一摇列表
     */
    void launchShakeListActivity(Context context);

    /**
     * 摇一摇列表，带着获得机会的抽奖
     */
    void launchShakeListActivity(Context context, int drawRaffleId);
}
