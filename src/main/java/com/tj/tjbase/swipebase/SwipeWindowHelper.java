/*
 * Implements swipe-back for a window: its owner feeds touch events to processTouchEvent, which
 * slides the decor view with the finger and, on release, finishes the Activity or animates the
 * view back. A gesture counts only if it starts in the left edge strip and the
 * OnGetActivityLifecycleHelper callback reports a previous Activity; until that callback is set,
 * no swipe starts. The tracking, dragging and downX fields carry state between the events of one
 * gesture.
 */
package com.tj.tjbase.swipebase;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import com.tj.tjbase.helper.ActivityLifecycleHelper;

/**
 * 侧滑返回：从屏幕左边缘向右拖动界面，超过三分之一宽度时关闭当前 Activity；
 * 下面没有其他界面时不处理
 */
public class SwipeWindowHelper {

    private static final int EDGE_DP = 24;

    private final Window window;
    private final float edgeSize;
    private final int touchSlop;
    private OnGetActivityLifecycleHelper onGetActivityLifecycleHelper;
    private boolean tracking;
    private boolean dragging;
    private float downX;

    public SwipeWindowHelper(Window window) {
        this.window = window;
        Context context = window.getContext();
        // Edge strip width in pixels: at density 3.0, 24 dp gives 72 px.
        edgeSize = EDGE_DP * context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnGetActivityLifecycleHelper(OnGetActivityLifecycleHelper onGetActivityLifecycleHelper) {
        this.onGetActivityLifecycleHelper = onGetActivityLifecycleHelper;
    }

    private boolean hasPreActivity() {
        if (onGetActivityLifecycleHelper == null) {
            return false;
        }
        ActivityLifecycleHelper helper = onGetActivityLifecycleHelper.getActivityLifecycleHelper();
        return helper != null && helper.getPreActivity() != null;
    }

    /**
     * @return 是否消耗了该事件
     */
    public boolean processTouchEvent(MotionEvent event) {
        View content = window.getDecorView();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on down lets child views still receive the gesture; it is
                // claimed only once dragging starts.
                tracking = event.getX() < edgeSize && hasPreActivity();
                dragging = false;
                downX = event.getX();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    return false;
                }
                float dx = event.getX() - downX;
                // Dragging starts after the finger passes the slop: with slop 24 and down at x=10,
                // a move to x=30 is ignored, while a move to x=50 starts dragging at 40 px.
                if (!dragging && dx > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Clamped so moving left of the start point never shifts the view past its
                    // resting place.
                    content.setTranslationX(Math.max(0, dx));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                tracking = false;
                dragging = false;
                if (!wasDragging) {
                    return false;
                }
                // Finishes past a third of the width, for example 360 px on a 1080 px view;
                // otherwise, or when the context is not an Activity, the view springs back.
                if (content.getTranslationX() > content.getWidth() / 3f && window.getContext() instanceof Activity) {
                    ((Activity) window.getContext()).finish();
                } else {
                    content.animate().translationX(0).start();
                }
                return true;
            default:
                return tracking && dragging;
        }
    }

    public interface OnGetActivityLifecycleHelper {
        ActivityLifecycleHelper getActivityLifecycleHelper();
    }
}
