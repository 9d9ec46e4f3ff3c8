// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry serves.
package com.bigkoo.convenientbanner.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The banner's pager; a person can swipe it unless {@link #setCanScroll(boolean)} turns that off.
 */
public class CBLoopViewPager extends ViewPager {

    private boolean canScroll = true;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }
}
