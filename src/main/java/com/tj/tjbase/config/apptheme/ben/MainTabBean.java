/*
 * Holds one bottom tab as read from the theme JSON. It has setters so tabs can also be built in
 * code, and it lets the tab carry the Fragment it shows.
 */
package com.tj.tjbase.config.apptheme.ben;

import androidx.fragment.app.Fragment;

/**
 * 自定义主题中底部 Tab 的文字、颜色和图标；加入底部栏后还带着它的页面
 */
public class MainTabBean {

    private String text;
    /**
     * Kept as the raw string from the JSON; no color parsing happens here.
     */
    private String textColour;
    private String checkedPicUrl;
    private String uncheckPicUrl;
    // Not part of the theme JSON: set when the tab joins the bottom bar.
    private transient Fragment fragment;

    public String getText() {
        return text;
    }

    public String getTextColour() {
        return textColour;
    }

    public String getCheckedPicUrl() {
        return checkedPicUrl;
    }

    public String getUncheckPicUrl() {
        return uncheckPicUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColour(String textColour) {
        this.textColour = textColour;
    }

    public void setCheckedPicUrl(String checkedPicUrl) {
        this.checkedPicUrl = checkedPicUrl;
    }

    public void setUncheckPicUrl(String uncheckPicUrl) {
        this.uncheckPicUrl = uncheckPicUrl;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * Because the field is transient, Gson and Java serialization both skip it, so a freshly
     * parsed tab has a null fragment.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
