/*
 * Binds an activity item on top of the shared text-and-image layout of
 * BaseRainbowTextImgViewHolder, then adds a state badge, an optional tag label and a pinned
 * marker. The base class binds first. The bean is then cast to RainbowActivityBean to read its
 * state string, and a tap on the row opens the item through TJAppProviderImplWrap.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowActivityBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

public class RainbowViewHolder110 extends BaseRainbowTextImgViewHolder {

    private TextView tvState;
    private TextView tvTag;
    private TextView tvTop;

    public RainbowViewHolder110(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_1_0_layout, parent, false));
    }

    public RainbowViewHolder110(View itemView) {
        super(itemView);
        tvState = itemView.findViewById(R.id.tv_state);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvTop = itemView.findViewById(R.id.tv_top);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // The thumbnail is forced visible after the base class has bound, so this always overrides
        // whatever visibility the base set.
        ivPhoto.setVisibility(View.VISIBLE);
        RainbowActivityBean rainbowActivityBean = (RainbowActivityBean) rainbowBean;
        // State "1" shows the upcoming label, "2" shows in progress and "3" shows ended, each with
        // its own background. An empty or unrecognised state makes the badge INVISIBLE, so it
        // keeps its space in the layout, whereas the tag and pinned views below use GONE.
        if (!TextUtils.isEmpty(rainbowActivityBean.getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(rainbowActivityBean.getState())) {
                tvState.setText("即将开始");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccebbe0b);
            } else if ("2".equals(rainbowActivityBean.getState())) {
                tvState.setText("正在进行");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccd22d26);
            } else if ("3".equals(rainbowActivityBean.getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r3_cc333333);
            } else {
                tvState.setVisibility(View.INVISIBLE);
            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
        }

        String content = rainbowBean.getItemTag();

        if (!TextUtils.isEmpty(content)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(content);
        } else {
            tvTag.setVisibility(View.GONE);
        }

        // Only a stick status of exactly 1 shows the pinned marker.
        if (rainbowBean.getStickStatus() == 1) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind, so a recycled row opens the bean it currently
        // shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
    }

}
