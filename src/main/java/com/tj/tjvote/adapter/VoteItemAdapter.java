/*
 * Lists the options of one vote, lets the user tick them and later shows their counts. Row taps go
 * to check, which keeps a single tick or toggles ticks depending on multiple, and getChecked
 * collects the ticked items. After setShowResult(true), taps are ignored and each row swaps its
 * check icon for a count, a percentage and a progress bar.
 */
package com.tj.tjvote.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjvote.R;
import com.tj.tjvote.bean.VoteItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票选项：可投票时点击选中（单选时只留一项），showResult 后显示票数和比例
 */
public class VoteItemAdapter extends BaseQuickAdapter<VoteItem, BaseViewHolder> {

    private boolean multiple;
    private boolean showResult;

    public VoteItemAdapter() {
        super(R.layout.tjvote_item_vote_option, new ArrayList<>());
        setOnItemClickListener((adapter, view, position) -> check(position));
    }

    public void setMultiple(boolean multiple) {
        this.multiple = multiple;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
        notifyDataSetChanged();
    }

    /**
     * Does nothing in result mode. In single-choice mode every option is cleared first and the
     * tapped one is set, so tapping the same option again keeps it ticked; in multiple mode only
     * the tapped option flips. The whole list is redrawn because a single-choice tap can change
     * other rows.
     */
    private void check(int position) {
        if (showResult) {
            return;
        }
        VoteItem item = getData().get(position);
        if (!multiple) {
            for (VoteItem other : getData()) {
                other.setChecked(false);
            }
        }
        item.setChecked(multiple ? !item.isChecked() : true);
        notifyDataSetChanged();
    }

    /**
     * 选中的选项
     */
    public List<VoteItem> getChecked() {
        List<VoteItem> checked = new ArrayList<>();
        for (VoteItem item : getData()) {
            if (item.isChecked()) {
                checked.add(item);
            }
        }
        return checked;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteItem item) {
        helper.setText(R.id.tv_option_title, item.getTitle());
        helper.setImageResource(R.id.iv_option_check, item.isChecked()
                ? R.drawable.tjvote_option_checked : R.drawable.tjvote_option_unchecked);
        helper.setGone(R.id.iv_option_check, showResult);
        helper.setGone(R.id.ll_option_result, !showResult);
        helper.setText(R.id.tv_option_count, item.getCount() + "票 " + item.getPercent() + "%");
        ProgressBar progressBar = helper.getView(R.id.pb_option);
        // Percentages are counted against voters, so multiple-choice options can exceed 100; the
        // value is capped at 100 for the bar.
        progressBar.setProgress(Math.min(item.getPercent(), 100));
    }
}
