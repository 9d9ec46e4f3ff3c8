/*
 * Supplies the section layout for FineColumnSectionBean items. convert fills nothing, so each card
 * shows only the layout's own static content.
 */
package com.tj.tjvideo.binders;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjvideo.R;

public class FineColumnSectionBinder extends QuickItemBinder<FineColumnSectionBean> {
    @Override
    public int getLayoutId() {
        return R.layout.tjvideo_item_fine_section;
    }

    @Override
    public void convert(BaseViewHolder holder, FineColumnSectionBean data) {

    }
}
