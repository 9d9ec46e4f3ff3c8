/*
 * Applies the gray theme to views. It asks AppThemeManager whether the gray theme is on, then
 * either desaturates an ImageView or recolors a TabLayout.
 */
package com.tj.tjbase.config.apptheme;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.tj.tjbase.R;

/**
 * 置灰主题下把图片和 Tab 颜色变灰
 */
public class GrayUitls {

    public static boolean isThemeGrey() {
        return AppThemeManager.getInstance().isGrayTheme();
    }

    /**
     * 置灰主题时去掉图片的饱和度，否则清除滤镜
     */
    public static void setGray(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        if (isThemeGrey()) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 maps every pixel to its gray level while keeping its brightness.
            matrix.setSaturation(0);
            imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            // This also removes any other color filter that was set on the view.
            imageView.clearColorFilter();
        }
    }

    /**
     * 置灰主题时 Tab 的选中文字和指示条用灰色
     */
    public static void setTabLayoutColors(TabLayout tabLayout, Context context) {
        // Outside the gray theme the tab colors are left untouched, not reset.
        if (tabLayout == null || !isThemeGrey()) {
            return;
        }
        int gray = ContextCompat.getColor(context, R.color.tjbase_colorPrimary_gray);
        tabLayout.setSelectedTabIndicatorColor(gray);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.tjbase_text_gray), gray);
    }
}
