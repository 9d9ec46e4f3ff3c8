/*
 * DialogShare checks for this type before passing on non-media items other than COPY_LINK.
 */
package com.tj.basesharelibrary;

/**
 * 分享结果，以及分享面板中不属于第三方平台的菜单项（如新闻卡片）的点击
 */
public interface ShareUtilCustomMeanCallBack extends ShareUtilCallBack {

    void customMenu(ShareEnum shareEnum);
}
