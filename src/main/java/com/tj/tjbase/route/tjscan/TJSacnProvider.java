package com.tj.tjbase.route.tjscan;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 扫一扫模块的服务，实现类注册在 RoutePath.TJ_SCAN
 */
public interface TJSacnProvider extends IBaseProvider {

    /**
     * 扫码界面
     */
    void launchScanActivity(Context context);
}
