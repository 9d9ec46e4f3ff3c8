/*
 * Reads the device's ANDROID_ID and checks whether the WeChat or Alipay apps are installed, with
 * both checks sharing one package-manager lookup.
 */
package com.tj.tjbase.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * 设备信息
 */
public class DeviceUtils {

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isWeChatAppInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, so a lookup that succeeds
     * means the app is installed.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
