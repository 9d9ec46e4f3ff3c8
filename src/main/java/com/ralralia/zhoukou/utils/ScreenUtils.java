package com.ralralia.zhoukou.utils;

import android.content.Context;

/**
 * 屏幕尺寸：在 tjbase 的 {@link com.tj.tjbase.utils.ScreenUtils} 之上加按 Context 取屏幕宽度
 */
public class ScreenUtils extends com.tj.tjbase.utils.ScreenUtils {

    public static int getScreenWidth(Context context) {
        return com.tj.tjbase.utils.ViewUtils.getScreenWidth(context);
    }
}
