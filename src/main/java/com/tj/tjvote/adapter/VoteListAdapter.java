/*
 * Binds each vote row: the title, the start and end times joined by " ~ ", a status label, and a
 * rounded cover image loaded through GlideUtils.
 */
package com.tj.tjvote.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjvote.R;
import com.tj.tjvote.bean.Vote;

import java.util.ArrayList;

/**
 * 投票列表：题图、标题、起止时间和状态（1 进行中）
 */
public class VoteListAdapter extends BaseQuickAdapter<Vote, BaseViewHolder> {

    public VoteListAdapter() {
        super(R.layout.tjvote_item_vote_list, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, Vote item) {
        helper.setText(R.id.tv_vote_title, item.getTitle());
        helper.setText(R.id.tv_vote_time, item.getStartTime() + " ~ " + item.getEndTime());
        // Only status 1 reads as in progress; any other value, including 0 or unknown ones, is
        // shown as ended.
        helper.setText(R.id.tv_vote_status, item.getStatus() == 1 ? "进行中" : "已结束");
        GlideUtils.loaderRoundImage(item.getImage(), (ImageView) helper.getView(R.id.iv_vote_image), 4);
    }
}
