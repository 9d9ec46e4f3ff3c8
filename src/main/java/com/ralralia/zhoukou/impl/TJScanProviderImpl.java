/*
 * Implements the scan provider: launching starts ScanActivity with a plain explicit Intent and no
 * extras, and init does nothing, so no setup is needed first.
 */
package com.ralralia.zhoukou.impl;

import android.content.Context;
import android.content.Intent;

import com.ralralia.zhoukou.ui.scan.ScanActivity;
import com.tj.tjbase.route.tjscan.TJSacnProvider;

/**
 * 扫一扫模块的服务（注册在 RoutePath.TJ_SCAN）：打开扫码界面
 */
public class TJScanProviderImpl implements TJSacnProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void launchScanActivity(Context context) {
        context.startActivity(new Intent(context, ScanActivity.class));
    }
}
