/*
 * Each constant carries the dialog label, an icon resource and a target SHARE_MEDIA. DialogShare
 * shows the constants in the order of its list and dispatches on getMedia, so five of them share
 * through a platform.
 */
package com.tj.basesharelibrary;

import com.tj.tjbase.R;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享面板的菜单项；media 为 null 的是自定义菜单
 */
public enum ShareEnum {

    WECHAT("微信", R.drawable.basesharelibrary_ic_wechat, SHARE_MEDIA.WEIXIN),
    WECHAT_CIRCLE("朋友圈", R.drawable.basesharelibrary_ic_wechat_circle, SHARE_MEDIA.WEIXIN_CIRCLE),
    QQ("QQ", R.drawable.basesharelibrary_ic_qq, SHARE_MEDIA.QQ),
    QZONE("QQ空间", R.drawable.basesharelibrary_ic_qzone, SHARE_MEDIA.QZONE),
    SINA("微博", R.drawable.basesharelibrary_ic_sina, SHARE_MEDIA.SINA),
    /**
     * The last three have null media, so the dialog code handles them by identity: COPY_LINK in
     * DialogShare, and all three in DialogShareAndFontSize.
     */
    NEWS_CARD("新闻卡片", R.drawable.basesharelibrary_ic_news_card, null),
    COPY_LINK("复制链接", R.drawable.basesharelibrary_ic_copy_link, null),
    FONT_SIZE("字体大小", R.drawable.basesharelibrary_ic_font_size, null);

    private final String label;
    private final int iconResId;
    private final SHARE_MEDIA media;

    ShareEnum(String label, int iconResId, SHARE_MEDIA media) {
        this.label = label;
        this.iconResId = iconResId;
        this.media = media;
    }

    public String getLabel() {
        return label;
    }

    public int getIconResId() {
        return iconResId;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }
}
