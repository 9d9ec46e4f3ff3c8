/*
 * Looks up the platform dimension status_bar_height by name and returns it in pixels, or 0 when no
 * resource id is found.
 */
package com.tj.tjbase.utils;

import android.content.Context;

/**
 * 状态栏
 */
public class SystemBarUtils {

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
