/*
 * Shows the tag chips of a reading-growth row, one TextView per LabelBean. Each chip gets its
 * colours from the bean's labelLayoutId, which DuZheHomeListAdapter sets to the tag's index in the
 * list.
 */
package com.ralralia.zhoukou.ui.duzhe.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.duzhe.bean.LabelBean;

import java.util.List;

public class DuZheLabelAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {
    public DuZheLabelAdapter(@Nullable List<LabelBean> data) {
        super(R.layout.recycler_item_duzhe_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LabelBean item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.getLabelText());
        // Ids 0 to 3 each pick a matching rounded border drawable and text colour. Any other id
        // skips every branch, so the chip keeps the style from its layout or, when recycled, from
        // the label it showed before. For example, a fifth tag gets id 4.
        int labelLayoutId = item.getLabelLayoutId();
        if (labelLayoutId == 0) {
            tvLabel.setBackground(getContext().getResources().getDrawable(R.drawable.shape_round_board_yellow));
            tvLabel.setTextColor(getContext().getResources().getColor(R.color.label_yellow));
        } else if (labelLayoutId == 1) {
            tvLabel.setBackground(getContext().getResources().getDrawable(R.drawable.shape_round_board_red));
            tvLabel.setTextColor(getContext().getResources().getColor(R.color.label_red));
        } else if (labelLayoutId == 2) {
            tvLabel.setBackground(getContext().getResources().getDrawable(R.drawable.shape_round_board_green));
            tvLabel.setTextColor(getContext().getResources().getColor(R.color.label_green));
        } else if (labelLayoutId == 3) {
            tvLabel.setBackground(getContext().getResources().getDrawable(R.drawable.shape_round_board_blue));
            tvLabel.setTextColor(getContext().getResources().getColor(R.color.label_blue));
        }
    }
}
