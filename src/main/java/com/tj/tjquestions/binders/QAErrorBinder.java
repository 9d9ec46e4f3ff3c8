/*
 * Binds QAErrorBean cells for BaseQuickAdapter's binder adapter: getLayoutId supplies the cell
 * layout, and convert fills tv_title from title and tv_sub_title from subTitle each time a cell is
 * bound.
 */
package com.tj.tjquestions.binders;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjquestions.R;

/**
 * 答题结果对话框中的一格：上面数值，下面名称
 */
public class QAErrorBinder extends QuickItemBinder<QAErrorBean> {
    @Override
    public void convert(BaseViewHolder holder, QAErrorBean data) {
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_sub_title, data.getSubTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.tjquestions_recycler_item_error;
    }
}
