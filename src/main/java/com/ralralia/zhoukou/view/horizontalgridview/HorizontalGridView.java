package com.ralralia.zhoukou.view.horizontalgridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.HorizontalScrollView;

/**
 * A grid of `rows` rows that scrolls sideways, with `columns` cells across the visible width.
 * Cells are filled row by row; a tap reports the cell's position in the adapter.
 */
public class HorizontalGridView extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(GridView parent, View view, int position);
    }

    private final GridView gridView;
    private OnItemClickListener onItemClickListener;

    public HorizontalGridView(Context context) {
        this(context, null);
    }

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The scroll view leaves the width open: the grid takes the width setAdapter gives it, and
        // its full height, so every column and row shows.
        gridView = new GridView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = getLayoutParams().width;
                super.onMeasure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        gridView.setSelector(android.R.color.transparent);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(gridView, view, position);
            }
        });
        addView(gridView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(AbsGridAdapter<?> adapter, int rows, int columns) {
        int count = adapter.getCount();
        int numColumns = Math.max(1, (count + rows - 1) / rows);
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int columnWidth = width / columns;
        gridView.setNumColumns(numColumns);
        gridView.setColumnWidth(columnWidth);
        ViewGroup.LayoutParams lp = gridView.getLayoutParams();
        lp.width = columnWidth * numColumns;
        gridView.setLayoutParams(lp);
        gridView.setAdapter(adapter);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
