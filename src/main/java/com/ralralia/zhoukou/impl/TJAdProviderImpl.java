package com.ralralia.zhoukou.impl;

import android.content.Context;

import com.tj.tjbase.route.tjad.TJAdProvider;
import com.tj.tjbase.route.tjad.wrap.ICallBack;

/**
 * Stand-in for the ad module's service (registered at RoutePath.TJ_AD): ad services can't be had
 * here, so it answers as an ad service that has no ad for the id: no onSuccess, only onFinish.
 */
public class TJAdProviderImpl implements TJAdProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void getAdInfo(int adId, ICallBack callBack) {
        callBack.onFinish();
    }
}
