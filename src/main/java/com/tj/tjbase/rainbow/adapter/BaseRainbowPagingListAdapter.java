/*
 * Forwarding adapter: each of the four RecyclerView.Adapter calls goes unchanged to the
 * PagingListViewInterface given at construction. The paged fragment subclass therefore decides row
 * count, types and views, and this class adds only the video helper storage inherited from
 * BaseRainbowAdapter.
 */
package com.tj.tjbase.rainbow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.pagingList.PagingListViewInterface;

/**
 * 分页列表的彩虹 adapter：行数、行的类型、建行和绑定都交给分页列表页面（PagingListViewInterface）。
 */
public class BaseRainbowPagingListAdapter extends BaseRainbowAdapter {

    /**
     * Fixed at construction; every adapter call goes through it, so a null value would make each
     * of them throw.
     */
    private final PagingListViewInterface pagingListViewInterface;

    public BaseRainbowPagingListAdapter(PagingListViewInterface pagingListViewInterface) {
        this.pagingListViewInterface = pagingListViewInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return pagingListViewInterface.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        pagingListViewInterface.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return pagingListViewInterface.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return pagingListViewInterface.getItemViewType(position);
    }
}
