/*
 * Thin wrappers over android.util.Log for the info and debug levels.
 */
package com.ralralia.zhoukou.utils;

import android.util.Log;

/**
 * 日志
 */
public class L {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
