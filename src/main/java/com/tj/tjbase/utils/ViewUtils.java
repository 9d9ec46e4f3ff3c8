/*
 * Pixel helpers built on the Context's DisplayMetrics, plus a method that sets a view's height
 * from a width-to-height ratio and a six-character truncation.
 */
package com.tj.tjbase.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 尺寸换算与按比例设置 View 高度
 */
public class ViewUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 宽度铺满屏幕，高度按 width:height 计算
     */
    public static void setViewRate(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int screenWidth = getScreenWidth(view.getContext());
        // Without layout params the view gets the screen width and the ratio height; otherwise
        // only height changes, based on an explicit pixel width or, for MATCH_PARENT or
        // WRAP_CONTENT (negative values), the screen width. Example: 16:9 on a 1080 px screen
        // gives 1080 * 9 / 16 = 607. width must be non-zero.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(screenWidth, screenWidth * height / width);
        } else {
            lp.height = lp.width > 0 ? lp.width * height / width : screenWidth * height / width;
        }
        view.setLayoutParams(lp);
    }

    /**
     * 超过6个字时截取前6个字
     */
    public static String subString2Six(String text) {
        // Null and strings of six or fewer chars come back as they are; "abcdefgh" becomes
        // "abcdef".
        if (text != null && text.length() > 6) {
            return text.substring(0, 6);
        }
        return text;
    }
}
