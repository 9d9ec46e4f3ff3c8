/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: its logger.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    public static void printfWarning(String log) {
        Log.w("GSYVideoPlayer", String.valueOf(log));
    }
}
