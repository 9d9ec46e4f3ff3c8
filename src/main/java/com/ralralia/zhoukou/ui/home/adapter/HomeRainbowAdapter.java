/*
 * Draws the home page feed of RainbowBean items, using holders from RainbowHomeContentTypeFactory.
 * The holder is chosen by each item's itemColumnType, typeContent and itemType. The view type
 * equals the position, so onCreateViewHolder can index the list by it. setDataList replaces the
 * items and is the only way data enters.
 */
package com.ralralia.zhoukou.ui.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.rainbow.adapter.BaseRainbowAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.factory.RainbowHomeContentTypeFactory;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 ：首页列表adpater
 */

public class HomeRainbowAdapter extends BaseRainbowAdapter{
    private List<RainbowBean> list = new ArrayList<>();

    public HomeRainbowAdapter() {
    }
    /**
     * Copies the items into the adapter's own list, replacing the old ones. A null argument keeps
     * the previous items. This method does not notify RecyclerView of any change.
     */
    public void setDataList(List<RainbowBean> list){
        if (list!=null){
            this.list.clear();
            this.list.addAll(list);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is a position (see getItemViewType), so the item at that index decides which
        // holder the factory builds.
        return RainbowHomeContentTypeFactory.getViewHolder(parent, list.get(viewType).getItemColumnType(), list.get(viewType).getTypeContent(),
                list.get(viewType).getItemType());

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            // Holders are bound once and not reused for other positions.
            holder.setIsRecyclable(false);
        }
        // Only rainbow holders are bound. Any other holder from the factory is left with its
        // inflated content.
        if (holder instanceof BaseRainbowViewHolder) {
            setAdapter(holder, this, position);
        }
    }

    /**
     * Passes this adapter and the base class's video helpers to the holder, then sets the item at
     * this position.
     */
    private void setAdapter(RecyclerView.ViewHolder holder,HomeRainbowAdapter adapter, int position) {
        BaseRainbowViewHolder rainbowViewHolder = (BaseRainbowViewHolder) holder;
        rainbowViewHolder.setAdapter(adapter);
        rainbowViewHolder.setSmallVideoHelper(getSmallVideoHelper());
        rainbowViewHolder.setGsySmallVideoHelperBuilder(getGsySmallVideoHelperBuilder());
        rainbowViewHolder.setItemData(list.get(position));
    }

    @Override
    public int getItemCount() {
        if(list!=null){
            return list.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
     // Gives each row its own view type, which onCreateViewHolder relies on to look up the row's
     // item.
     return position;
    }

}
