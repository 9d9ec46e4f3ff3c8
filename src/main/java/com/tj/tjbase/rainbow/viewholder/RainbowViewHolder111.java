/*
 * Binds an activity item into a card with a 16:9 cover, title, date range, status badge and
 * optional tag, and opens the item on tap. The bean must be a RainbowActivityBean, since
 * setItemData casts it to read the start time, end time and state. Every view it touches is set on
 * each call, so recycled holders show only the current bean.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowActivityBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

public class RainbowViewHolder111 extends BaseRainbowViewHolder {
    protected TextView tvTitle;
    protected TextView tvTime;
    protected JImageView ivPhoto;
    /**
     * Cover wrapper resized on every bind; its params are cast to LinearLayout.LayoutParams, so
     * its parent must be a LinearLayout.
     */
    protected View item_view;
    private TextView tvState;
    private TextView tvTag;

    public RainbowViewHolder111(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_1_1_layout, parent, false));
    }

    public RainbowViewHolder111(View itemView) {
        super(itemView);
        tvState = itemView.findViewById(R.id.tv_state);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.tv_time);
        item_view = itemView.findViewById(R.id.item_view);
        tvTag = itemView.findViewById(R.id.tv_tag);

    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        tvTitle.setText(rainbowBean.getTitle());
        RainbowActivityBean rainbowActivityBean = (RainbowActivityBean) rainbowBean;
        tvTime.setText(rainbowActivityBean.getStartTime() + "~" + rainbowActivityBean.getEndTime());
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_view.getLayoutParams();
        // Screen width less 20dp, times 9/16 with integer division: 1080px at 3x density gives
        // (1080 - 60) * 9 / 16 = 573.
        layoutParams.height = (ViewUtils.getScreenWidth(item_view.getContext()) - ViewUtils.dp2px(item_view.getContext(), 20)) * 9 / 16;
        item_view.setLayoutParams(layoutParams);
        // Only the first image is used; a null or empty list still triggers a load with an empty
        // string.
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0)
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
        else
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
        // "1", "2" and "3" map to the upcoming, ongoing and ended labels and backgrounds; any
        // other or empty state becomes INVISIBLE, keeping the layout space.
        if (!TextUtils.isEmpty(rainbowActivityBean.getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(rainbowActivityBean.getState())) {
                tvState.setText("即将开始");
                tvState.setBackgroundResource(R.drawable.shape_r10_ccebbe0b);
            } else if ("2".equals(rainbowActivityBean.getState())) {
                tvState.setText("正在进行");
                tvState.setBackgroundResource(R.drawable.shape_r10_ccd22d26);
            } else if ("3".equals(rainbowActivityBean.getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r10_cc333333);
            } else {
                tvState.setVisibility(View.INVISIBLE);
            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
        }
        String itemTag = rainbowBean.getItemTag();
        // An empty or null tag uses GONE, so the row closes up.
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Set again on every bind, capturing the current bean, so a recycled row opens its newest
        // item.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(),rainbowBean);
            }
        });
    }
}
