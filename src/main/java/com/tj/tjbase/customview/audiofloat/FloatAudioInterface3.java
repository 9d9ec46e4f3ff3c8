/*
 * Contract for a floating audio window: create it from a weakly held context, dismiss it, and show
 * or hide it without recreating it.
 */
package com.tj.tjbase.customview.audiofloat;

import android.content.Context;

import java.lang.ref.WeakReference;

public interface FloatAudioInterface3 {

    /**
     * 创建悬浮窗
     */
    void createAppFloat(WeakReference<Context> weakReference);

    /**
     * 取消悬浮窗
     */
    void cancelAppFloat();

    /**
     * 显示业务悬浮窗
     */
    void showAppFloat();

    /**
     * 隐藏业务悬浮窗
     */
    void hideAppFloat();
}
