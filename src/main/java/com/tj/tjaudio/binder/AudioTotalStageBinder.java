/*
 * Renders the row that shows how many issues a column has, using a formatted string resource
 * filled with the bean's total.
 */
package com.tj.tjaudio.binder;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjaudio.R;
import com.tj.tjaudio.bean.AudioTotalStageBean;

/**
 * 栏目列表的总期数行："共N期"
 */
public class AudioTotalStageBinder extends QuickItemBinder<AudioTotalStageBean> {

    @Override
    public int getLayoutId() {
        return R.layout.tjaudio_item_total_stage;
    }

    @Override
    public void convert(BaseViewHolder holder, AudioTotalStageBean data) {
        // The total fills the format slot of tjaudio_total_stage, so a total of 12 gives that
        // string with 12 in its place. The resource must keep a matching placeholder.
        holder.setText(R.id.tv_total_stage, getContext().getString(R.string.tjaudio_total_stage, data.getTotal()));
    }
}
