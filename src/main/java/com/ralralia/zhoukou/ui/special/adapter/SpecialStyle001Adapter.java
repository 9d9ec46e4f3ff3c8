/*
 * Shows a list of Column entries as tabs, each row displaying the column's name and marking it
 * selected according to the item's own selection flag.
 */
package com.ralralia.zhoukou.ui.special.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Column;

import java.util.List;

/**
 * 专题样式1用的adapter
 */
public class SpecialStyle001Adapter extends BaseQuickAdapter<Column, BaseViewHolder> {

    public SpecialStyle001Adapter(List<Column> data) {
        super(R.layout.tab_special_sytle_001_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Column item) {
        TextView name = baseViewHolder.getView(R.id.tab_txt);
        name.setText(item.getName());

        // Selection comes only from the item, so changing the highlighted tab means updating the
        // Column flags and rebinding the rows.
        name.setSelected(item.isSelect());
    }
}
