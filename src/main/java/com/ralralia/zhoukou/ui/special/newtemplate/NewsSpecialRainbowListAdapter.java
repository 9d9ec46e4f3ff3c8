/*
 * Binds rainbow list rows for special-topic pages on top of NewsRainbowListAdapter. It logs each
 * bind and turns off recycling for every bound holder. Rainbow view holders receive this adapter
 * and the item at that position from the total list.
 */
package com.ralralia.zhoukou.ui.special.newtemplate;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.ralralia.zhoukou.ui.news.adapter.NewsRainbowListAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;

/**
 * 专题彩虹列表的适配器
 */
@Deprecated
public class NewsSpecialRainbowListAdapter extends NewsRainbowListAdapter {


    public NewsSpecialRainbowListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.i(this.getClass().getSimpleName(), "onBindViewHolder" + position);
        if (holder != null) {
            // With recycling off, these holders are not reused for other positions.
            holder.setIsRecyclable(false);
        }
        if (holder instanceof BaseRainbowViewHolder) {
            BaseRainbowViewHolder viewHolder = (BaseRainbowViewHolder) holder;
            viewHolder.setAdapter(this);
            // The position indexes getTotalList directly, so it must stay in line with the item
            // count the parent adapter reports.
            viewHolder.setItemData((RainbowBean) getTotalList().get(position));
        }
    }
}
