/*
 * Keeps the app's context-taking image calls by forwarding them to the tjbase Glide helpers.
 */
package com.ralralia.zhoukou.utils;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载：tjbase 的 {@link com.tj.tjbase.utils.gilde.GlideUtils}，加上应用里带 Context 的两种写法
 */
public class GlideUtils extends com.tj.tjbase.utils.gilde.GlideUtils {

    /**
     * The context is not passed on; loading depends only on the view and the url.
     */
    public static void loaderImage(Context context, String url, ImageView imageView) {
        loadImage(imageView, url);
    }

    /**
     * 圆角图片，radius 以 dp 计
     */
    public static void loaderHanldeRoundImage(Context context, String url, ImageView imageView, int radius) {
        loaderRoundImage(url, imageView, radius);
    }
}
