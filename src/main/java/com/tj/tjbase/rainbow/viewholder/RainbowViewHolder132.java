/*
 * Binds the vote component card: an indented title, a participant count, a 16:9 image area, a
 * state badge and an optional tag, then a click that opens the content through
 * TJAppProviderImplWrap. The constructors inflate the layout and cache six child views.
 * setItemData rewrites each of them on every bind, so a reused holder shows only the current bean.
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
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * app投票组件
 */
public class RainbowViewHolder132 extends BaseRainbowViewHolder {

    protected TextView tvTitle;
    private TextView tvState;
    protected JImageView ivPhoto;
    protected TextView tvJoinNum;
    protected View item_view;
    private TextView tvTag;


    public RainbowViewHolder132(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_3_2_layout, parent, false));
    }

    public RainbowViewHolder132(View itemView) {
        super(itemView);
        tvState = (TextView) itemView.findViewById(R.id.tv_state);
        ivPhoto = (JImageView) itemView.findViewById(R.id.iv_photo);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvJoinNum = (TextView) itemView.findViewById(R.id.tv_join_num);
        item_view = itemView.findViewById(R.id.item_view);
        tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        tvTitle.setText("　　" + rainbowBean.getTitle());
        // The bean must be a RainbowVoteBean; any other type throws ClassCastException here,
        // before any state or count is read.
        RainbowVoteBean rainbowVoteBean = (RainbowVoteBean) rainbowBean;
        // The join number is followed by "人参与" ("people taking part"), so 37 becomes "37人参与".
        tvJoinNum.setText((rainbowVoteBean).getJoinNum() + "人参与");
        //图片区域比例为16：9
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item_view.getLayoutParams();
        // The height goes on item_view, the image-area container, not on ivPhoto, and the cast
        // requires LinearLayout params. Example: a 720px screen at density 2 gives (720 - 40) * 9
        // / 16 = 6120 / 16 = 382px, with the .5 truncated.
        layoutParams.height = ((ViewUtils.getScreenWidth(ivPhoto.getContext()) - ViewUtils.dp2px(ivPhoto.getContext(), 20f)) * 9) / 16;
        item_view.setLayoutParams(layoutParams);
        //设置图片
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
            // Only the first URL is used. A null or empty list passes an empty string, so the
            // loader runs on every bind.
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
        } else {
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
        }

        // States "1" to "3" set the label and an r10 badge background. Anything else, including
        // null or empty, makes the badge INVISIBLE so it keeps its space, while an empty tag below
        // uses GONE.
        if (!TextUtils.isEmpty(rainbowVoteBean.getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(rainbowVoteBean.getState())) {
                tvState.setText("即将开始");
                tvState.setBackgroundResource(R.drawable.shape_r10_ccebbe0b);
            } else if ("2".equals(rainbowVoteBean.getState())) {
                tvState.setText("正在进行");
                tvState.setBackgroundResource(R.drawable.shape_r10_ccd22d26);
            } else if ("3".equals(rainbowVoteBean.getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r10_cc333333);
            } else {
                tvState.setVisibility(View.INVISIBLE);
            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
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
