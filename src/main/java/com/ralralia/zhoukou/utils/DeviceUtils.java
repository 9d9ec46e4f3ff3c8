/*
 * Adds getScreenWidth(Context) to the tjbase device utilities by delegating to the tjbase
 * ViewUtils.
 */
package com.ralralia.zhoukou.utils;

import android.content.Context;

/**
 * 设备信息：在 tjbase 的 {@link com.tj.tjbase.utils.DeviceUtils} 之上加屏幕宽度
 */
public class DeviceUtils extends com.tj.tjbase.utils.DeviceUtils {

    public static int getScreenWidth(Context context) {
        return com.tj.tjbase.utils.ViewUtils.getScreenWidth(context);
    }
}
