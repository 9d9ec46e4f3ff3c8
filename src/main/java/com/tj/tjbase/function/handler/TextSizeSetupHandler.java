/*
 * Lets the user pick one of four body text sizes, each tied to a zoom percentage stored through
 * ConfigKeep. The two arrays are parallel, so the name and the zoom at the same index belong
 * together. The static methods read the saved zoom back as an index or a name.
 */
package com.tj.tjbase.function.handler;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.tj.tjbase.common.ConfigKeep;

/**
 * 正文字号设置：选择后保存为网页缩放比例（ConfigKeep.getTextZoom）
 */
public class TextSizeSetupHandler {

    /**
     * Must stay the same length and order as TEXT_ZOOMS.
     */
    public static final String[] TEXT_SIZE_NAMES = {"小", "标准", "大", "超大"};
    public static final int[] TEXT_ZOOMS = {85, 100, 115, 130};

    private final Context context;
    private final onTextSizeSetupChangeListener listener;

    public TextSizeSetupHandler(Context context, FragmentManager fragmentManager, onTextSizeSetupChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 当前字号在 TEXT_ZOOMS 中的位置，未设置过时为"标准"
     */
    public static int currentIndex() {
        // 100 is used when nothing was saved. A saved 115 returns index 2 ("大"); a value not in
        // the table, such as 90, falls back to index 1 ("标准").
        int zoom = ConfigKeep.getTextZoom(100);
        for (int i = 0; i < TEXT_ZOOMS.length; i++) {
            if (TEXT_ZOOMS[i] == zoom) {
                return i;
            }
        }
        return 1;
    }

    /**
     * 当前字号的名称
     */
    public static String initTextSizeText() {
        return TEXT_SIZE_NAMES[currentIndex()];
    }

    public void openTextSizeSetupDialog() {
        new AlertDialog.Builder(context)
                .setTitle("字号设置")
                .setSingleChoiceItems(TEXT_SIZE_NAMES, currentIndex(), (dialog, which) -> {
                    ConfigKeep.setTextZoom(TEXT_ZOOMS[which]);
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onTextSizeSetupChange(which);
                    }
                })
                .show();
    }

    /**
     * Receives the chosen index into TEXT_ZOOMS and TEXT_SIZE_NAMES.
     */
    public interface onTextSizeSetupChangeListener {
        void onTextSizeSetupChange(int textScaleIndex);
    }
}
