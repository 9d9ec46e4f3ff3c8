/*
 * Reroutes the three non-media items to ShareAndFontSizeUtilCallBack methods; platform shares, and
 * every item when that callback is null, fall through to DialogShare.
 */
package com.tj.basesharelibrary;

import android.app.Activity;

import java.util.List;

/**
 * 分享面板，另有字号、复制链接和新闻卡片
 */
public class DialogShareAndFontSize extends DialogShare {

    private final ShareAndFontSizeUtilCallBack fontSizeCallBack;

    public DialogShareAndFontSize(Activity activity, List<ShareEnum> shareList, ShareAndFontSizeUtilCallBack callBack) {
        super(activity, shareList, callBack);
        this.fontSizeCallBack = callBack;
    }

    @Override
    protected void onShareClick(ShareEnum shareEnum) {
        // With a non-null callback, COPY_LINK calls copyLink instead of the base clipboard copy,
        // and NEWS_CARD and FONT_SIZE never reach customMenu here.
        if (fontSizeCallBack == null || shareEnum.getMedia() != null) {
            super.onShareClick(shareEnum);
        } else if (shareEnum == ShareEnum.FONT_SIZE) {
            fontSizeCallBack.fontSizeChange();
        } else if (shareEnum == ShareEnum.COPY_LINK) {
            fontSizeCallBack.copyLink();
        } else if (shareEnum == ShareEnum.NEWS_CARD) {
            fontSizeCallBack.newsCard();
        }
    }
}
