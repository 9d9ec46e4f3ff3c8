/*
 * Binds each submitted work to a row that shows its title, its activity, its review state, its
 * vote count and its creation time.
 */
package com.tj.tjhuodong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjhuodong.R;
import com.tj.tjhuodong.bean.ApplyForm;

import java.util.ArrayList;

/**
 * 我的活动作品：作品名、所属活动、审核状态、票数和提交时间
 */
public class HuodongWorkAdapter extends BaseQuickAdapter<ApplyForm, BaseViewHolder> {

    public HuodongWorkAdapter() {
        super(R.layout.tjhuodong_item_work, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyForm item) {
        helper.setText(R.id.tv_title, item.getWorkName());
        helper.setText(R.id.tv_activity, item.getActivityName());
        // Only checkStatus 1 reads as approved; every other value, 0 included, shows as pending.
        helper.setText(R.id.tv_profile, item.getCheckStatus() == 1 ? "审核通过" : "待审核");
        // Adds the 票 suffix to the count, so 12 shows as "12票".
        helper.setText(R.id.tv_count, item.getVoteCount() + "票");
        helper.setText(R.id.tv_time, item.getCreationTime());
    }
}
