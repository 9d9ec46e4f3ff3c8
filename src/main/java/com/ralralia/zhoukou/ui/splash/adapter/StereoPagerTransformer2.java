/*
 * ViewPager2 transformer that turns pages about the Y axis like the faces of a cube: the page on
 * the left turns about its right edge, the page on the right turns about its left edge, and the
 * angle comes from a shared interpolator.
 */
package com.ralralia.zhoukou.ui.splash.adapter;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class StereoPagerTransformer2 implements ViewPager2.PageTransformer {
    private static final float MAX_ROTATE_Y = 90.0f;
    /**
     * Maps distance from centre (0 to 1) to 0–90 degrees: below 0.7 the value is scaled by 0.343
     * (0.7 cubed), and from 0.7 it is raised to the fourth power. Both give 0.2401 at 0.7, so the
     * curve has no jump; 0.5 gives about 15.4 degrees and 0.8 about 36.9.
     */
    private static final TimeInterpolator sInterpolator = new TimeInterpolator() {
        @Override
        public float getInterpolation(float input) {
            if (input < 0.7d) {
                input *= (float) Math.pow(0.7d, 3.0d);
            } else {
                input = (float) Math.pow(input, 4.0d);
            }

            return MAX_ROTATE_Y * input;
        }
    };

    /**
     * Pivot for pages left of centre, so it should equal the width each page gets.
     */
    private final float pageWidth;

    public StereoPagerTransformer2(float pageWidth) {
        this.pageWidth = pageWidth;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setPivotY(page.getHeight() / 2);
        // Pages more than one width away on either side are set to 90 degrees about their left
        // edge.
        if (position < -1) {
            page.setPivotX(0);
            page.setRotationY(MAX_ROTATE_Y);
        } else if (position <= 0) {
            page.setPivotX(pageWidth);
            page.setRotationY(-sInterpolator.getInterpolation(-position));
        } else if (position <= 1) {
            page.setPivotX(0);
            page.setRotationY(sInterpolator.getInterpolation(position));
        } else {
            page.setPivotX(0);
            page.setRotationY(MAX_ROTATE_Y);
        }
    }
}
