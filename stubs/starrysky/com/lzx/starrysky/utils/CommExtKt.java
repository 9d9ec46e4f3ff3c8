/*
 * Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: its time text.
 */
package com.lzx.starrysky.utils;

import java.util.Locale;

public class CommExtKt {

    /** Milliseconds as "mm:ss" ("00:00" for none). */
    public static String formatTime(long time) {
        long seconds = Math.max(0, time) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
