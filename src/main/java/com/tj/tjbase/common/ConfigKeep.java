/*
 * Static accessors for app settings kept in the SharedPreferences file named by TJBase: download
 * and push switches, a text zoom value, and three reminder timestamps. Each call looks the
 * preferences up again through TJBase, so TJBase must already hold a context before any method
 * here runs. Writes use apply(), which updates the in-memory value at once and saves to disk in
 * the background.
 */
package com.tj.tjbase.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.tj.tjbase.TJBase;

/**
 * 保存在 SharedPreferences（TJBase.withSpFileName）中的设置
 */
public class ConfigKeep {

    private static final String KEY_ALLOW_DOWNLOAD = "allow_download";
    private static final String KEY_ALLOW_PUSH = "allow_push";
    private static final String KEY_TEXT_ZOOM = "text_zoom";
    private static final String KEY_SCAN_REMIND = "scan_remind_time";
    private static final String KEY_SEARCH_VOICE_REMIND = "search_voice_remind_time";
    private static final String KEY_AVATAR_REMIND = "avatar_remind_time";

    private static SharedPreferences sp() {
        TJBase base = TJBase.getInstance();
        return base.getContext().getSharedPreferences(base.getSpFileName(), Context.MODE_PRIVATE);
    }

    /**
     * Not stored in preferences; it is read straight from TJBase on each call.
     */
    public static String getNodeCode() {
        return TJBase.getInstance().getNodeCode();
    }

    public static boolean isAllowDownload(boolean defValue) {
        return sp().getBoolean(KEY_ALLOW_DOWNLOAD, defValue);
    }

    public static void setAllowDownload(boolean allow) {
        sp().edit().putBoolean(KEY_ALLOW_DOWNLOAD, allow).apply();
    }

    public static boolean isAllowPush(boolean defValue) {
        return sp().getBoolean(KEY_ALLOW_PUSH, defValue);
    }

    public static void setAllowPush(boolean allow) {
        sp().edit().putBoolean(KEY_ALLOW_PUSH, allow).apply();
    }

    /**
     * Stored as given with no range check; defValue is returned until setTextZoom has been called
     * once.
     */
    public static int getTextZoom(int defValue) {
        return sp().getInt(KEY_TEXT_ZOOM, defValue);
    }

    public static void setTextZoom(int textZoom) {
        sp().edit().putInt(KEY_TEXT_ZOOM, textZoom).apply();
    }

    /**
     * 权限提醒弹框的确认时间（毫秒），未确认过为 0
     */
    public static long getScanRemindCache() {
        return sp().getLong(KEY_SCAN_REMIND, 0);
    }

    /**
     * Records the current wall-clock time in milliseconds as the moment the reminder was
     * confirmed.
     */
    public static void setScanRemindCache() {
        sp().edit().putLong(KEY_SCAN_REMIND, System.currentTimeMillis()).apply();
    }

    /**
     * Same scheme as the scan reminder, kept under its own key so each reminder is tracked
     * separately.
     */
    public static long getSearchVoiceRemindCache() {
        return sp().getLong(KEY_SEARCH_VOICE_REMIND, 0);
    }

    public static void setSearchVoiceRemindCache() {
        sp().edit().putLong(KEY_SEARCH_VOICE_REMIND, System.currentTimeMillis()).apply();
    }

    public static long getAvatarRemindCache() {
        return sp().getLong(KEY_AVATAR_REMIND, 0);
    }

    public static void setAvatarRemindCache() {
        sp().edit().putLong(KEY_AVATAR_REMIND, System.currentTimeMillis()).apply();
    }
}
