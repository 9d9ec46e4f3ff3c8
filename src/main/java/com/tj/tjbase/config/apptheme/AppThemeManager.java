/*
 * Stores the theme JSON in TJBase's SharedPreferences file and turns it back into an AppThemeBean
 * with Gson on each read. Nothing is cached: getAppTheme, isCustomTheme and isGrayTheme each read
 * and parse the stored string again, so a new savaAppTheme call shows up on the next read.
 */
package com.tj.tjbase.config.apptheme;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.config.apptheme.ben.AppThemeBean;

/**
 * 系统主题：启动时由系统配置接口保存，之后各界面读取
 */
public class AppThemeManager {

    private static final String KEY_APP_THEME = "app_theme";

    private static final AppThemeManager instance = new AppThemeManager();

    public static AppThemeManager getInstance() {
        return instance;
    }

    private AppThemeManager() {
    }

    private SharedPreferences sp() {
        TJBase base = TJBase.getInstance();
        return base.getContext().getSharedPreferences(base.getSpFileName(), Context.MODE_PRIVATE);
    }

    /**
     * Keeps the raw string without parsing it; bad JSON is only noticed later, when parse returns
     * null.
     */
    public void savaAppTheme(String json) {
        sp().edit().putString(KEY_APP_THEME, json).apply();
    }

    /**
     * 保存的主题，没有时为 null
     */
    public AppThemeBean getAppTheme() {
        return parse(sp().getString(KEY_APP_THEME, ""));
    }

    private AppThemeBean parse(String json) {
        // An empty or absent value means no theme was ever saved.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, AppThemeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean isCustomTheme() {
        AppThemeBean bean = getAppTheme();
        // For example, a stored {"isGray":1} gives false here, because a missing isCustom stays at
        // 0.
        return bean != null && bean.getIsCustom() == 1;
    }

    public boolean isGrayTheme() {
        AppThemeBean bean = getAppTheme();
        return bean != null && bean.getIsGray() == 1;
    }
}
