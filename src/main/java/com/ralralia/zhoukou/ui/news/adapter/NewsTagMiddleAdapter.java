/*
 * Same tag strip as NewsTagAdapter, only inflating the centered row layout; its listener interface
 * adds nothing to the parent's.
 */
package com.ralralia.zhoukou.ui.news.adapter;

import com.ralralia.zhoukou.R;

/**
 * 居中样式的二级栏目标签，选中的标签高亮；点标签时通知页面切换到该栏目
 */
public class NewsTagMiddleAdapter extends NewsTagAdapter {

    public NewsTagMiddleAdapter(ItemClickListener itemClickListener) {
        super(itemClickListener, R.layout.item_news_tag_middle);
    }

    public interface ItemClickListener extends NewsTagAdapter.ItemClickListener {
    }
}
