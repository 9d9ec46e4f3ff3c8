/*
 * RecyclerView adapter for a list of RainbowBean rows, letting RainbowContentTypeFactory build a
 * holder from each row's content type and item type. Rows live in totalList, which setTotalList
 * replaces wholesale; binding hands each BaseRainbowViewHolder this adapter, the inherited
 * small-video helpers and its bean.
 */
package com.ralralia.zhoukou.ui.news.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.rainbow.adapter.BaseRainbowAdapter;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.rainbow.viewholder.BaseRainbowViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻的彩虹列表：每行按内容类型和样式由 RainbowContentTypeFactory 建行
 */
public class NewsRainbowListAdapter extends BaseRainbowAdapter {

    protected Context context;
    /**
     * Typed as Object but filled only with RainbowBean values through setTotalList; the casts in
     * onCreateViewHolder and onBindViewHolder rely on that.
     */
    private final List<Object> totalList = new ArrayList<>();

    public NewsRainbowListAdapter(Context context) {
        this.context = context;
    }

    public List<Object> getTotalList() {
        return totalList;
    }

    /**
     * 换掉全部行；null 时清空
     */
    public void setTotalList(List<? extends RainbowBean> list) {
        // Copies the items into the adapter's own list, so later changes to the caller's list do
        // not show here; no notify call is made in this method.
        totalList.clear();
        if (list != null) {
            totalList.addAll(list);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 类型即位置（见 getItemViewType）
        RainbowBean bean = (RainbowBean) totalList.get(viewType);
        return RainbowContentTypeFactory.getViewHolder(parent, bean.getTypeContent(), bean.getItemType());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseRainbowViewHolder) {
            BaseRainbowViewHolder viewHolder = (BaseRainbowViewHolder) holder;
            viewHolder.setAdapter(this);
            viewHolder.setSmallVideoHelper(getSmallVideoHelper());
            viewHolder.setGsySmallVideoHelperBuilder(getGsySmallVideoHelperBuilder());
            viewHolder.setItemData((RainbowBean) totalList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return totalList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder built for one row is never recycled
        // into another row.
        return position;
    }
}
