/*
 * Eager singleton that writes the system config JSON under the key system_config, in the same
 * SharedPreferences file as the other settings.
 */
package com.tj.tjbase.config.uploadfile;

import android.content.Context;

import com.tj.tjbase.TJBase;

/**
 * 系统配置（系统配置接口的 extre 节点），保存在本地
 */
public class ConfigManager {

    private static final String KEY_CONFIG = "system_config";

    private static final ConfigManager instance = new ConfigManager();

    public static ConfigManager getInstance() {
        return instance;
    }

    private ConfigManager() {
    }

    /**
     * Stored as-is with apply(); the string is not parsed or checked.
     */
    public void savaConfig(String json) {
        TJBase base = TJBase.getInstance();
        base.getContext().getSharedPreferences(base.getSpFileName(), Context.MODE_PRIVATE)
                .edit().putString(KEY_CONFIG, json).apply();
    }
}
