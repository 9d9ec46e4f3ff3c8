/*
 * Spins the image as a refresh indicator with one lazily built ObjectAnimator on "rotation".
 * refresh() creates it once and starts it only if it is not already running, so repeated calls
 * don't restart the turn. stopRefresh() cancels it and sets the angle back to 0.
 */
package com.ralralia.zhoukou.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 详情页刷新按钮：refresh() 开始旋转，stopRefresh() 停止并回正
 */
public class NewsDetailRefreshView extends AppCompatImageView {

    private ObjectAnimator animator;

    public NewsDetailRefreshView(Context context) {
        super(context);
    }

    public NewsDetailRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsDetailRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refresh() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            // One full 0 to 360 degree turn takes 800 ms at constant speed and repeats until
            // cancelled.
            animator.setDuration(800);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public void stopRefresh() {
        // The null check lets stopRefresh run before refresh was ever called.
        if (animator != null) {
            animator.cancel();
        }
        setRotation(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The endless animator is stopped on detach so it does not keep running after the view
        // leaves the window.
        stopRefresh();
        super.onDetachedFromWindow();
    }
}
