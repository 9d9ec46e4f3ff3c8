/*
 * Receives an ad detail's raw JSON with its parsed Ad, and a completion signal.
 */
package com.tj.tjbase.route.tjad.wrap;

import com.tj.tjbase.bean.Ad;

/**
 * 广告详情的回调
 */
public interface ICallBack {

    void onSuccess(String json, Ad ad);

    void onFinish();
}
