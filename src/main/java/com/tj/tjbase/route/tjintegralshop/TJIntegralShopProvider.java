package com.tj.tjbase.route.tjintegralshop;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 积分商城模块的服务，实现类注册在 RoutePath.TJ_INTEGRAL_SHOP
 */
public interface TJIntegralShopProvider extends IBaseProvider {

    /**
     * 积分商城首页
     */
    void launchIntegralShopHome(Context context);

    /**
     * 我的订单
     */
    void launchUserOrderActivity(Context context);
}
