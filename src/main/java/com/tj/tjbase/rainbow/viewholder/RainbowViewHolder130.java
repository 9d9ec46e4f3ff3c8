/*
 * Binds the general-style item. BaseRainbowTextImgViewHolder binds its shared views first; this
 * class then forces the photo visible and fills three extra labels from the bean: a state badge,
 * an item tag and a pinned marker. Finally it sets a click that opens the content. The
 * constructors inflate the layout and cache the three labels, which are reused on each bind.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

/**
 * 通用样式
 */
public class RainbowViewHolder130 extends BaseRainbowTextImgViewHolder {
    private TextView tvState;
    private TextView tvTag;
    private TextView tvTop;

    public RainbowViewHolder130(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_3_0_layout, parent, false));
    }

    public RainbowViewHolder130(View itemView) {
        super(itemView);
        tvState = (TextView) itemView.findViewById(R.id.tv_state);
        tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        tvTop = (TextView) itemView.findViewById(R.id.tv_top);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // This runs after super.setItemData, so it overrides whatever visibility the base bind
        // gave ivPhoto.
        ivPhoto.setVisibility(View.VISIBLE);
        // The bean must be a RainbowVoteBean, or this cast throws ClassCastException.
        RainbowVoteBean rainbowVoteBean = (RainbowVoteBean) rainbowBean;
        // States "1", "2" and "3" choose the label (about to start, in progress, ended) and its
        // background. Any other value, null or empty makes the badge INVISIBLE, so it keeps its
        // space, while the tag and pinned marker below use GONE and collapse.
        if (!TextUtils.isEmpty(rainbowVoteBean.getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(rainbowVoteBean.getState())) {
                tvState.setText("即将开始");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccebbe0b);
            } else if ("2".equals(rainbowVoteBean.getState())) {
                tvState.setText("正在进行");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccd22d26);
            } else if ("3".equals(rainbowVoteBean.getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r3_cc333333);
            } else {
                tvState.setVisibility(View.INVISIBLE);
            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
        }


        // Only a stick status of exactly 1 shows the pinned marker; every other value hides it.
        if (rainbowBean.getStickStatus() == 1) {//置顶
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }


        String type = rainbowBean.getItemTag();
        if (!TextUtils.isEmpty(type)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(type);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
    }
}
