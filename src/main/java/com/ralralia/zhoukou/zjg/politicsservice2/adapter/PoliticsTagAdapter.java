/*
 * Binds category beans as navigation tags that show the category name. Each bean's isSelect flag
 * is mirrored onto the text and its container, so callers change the flags and refresh the adapter
 * to move the selection.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListBean;

import java.util.List;

/**
 * 导航数据适配器
 */
public class PoliticsTagAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    public PoliticsTagAdapter(List<ListBean> tagList) {
        super(R.layout.politics_recycler_item_tag, tagList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListBean item) {
        TextView tv_list = helper.getView(R.id.tv_list);
        LinearLayout ll_tag = helper.getView(R.id.ll_tag);

        tv_list.setText(item.getCateName());

        // Setting selected on both views keeps the text's and the container's selected states in
        // step, and only a rebind carries a changed flag to the view.
        boolean select = item.isSelect();
        tv_list.setSelected(select);
        ll_tag.setSelected(select);
    }
}
