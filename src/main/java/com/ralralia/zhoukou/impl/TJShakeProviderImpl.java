/*
 * Implements the shake provider by opening ShakeListActivity, either plainly or with a raffle id;
 * init does nothing.
 */
package com.ralralia.zhoukou.impl;

import android.content.Context;
import android.content.Intent;

import com.ralralia.zhoukou.ui.shake.ShakeListActivity;
import com.tj.tjbase.route.tjshake.TJShakeProvider;

/**
 * 摇一摇模块的服务（注册在 RoutePath.TJ_SHAKE）：打开摇一摇列表
 */
public class TJShakeProviderImpl implements TJShakeProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void launchShakeListActivity(Context context) {
        context.startActivity(new Intent(context, ShakeListActivity.class));
    }

    @Override
    public void launchShakeListActivity(Context context, int drawRaffleId) {
        // The raffle id goes under the literal key "drawRaffleId", which the list screen must read
        // by the same string.
        context.startActivity(new Intent(context, ShakeListActivity.class).putExtra("drawRaffleId", drawRaffleId));
    }
}
