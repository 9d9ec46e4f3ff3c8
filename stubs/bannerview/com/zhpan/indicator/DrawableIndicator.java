// Stand-in for the ViewPagerIndicator library (com.zhpan.indicator), which no registry serves.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zhpan.indicator.base.IIndicator;

/**
 * A row of drawables, one per page: the checked drawable for the selected page, the normal one for
 * the others, {@link #setIndicatorGap gap} pixels apart.
 */
public class DrawableIndicator extends View implements IIndicator {

    private Drawable normalDrawable;
    private Drawable checkedDrawable;
    private int gap;
    private int normalWidth, normalHeight, checkedWidth, checkedHeight;
    private int pageSize;
    private int currentPosition;

    public DrawableIndicator(Context context) {
        this(context, null);
    }

    public DrawableIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableIndicator setIndicatorGap(int gap) {
        this.gap = gap;
        requestLayout();
        return this;
    }

    public DrawableIndicator setIndicatorDrawable(int normalDrawableRes, int checkedDrawableRes) {
        normalDrawable = ContextCompat.getDrawable(getContext(), normalDrawableRes);
        checkedDrawable = ContextCompat.getDrawable(getContext(), checkedDrawableRes);
        invalidate();
        return this;
    }

    public DrawableIndicator setIndicatorSize(int normalWidth, int normalHeight, int checkedWidth, int checkedHeight) {
        this.normalWidth = normalWidth;
        this.normalHeight = normalHeight;
        this.checkedWidth = checkedWidth;
        this.checkedHeight = checkedHeight;
        requestLayout();
        return this;
    }

    @Override
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
        if (currentPosition >= pageSize) {
            currentPosition = 0;
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (pageSize > 0) {
            width = normalWidth * (pageSize - 1) + checkedWidth + gap * (pageSize - 1);
        }
        int height = Math.max(normalHeight, checkedHeight);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int maxHeight = Math.max(normalHeight, checkedHeight);
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            Drawable drawable = checked ? checkedDrawable : normalDrawable;
            int w = checked ? checkedWidth : normalWidth;
            int h = checked ? checkedHeight : normalHeight;
            if (drawable != null) {
                int top = getPaddingTop() + (maxHeight - h) / 2;
                drawable.setBounds(left, top, left + w, top + h);
                drawable.draw(canvas);
            }
            left += w + gap;
        }
    }
}
