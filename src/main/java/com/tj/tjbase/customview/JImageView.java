/*
 * ImageView that follows the gray theme only after setsupportGray(true) has been called.
 * Subclasses such as CircleImageView and RatioImageView inherit this behavior.
 */
package com.tj.tjbase.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tj.tjbase.config.apptheme.GrayUitls;

/**
 * 支持置灰主题的 ImageView：setsupportGray(true) 后按主题置灰（默认不置灰）
 */
public class JImageView extends AppCompatImageView {

    private boolean supportGray = false;

    public JImageView(Context context) {
        super(context);
    }

    public JImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setsupportGray(boolean supportGray) {
        this.supportGray = supportGray;
        if (supportGray) {
            GrayUitls.setGray(this);
        } else {
            // Turning support off removes any color filter, not just the gray one.
            clearColorFilter();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplied on every attach, so a theme change made since the last attach is picked up.
        if (supportGray) {
            GrayUitls.setGray(this);
        }
    }
}
