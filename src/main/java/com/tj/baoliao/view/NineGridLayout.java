/*
 * Lays out up to nine images as a grid. setUrlList replaces the children with one CENTER_CROP
 * ImageView per picture, onMeasure sizes them, and onLayout places each by index at row i / 3 and
 * column i % 3.
 */
package com.tj.baoliao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tj.tjbase.route.tjbaoliao.bean.BLPicBean;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.List;

/**
 * 九宫格图片：最多 9 张，每行 3 张的正方形；只有一张时占满宽度、高度为宽度的一半
 */
public class NineGridLayout extends ViewGroup {

    private static final int MAX = 9;
    private static final int COLUMNS = 3;
    private final int spacing;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Gap between cells: 4dp converted to pixels, e.g. 8 px at density 2.
        spacing = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<BLPicBean> urlList) {
        removeAllViews();
        // A null list leaves the grid empty, and entries past the ninth are ignored.
        for (int i = 0; urlList != null && i < Math.min(MAX, urlList.size()); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtils.loadImage(imageView, urlList.get(i).getUrl());
            addView(imageView);
        }
        requestLayout();
    }

    private int cellSize(int width) {
        // The three columns share the width minus two gaps: width 300 and spacing 8 give (300 -
        // 16) / 3 = 94. A single child takes the full width.
        return getChildCount() == 1 ? width : (width - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = cellSize(width);
        int height;
        if (count == 0) {
            height = 0;
        } else if (count == 1) {
            // A single image is full width and half as tall, e.g. 300 by 150.
            height = width / 2;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            // Rows round up: 5 images give (5 + 2) / 3 = 2 rows, and a height of 2 * 94 + 8 = 196
            // at the sizes above.
            int rows = (count + COLUMNS - 1) / COLUMNS;
            height = rows * cell + (rows - 1) * spacing;
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Index 4 in a 94 px grid with 8 px spacing lands at column 1, row 1, so left = 102
            // and top = 102.
            int left = (i % COLUMNS) * (child.getMeasuredWidth() + spacing);
            int top = (i / COLUMNS) * (child.getMeasuredHeight() + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
