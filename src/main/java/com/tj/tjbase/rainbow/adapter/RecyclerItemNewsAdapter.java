/*
 * Shows RainbowBean entries as title-only rows in a BaseQuickAdapter list. Each row uses the news
 * layout given to the superclass, and convert fills one row per item.
 */
package com.tj.tjbase.rainbow.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.List;

/**
 * description ：科普新闻模型
 */
public class RecyclerItemNewsAdapter extends BaseQuickAdapter<RainbowBean, BaseViewHolder> {

    public RecyclerItemNewsAdapter(List<RainbowBean> data) {
        super(R.layout.recycler_item_rainbow_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RainbowBean item) {
        // This runs before the null check, so no holder from this adapter is ever recycled,
        // including holders bound to null items.
        helper.setIsRecyclable(false);
        if (item == null){
            return;
        }
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getTitle());

    }
}
