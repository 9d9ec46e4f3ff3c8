/*
 * Shows RainbowBean entries as title-only rows in a BaseQuickAdapter list. Each row uses the
 * multi-news layout passed to the superclass, and convert fills one row per item.
 */
package com.tj.tjbase.rainbow.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.List;

/**
 * description ：多图新闻模型
 */
public class RecyclerItemMultiNewsAdapter extends BaseQuickAdapter<RainbowBean, BaseViewHolder> {

    public RecyclerItemMultiNewsAdapter(List<RainbowBean> data) {
        super(R.layout.recycler_item_rainbow_multi_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RainbowBean item) {
        // This is set before the null check, so every holder is kept out of RecyclerView's reuse
        // pool, including holders for null items.
        helper.setIsRecyclable(false);
        if (item == null){
            return;
        }
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());
    }
}
