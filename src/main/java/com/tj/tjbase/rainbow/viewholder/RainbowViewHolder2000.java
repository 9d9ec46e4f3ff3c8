/*
 * Binds a questionnaire list item with the cover from the base text-image holder, a status badge
 * chosen from the bean's state code and an optional tag. Tapping the row opens the content through
 * TJAppProviderImplWrap.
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

/**
 * <br/>问卷
 *
 */
public class RainbowViewHolder2000 extends BaseRainbowTextImgViewHolder {

    private TextView tvState;
    private TextView tvTag;
    public RainbowViewHolder2000(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.item_rainbow_1_20_0_layout, parent, false));
    }

    public RainbowViewHolder2000(View itemView) {
        super(itemView);
        tvState = itemView.findViewById(R.id.tv_state);
        tvTag = itemView.findViewById(R.id.tv_tag);
    }
    @Override
    public void setItemData(RainbowBean bean) {
        super.setItemData(bean);
        ivPhoto.setVisibility(View.VISIBLE);
        // The cast throws ClassCastException unless a RainbowQueationnaireBean is bound to this
        // holder.
        RainbowQueationnaireBean queationnaireBean = (RainbowQueationnaireBean) bean;
        //1即将开始，2正在进行，3已结束
        if (!TextUtils.isEmpty(queationnaireBean.getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(queationnaireBean.getState())) {
                tvState.setText("即将开始");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccebbe0b);
            } else if ("2".equals(queationnaireBean.getState())) {
                tvState.setText("正在进行");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccd22d26);

            } else if ("3".equals(queationnaireBean.getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r3_cc333333);

            } else {
                tvState.setVisibility(View.INVISIBLE);
            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
        }
        String tagName = bean.getItemTag();
        if (!TextUtils.isEmpty(tagName)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tagName);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind, so a recycled row opens the bean it currently
        // shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), bean);
            }
        });
    }
}
