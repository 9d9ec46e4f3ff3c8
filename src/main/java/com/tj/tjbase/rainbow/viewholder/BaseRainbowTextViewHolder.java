/*
 * Binds an entry's title, source and time to three text views looked up once in the constructor.
 * Both image subclasses here call this setItemData before adding their images.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;

/**
 * 文字行：标题、来源和发布时间。布局没有的视图（null）不绑定，空的来源或时间隐藏。
 */
public class BaseRainbowTextViewHolder extends BaseRainbowViewHolder {

    /** 标题 */
    protected TextView tvTitle;
    /** 来源 */
    protected TextView tvSource;
    /** 时间 */
    protected TextView tvTime;

    public BaseRainbowTextViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvSource = itemView.findViewById(R.id.tv_source);
        tvTime = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void setItemData(RainbowBean rainbowBean) {
        if (tvTitle != null) {
            // The title is set even when null or empty and is never hidden, unlike source and
            // time.
            tvTitle.setText(rainbowBean.getTitle());
        }
        setText(tvSource, rainbowBean.getSource());
        setText(tvTime, rainbowBean.getTime());
    }

    private static void setText(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        // TextUtils.isEmpty is true for both null and "", so either hides the view. VISIBLE is set
        // explicitly because a reused row may still be GONE from a previous entry.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
