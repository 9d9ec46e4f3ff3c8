/*
 * Keeps a growing list of RainbowBean and builds each row through RainbowContentTypeFactory from
 * the bean's content type and style code. getItemViewType returns the position, so
 * onCreateViewHolder can find the bean for a view type. Each position also gets its own holder
 * type, so RecyclerView never reuses a holder across positions. On bind, each holder receives this
 * adapter, the video helper and builder, and its bean.
 */
package com.tj.tjbase.rainbow.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 热点新闻区块里的列表：每条按内容类型和样式码建行。
 */
public class NewsHotRainbowListAdapter extends BaseRainbowAdapter {

    protected Context mContext;
    protected List<RainbowBean> contents = new ArrayList<>();

    public NewsHotRainbowListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 追加内容，null 不加
     */
    public void addContents(List<RainbowBean> list) {
        if (list != null) {
            // Appends and redraws the whole list; earlier contents are never cleared here.
            contents.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 类型即位置（见 getItemViewType）
        RainbowBean bean = contents.get(viewType);
        return RainbowContentTypeFactory.getViewHolder(parent, bean.getTypeContent(), bean.getItemType());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder the factory returns must be a BaseRainbowViewHolder, or this cast throws
        // ClassCastException.
        BaseRainbowViewHolder rainbowViewHolder = (BaseRainbowViewHolder) holder;
        // The adapter and helpers are set before setItemData, so they are already in place if
        // binding the data uses them.
        rainbowViewHolder.setAdapter(this);
        rainbowViewHolder.setSmallVideoHelper(getSmallVideoHelper());
        rainbowViewHolder.setGsySmallVideoHelperBuilder(getGsySmallVideoHelperBuilder());
        rainbowViewHolder.setItemData(contents.get(position));
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
