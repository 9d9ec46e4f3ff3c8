/*
 * Gson fills these fields straight from the theme JSON. There are no setters, and any field
 * missing from the JSON keeps its default: 0 for the flags and null for the rest.
 */
package com.tj.tjbase.config.apptheme.ben;

import java.util.List;

/**
 * 系统主题：isCustom 为 1 时使用自定义图片和 Tab，isGray 为 1 时界面置灰
 */
public class AppThemeBean {

    private int isCustom;
    private int isGray;
    private String topPictureUrl;
    private String pullPictureUrl;
    private List<MainTabBean> appTabsArr;

    public int getIsCustom() {
        return isCustom;
    }

    public int getIsGray() {
        return isGray;
    }

    public String getTopPictureUrl() {
        return topPictureUrl;
    }

    public String getPullPictureUrl() {
        return pullPictureUrl;
    }

    public List<MainTabBean> getAppTabsArr() {
        return appTabsArr;
    }
}
