/*
 * Implements the points-shop provider by starting either the shop home or the user's order list;
 * init does nothing.
 */
package com.ralralia.zhoukou.impl;

import android.content.Context;
import android.content.Intent;

import com.ralralia.zhoukou.ui.integralshop.IntegralShopHomeActivity;
import com.ralralia.zhoukou.ui.integralshop.UserOrderActivity;
import com.tj.tjbase.route.tjintegralshop.TJIntegralShopProvider;

/**
 * 积分商城模块的服务（注册在 RoutePath.TJ_INTEGRAL_SHOP）：商城首页和我的订单
 */
public class TJIntegralShopProviderImpl implements TJIntegralShopProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void launchIntegralShopHome(Context context) {
        // Like the order screen below, this carries no extras and no Intent flags, so the context
        // should be an Activity.
        context.startActivity(new Intent(context, IntegralShopHomeActivity.class));
    }

    @Override
    public void launchUserOrderActivity(Context context) {
        context.startActivity(new Intent(context, UserOrderActivity.class));
    }
}
