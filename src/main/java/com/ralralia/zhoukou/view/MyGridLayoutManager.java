/*
 * A vertical GridLayoutManager with spanCount columns, built through the two-argument constructor.
 */
package com.ralralia.zhoukou.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 应用内网格列表使用的纵向 GridLayoutManager，每行 spanCount 列
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
