/*
 * A ViewPager whose swiping can be switched off through setCanScroll.
 */
package com.ralralia.zhoukou.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的 ViewPager；关闭后只能通过 setCurrentItem 翻页
 */
public class MyViewPager extends ViewPager {

    private boolean canScroll = true;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With canScroll false, both intercept and touch handling answer false: the pager never
        // claims a gesture, and its children still get their touches.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also means the pager does not consume touches that reach it
        // directly.
        return canScroll && super.onTouchEvent(ev);
    }
}
