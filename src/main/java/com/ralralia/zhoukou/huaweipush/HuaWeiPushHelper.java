/*
 * Stand-in for the Huawei push helper: Huawei's push service can't be had here, so no token is
 * ever requested or issued and no message arrives, as on a phone without Huawei services.
 */
package com.ralralia.zhoukou.huaweipush;

import android.content.Context;
import android.util.Log;

/**
 * 华为推送：取推送 Token（这里没有推送服务，取不到 Token）
 */
public class HuaWeiPushHelper {

    private static final String TAG = "HuaWeiPushHelper";

    private static final HuaWeiPushHelper instance = new HuaWeiPushHelper();

    public static HuaWeiPushHelper getInstance() {
        return instance;
    }

    private HuaWeiPushHelper() {
    }

    /**
     * 获取推送 Token：没有推送服务，什么也不注册
     */
    public void getToken(Context context) {
        Log.i(TAG, "no push service here, no token");
    }
}
