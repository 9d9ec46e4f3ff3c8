/*
 * Loads a typeface from the app's assets by file name and falls back to Typeface.DEFAULT when
 * creating it throws, so callers always get a usable font.
 */
package com.tj.tjbase.font;

import android.graphics.Typeface;

import com.tj.tjbase.TJBase;

/**
 * 字体：从 assets 读取 TJBase.withFontType 给出的字体文件，读取失败时用系统默认字体
 */
public class FontsManage {

    public static Typeface getFont(String fontName) {
        try {
            // The name is a path relative to the assets root, and TJBase must already hold a
            // context.
            return Typeface.createFromAsset(TJBase.getInstance().getContext().getAssets(), fontName);
        } catch (Exception e) {
            e.printStackTrace();
            return Typeface.DEFAULT;
        }
    }
}
