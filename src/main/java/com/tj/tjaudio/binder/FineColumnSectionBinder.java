/*
 * Binds the featured-area header row. The title text lives in the layout itself, so the bean
 * carries nothing to show.
 */
package com.tj.tjaudio.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjaudio.R;
import com.tj.tjaudio.bean.FineColumnSectionBean;

/**
 * 精品专区的标题行，标题写在布局中
 */
public class FineColumnSectionBinder extends QuickItemBinder<FineColumnSectionBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjaudio_item_fine_section;
    }

    /**
     * Left empty on purpose: the row looks the same whatever data is bound.
     */
    @Override
    public void convert(BaseViewHolder holder, FineColumnSectionBean data) {

    }
}
