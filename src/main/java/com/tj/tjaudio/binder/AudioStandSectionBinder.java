/*
 * Renders a section title row in a multi-type list, using its own layout and putting the bean's
 * section name into the title view.
 */
package com.tj.tjaudio.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjaudio.R;
import com.tj.tjaudio.bean.AudioStandSectionBean;

/**
 * 分组标题行
 */
public class AudioStandSectionBinder extends QuickItemBinder<AudioStandSectionBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjaudio_item_stand_section;
    }

    @Override
    public void convert(BaseViewHolder holder, AudioStandSectionBean data) {
        // The text is written on every bind because a recycled holder may still show another
        // section's name.
        holder.setText(R.id.tv_section_name, data.getSectionName());
    }
}
