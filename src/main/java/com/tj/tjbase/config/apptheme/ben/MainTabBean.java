package com.tj.tjbase.config.apptheme.ben;

/**
 * 自定义主题中底部 Tab 的文字、颜色和图标
 */
public class MainTabBean {

    private String text;
    private String textColour;
    private String checkedPicUrl;
    private String uncheckPicUrl;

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
}
