/*
 * Binds each activity to a list row that shows its name, time span, status text, participant count
 * and a rounded picture.
 */
package com.tj.tjhuodong.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjhuodong.R;
import com.tj.tjhuodong.bean.HuodongBean;

import java.util.ArrayList;

/**
 * 活动列表：题图、名称、时间、状态和参与人数
 */
public class HuodongListAdapter extends BaseQuickAdapter<HuodongBean, BaseViewHolder> {

    public HuodongListAdapter() {
        // Starts from an empty mutable list, which the list screen later fills through setList and
        // addData.
        super(R.layout.tjhuodong_item_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, HuodongBean item) {
        helper.setText(R.id.tv_title, item.getActivityName());
        // The times are shown exactly as the server sent them, joined with " ~ " and not
        // reformatted.
        helper.setText(R.id.tv_time, item.getStartTime() + " ~ " + item.getEndTime());
        helper.setText(R.id.tv_status, item.getStatusText());
        helper.setText(R.id.tv_count, item.getParticipantsNumber() + "人参与");
        GlideUtils.loaderRoundImage(item.getPictureUrl(), (ImageView) helper.getView(R.id.iv_picture), 4);
    }
}
