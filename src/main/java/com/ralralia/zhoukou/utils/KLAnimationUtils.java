/*
 * Fades a view in or out from its current alpha with ViewPropertyAnimator.
 */
package com.ralralia.zhoukou.utils;

import android.view.View;

/**
 * 显示/隐藏的渐变动画
 */
public class KLAnimationUtils {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    /**
     * 从当前透明度淡入显示或淡出隐藏 view，重复调用不会闪烁；隐藏后 view 为 INVISIBLE，仍占据原位置
     *
     * @param duration 动画时长，毫秒
     */
    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration) {
        if (state == AnimationState.STATE_SHOW) {
            // The view is made visible before the fade starts, so the fade-in can be seen.
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration);
        } else {
            // Visibility changes only when the fade-out ends, so the view fades first and then
            // stops drawing.
            view.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.INVISIBLE);
                }
            });
        }
    }
}
