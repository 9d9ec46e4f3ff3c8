package com.tj.tjbase.route.tjad;


import com.tj.tjbase.route.IBaseProvider;
import com.tj.tjbase.route.tjad.wrap.ICallBack;

/**
 * 广告模块的服务，实现类注册在 RoutePath.TJ_AD
 */
public interface TJAdProvider extends IBaseProvider {

    /**
     * 获取广告详情
     */
    void getAdInfo(int adId, ICallBack callBack);
}
