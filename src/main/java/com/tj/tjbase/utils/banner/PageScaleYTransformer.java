/*
 * Scales each ViewPager page vertically by its distance from the centred slot, correcting for left
 * padding that shifts the centred page's position.
 */
package com.tj.tjbase.utils.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 两侧的页面纵向缩小
 */
public class PageScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        // 页面左边缘相对当前位置的偏移：0 为居中，±1 为两侧
        float offset = Math.min(1f, Math.abs(position - pageOffset(page)));
        // Scale falls linearly from 1 at the centre to 0.85 at one page away or more: an offset of
        // 0.5 gives 1 - 0.15 * 0.5 = 0.925.
        page.setScaleY(1f - (1f - MIN_SCALE) * offset);
    }

    /**
     * 页面比 ViewPager 窄时（露出两侧页面），居中页的 position 不为 0
     */
    private float pageOffset(View page) {
        View parent = (View) page.getParent();
        if (parent instanceof ViewPager) {
            ViewPager pager = (ViewPager) parent;
            int width = pager.getMeasuredWidth() - pager.getPaddingLeft() - pager.getPaddingRight();
            // Left padding of 100 px over 880 px of content gives about 0.114; no ViewPager parent
            // or a zero content width gives 0.
            return width <= 0 ? 0 : (float) pager.getPaddingLeft() / width;
        }
        return 0;
    }
}
