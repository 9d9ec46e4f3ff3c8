/*
 * Binds a questionnaire item on top of the shared text-and-image layout of
 * BaseRainbowTextImgViewHolder, then adds a state badge, a pinned marker and an optional tag
 * label. After the base class binds, the bean is cast to RainbowQueationnaireBean to read its
 * state string. A tap on the row opens the item through TJAppProviderImplWrap.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

public class RainbowViewHolder1100 extends BaseRainbowTextImgViewHolder {

    private TextView tvState;
    private TextView tvTag;
    private TextView tvTop;

    public RainbowViewHolder1100(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_10_0_layout, parent, false));
    }

    public RainbowViewHolder1100(View itemView) {
        super(itemView);
        tvState = itemView.findViewById(R.id.tv_state);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvTop = itemView.findViewById(R.id.tv_top);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // The thumbnail is forced visible after the base class has bound, so any visibility the
        // base set for it is overridden.
        ivPhoto.setVisibility(View.VISIBLE);
        // The cast means this holder must only receive RainbowQueationnaireBean instances, or a
        // ClassCastException is thrown.
        RainbowQueationnaireBean rainbowActivityBean = (RainbowQueationnaireBean) rainbowBean;
        // State "1" shows the upcoming label, "2" shows in progress and "3" shows ended, each with
        // its own background. An empty or other value makes the badge INVISIBLE, so the space is
        // still reserved.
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

        // Only a stick status of exactly 1 shows the pinned marker; any other value removes it
        // with GONE.
        if (rainbowBean.getStickStatus() == 1) {
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }

        String content = rainbowBean.getItemTag();

        if (!TextUtils.isEmpty(content)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(content);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // The listener is set again on every bind, so a reused row opens its current bean.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
            }
        });
    }
}
