/*
 * Binds one UserLotteryRecordBean per position. Status 1 decides whether the award text, rule and
 * image appear. A tap passes the holder's current adapter position to an optional listener.
 */
package com.tj.tjuser.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjuser.R;
import com.tj.tjuser.bean.UserLotteryRecordBean;
import com.tj.tjuser.listeners.MyOnItemClickListener;

import java.util.List;

/**
 * 抽奖记录列表：活动名、抽奖时间、奖品图、奖项和领奖说明；未中奖的只显示「未中奖」
 */
public class UserLotteryListAdapter extends RecyclerView.Adapter<UserLotteryListAdapter.ViewHolder> {

    private final Context context;
    private final List<UserLotteryRecordBean> list;
    /**
     * The listener is optional and is read at click time, so it can be set after the list is
     * shown; taps do nothing while it is null.
     */
    private MyOnItemClickListener listener;

    public UserLotteryListAdapter(Context context, List<UserLotteryRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setListener(MyOnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.tjuser_item_lottery_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so binding only happens when the list exists.
        UserLotteryRecordBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getStartTime());
        // Only status 1 counts as won; every other value is shown as not won.
        boolean won = bean.getStatus() == 1;
        // For example, awardName "一等奖" and award "耳机" give "一等奖：耳机".
        holder.tvAward.setText(won ? bean.getAwardName() + "：" + bean.getAward() : "未中奖");
        // The rule row is visible only for a won record with non-empty rule text. The text is
        // still set every time, so a recycled view never keeps an old rule.
        holder.tvRule.setVisibility(won && !TextUtils.isEmpty(bean.getAwardRule()) ? View.VISIBLE : View.GONE);
        holder.tvRule.setText(bean.getAwardRule());
        // Visibility is set on every bind, and the image is loaded only for won records, so
        // recycled rows never show a stale prize picture.
        holder.ivAward.setVisibility(won ? View.VISIBLE : View.GONE);
        if (won) {
            GlideUtils.loadImage(holder.ivAward, bean.getResourceUrl());
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time so it stays right after inserts or removes.
                // It is RecyclerView.NO_POSITION (-1) if the item is already gone.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle, tvTime, tvAward, tvRule;
        final ImageView ivAward;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAward = itemView.findViewById(R.id.tv_award);
            tvRule = itemView.findViewById(R.id.tv_rule);
            ivAward = itemView.findViewById(R.id.iv_award);
        }
    }
}
