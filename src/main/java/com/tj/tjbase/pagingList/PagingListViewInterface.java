/*
 * The four methods mirror RecyclerView.Adapter's, so an adapter can forward each call one to one
 * to the page; the page's default row type is 0.
 */
package com.tj.tjbase.pagingList;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页列表页面对它的 adapter 提供的行：行数、类型、建行和绑定（BaseRainbowPagingListAdapter 转给它）。
 */
public interface PagingListViewInterface {

    int getItemCount();

    int getItemViewType(int position);

    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(RecyclerView.ViewHolder holder, int position);
}
