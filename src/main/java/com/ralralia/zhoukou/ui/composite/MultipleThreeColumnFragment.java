/*
 * Grid of a column's subcolumns that replaces the parent's list layout with three columns once the
 * parent has set up its view; everything else is inherited.
 */
package com.ralralia.zhoukou.ui.composite;

import android.os.Bundle;
import android.view.View;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.view.LoadMoreRecyclerView;
import com.ralralia.zhoukou.view.MyGridLayoutManager;

/**
 * 三列的多栏目宫格：栏目的子栏目，点一格打开该子栏目的内容列表
 */
public class MultipleThreeColumnFragment extends MultipleColumnFragment {

    public static MultipleThreeColumnFragment newInstance(int columnId) {
        MultipleThreeColumnFragment fragment = new MultipleThreeColumnFragment();
        fragment.setColumnId(columnId);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoadMoreRecyclerView recyclerView = view.findViewById(R.id.loadmore_recycler_view);
        // Runs after super.onViewCreated, so this layout manager replaces any the parent set.
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 3));
    }
}
