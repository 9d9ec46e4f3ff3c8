/*
 * Holds one search-history row built from item_search_word. The adapter calls setItemClickListener
 * on each bind to set the word and its tap handler, so the holder keeps only the text view between
 * binds.
 */
package com.ralralia.zhoukou.ui.find.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.adapter.AppFindServiceSearchHistoryAdapter;

/**
 * 服务搜索历史的一行：显示关键词，点击把关键词交给监听
 */
public class AppFindServiceSearchHistoryHolder extends RecyclerView.ViewHolder {
    private TextView tvWord;

    public static AppFindServiceSearchHistoryHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new AppFindServiceSearchHistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_search_word, parent, false));
    }

    public AppFindServiceSearchHistoryHolder(View itemView) {
        super(itemView);
        tvWord = itemView.findViewById(R.id.tv_word);
    }

    /**
     * This must run on every bind: a recycled row otherwise keeps the previous word's click
     * handler. The keyword is captured, so a tap reports the word shown when the row was bound.
     */
    public void setItemClickListener(final String keyword, final AppFindServiceSearchHistoryAdapter.OnItemClickListener listener) {
        tvWord.setText(keyword);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps are ignored.
                if (listener != null) {
                    listener.itemClick(keyword);
                }
            }
        });
    }
}
