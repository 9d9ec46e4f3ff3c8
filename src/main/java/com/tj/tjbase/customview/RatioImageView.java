/*
 * JImageView whose height follows its width once both weights are positive. Either setter triggers
 * a new layout pass.
 */
package com.tj.tjbase.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 按 horizontalWeight:verticalWeight 的宽高比测量高度的图片
 */
public class RatioImageView extends JImageView {

    private int horizontalWeight = 0;
    private int verticalWeight = 0;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalWeight(int horizontalWeight) {
        this.horizontalWeight = horizontalWeight;
        requestLayout();
    }

    public void setVerticalWeight(int verticalWeight) {
        this.verticalWeight = verticalWeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With either weight at 0, which is the default, normal ImageView measuring applies.
        if (horizontalWeight > 0 && verticalWeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Integer math truncates: a width of 300 with weights 16:9 gives 2700 / 16 = 168.
            int height = width * verticalWeight / horizontalWeight;
            // The height spec is ignored in this branch.
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
