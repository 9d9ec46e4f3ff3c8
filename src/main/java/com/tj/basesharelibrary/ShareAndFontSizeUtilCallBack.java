/*
 * DialogShareAndFontSize calls one of these for FONT_SIZE, COPY_LINK and NEWS_CARD taps.
 */
package com.tj.basesharelibrary;

/**
 * 分享并设置字号面板的回调
 */
public interface ShareAndFontSizeUtilCallBack extends ShareUtilCallBack {

    void fontSizeChange();

    void copyLink();

    void newsCard();
}
