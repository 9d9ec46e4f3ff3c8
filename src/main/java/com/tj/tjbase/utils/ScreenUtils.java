/*
 * Converts dp to pixels and reads the screen size from system display metrics.
 */
package com.tj.tjbase.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸
 */
public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds the result: 10 dp at density 2.75 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
