package com.ralralia.zhoukou.utils;

import android.content.Context;

/**
 * View 工具：在 tjbase 的 {@link com.tj.tjbase.utils.ViewUtils} 之上加按名称取应用图片
 */
public class ViewUtils extends com.tj.tjbase.utils.ViewUtils {

    /**
     * 应用自带的图片资源 id，先找 mipmap 再找 drawable；都没有时为 0
     */
    public static int getThemeImgResId(Context context, String name) {
        String packageName = context.getPackageName();
        int id = context.getResources().getIdentifier(name, "mipmap", packageName);
        if (id == 0) {
            id = context.getResources().getIdentifier(name, "drawable", packageName);
        }
        return id;
    }
}
