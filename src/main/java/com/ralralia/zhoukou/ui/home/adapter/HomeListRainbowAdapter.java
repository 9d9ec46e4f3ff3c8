/*
 * Draws the RainbowBean list nested inside a HomeListAdapter news row. Holders come from
 * RainbowContentTypeFactory, chosen by each item's typeContent and itemType. Each position is its
 * own view type, so onCreateViewHolder can look up the item behind the type it is given.
 */
package com.ralralia.zhoukou.ui.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.rainbow.adapter.BaseRainbowAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeListRainbowAdapter extends BaseRainbowAdapter {
    private Context mContext;
    private List<RainbowBean> list = new ArrayList<>();
    public HomeListRainbowAdapter(Context context) {
        this.mContext = context;
    }
    /**
     * Copies the items into the adapter's own list. A null argument keeps the old items. No change
     * is announced here, so HomeListAdapter calls this before attaching the adapter.
     */
    public void setDataList(List<RainbowBean> list) {
        if (list != null) {
            this.list.clear();
            this.list.addAll(list);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType equals the position (see getItemViewType), so it is used as an index to fetch
        // the item that decides the holder class.
        return RainbowContentTypeFactory.getViewHolder(parent, list.get(viewType).getTypeContent(),
                list.get(viewType).getItemType());

    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        setAdapter(holder, this, position);
    }

    /**
     * The cast assumes the factory always returns a BaseRainbowViewHolder. The holder gets this
     * adapter and the base class's video helpers before its item data.
     */
    private void setAdapter(RecyclerView.ViewHolder holder, HomeListRainbowAdapter adapter, int position) {
        BaseRainbowViewHolder rainbowViewHolder = (BaseRainbowViewHolder) holder;
        rainbowViewHolder.setAdapter(adapter);
        rainbowViewHolder.setSmallVideoHelper(getSmallVideoHelper());
        rainbowViewHolder.setGsySmallVideoHelperBuilder(getGsySmallVideoHelperBuilder());
        rainbowViewHolder.setItemData(list.get(position));
    }
    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }
    @Override
    public int getItemViewType(int position) {
        // One type per position means holders are never shared between positions. This also lets
        // onCreateViewHolder recover the item.
        return position;
    }
}
