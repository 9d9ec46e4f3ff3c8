/*
 * Row holder that binds no views and only keeps a context handed in after construction.
 */
package com.ralralia.zhoukou.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 首页栏目列表里频道那一格（home_column_viewpager），只持有页面的上下文
 */
public class HomeChannelViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setContext is called.
     */
    private Context context;

    public HomeChannelViewHolder(View itemView) {
        super(itemView);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
