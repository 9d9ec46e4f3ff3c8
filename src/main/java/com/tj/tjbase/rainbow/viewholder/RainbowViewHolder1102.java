/*
 * Binds a questionnaire item into a card with a 16:9 cover, an indented title, a date range, a
 * status badge, an optional tag and prize markers, and opens the item when it is tapped. Each call
 * to setItemData sets every view it touches, visibility included, so a recycled holder keeps
 * nothing from the previous bean. The bean must be a RainbowQueationnaireBean, because the method
 * casts it to read the times, the state and the prize flag.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

public class RainbowViewHolder1102 extends BaseRainbowViewHolder {
    /**
     * Resized on every bind; its layout params are cast to FrameLayout.LayoutParams, so its parent
     * in the layout must be a FrameLayout.
     */
    protected RelativeLayout rlPhoto;
    protected JImageView ivPhoto;
    protected TextView tvTitle;
    protected View viewBefore;
    protected View viewAfter;
    protected TextView tvTime;
    private TextView tvState;
    private TextView tvTag;

    public RainbowViewHolder1102(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_10_2_layout, parent, false));
    }

    public RainbowViewHolder1102(View itemView) {
        super(itemView);
        tvState = itemView.findViewById(R.id.tv_state);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        rlPhoto = itemView.findViewById(R.id.rl_photo);
        tvTitle = itemView.findViewById(R.id.tv_title);
        viewBefore = itemView.findViewById(R.id.view_before);
        viewAfter = itemView.findViewById(R.id.view_after);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvTag = itemView.findViewById(R.id.tv_tag);

    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        // Two full-width spaces are put in front of the title text.
        tvTitle.setText("　　" + rainbowBean.getTitle());
        RainbowQueationnaireBean rainbowQueationnaireBean = (RainbowQueationnaireBean) rainbowBean;
        tvTime.setText(rainbowQueationnaireBean.getStartTime() + "~" + rainbowQueationnaireBean.getEndTime());
        if (rainbowQueationnaireBean.isHasPrize()) {
            viewAfter.setVisibility(View.VISIBLE);
            viewBefore.setVisibility(View.VISIBLE);
        } else {
            viewAfter.setVisibility(View.GONE);
            viewBefore.setVisibility(View.GONE);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) rlPhoto.getLayoutParams();
        // Integer math gives 9/16 of the screen width less 20dp; a 1080px screen at 3x density
        // gives (1080 - 60) * 9 / 16 = 573.
        layoutParams.height = (ViewUtils.getScreenWidth(rlPhoto.getContext()) - ViewUtils.dp2px(rlPhoto.getContext(), 20)) * 9 / 16;
        rlPhoto.setLayoutParams(layoutParams);
        // Only the first image is shown; with a null or empty list the loader is still called,
        // with an empty string, so every bind issues a load for ivPhoto.
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0)
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
        else
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
        // State "1", "2" and "3" pick the upcoming, ongoing and ended labels, each with its own
        // background; an empty or unknown state uses INVISIBLE, which keeps the badge's space.
        if (!TextUtils.isEmpty(rainbowQueationnaireBean.getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(rainbowQueationnaireBean.getState())) {
                tvState.setText("即将开始");
                tvState.setBackgroundResource(R.drawable.shape_r10_ccebbe0b);
            } else if ("2".equals(rainbowQueationnaireBean.getState())) {
                tvState.setText("正在进行");
                tvState.setBackgroundResource(R.drawable.shape_r10_ccd22d26);
            } else if ("3".equals(rainbowQueationnaireBean.getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r10_cc333333);
            } else {
                tvState.setVisibility(View.INVISIBLE);

            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
        }
        String itemTag = rainbowBean.getItemTag();
        // The tag uses GONE instead, so its space collapses when there is no tag.
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        // Replaced on each bind and capturing this bean, so a tap opens the item bound last.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(),rainbowBean);
            }
        });
    }
}
