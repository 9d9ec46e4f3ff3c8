package com.ralralia.zhoukou.styletype;

import android.text.TextUtils;

/**
 * Template and row styles arrive as strings of digits joined by "_"; their number is the digits
 * run together, so "1_9_1" is 191 and "0_0_1" is 1.
 */
public class StyleType {

    /**
     * 0 for an empty or unreadable style.
     */
    public static int typeTheme(String style) {
        if (TextUtils.isEmpty(style)) {
            return 0;
        }
        try {
            return Integer.parseInt(style.replace("_", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
