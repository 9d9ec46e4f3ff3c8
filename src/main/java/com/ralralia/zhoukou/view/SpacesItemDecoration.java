/*
 * Adds pixel spacing around list items, with the top margin only on the first row.
 */
package com.ralralia.zhoukou.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表条目间距（像素）：每个条目左右和下方留出 space，第一行上方也留出 space
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        // The first row is spanCount items in a grid and one item otherwise; with 3 spans,
        // positions 0 to 2 get a top space and position 3 gets 0.
        int firstRow = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            firstRow = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildLayoutPosition(view);
        // getChildLayoutPosition gives -1 for a view without a position, and such a view gets no
        // top space; the bottom space on every item keeps one space between rows.
        outRect.top = position >= 0 && position < firstRow ? space : 0;
    }
}
