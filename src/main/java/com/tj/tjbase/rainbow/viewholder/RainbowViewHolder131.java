/*
 * Binds the home-page vote recommendation card: an indented title, a 16:9 cover image sized from
 * the screen width, a state badge and an optional tag, then a click that opens the content. It
 * extends BaseRainbowViewHolder directly, so it looks up its own title and photo views in the
 * constructor. setItemData rewrites each cached view on every bind.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * app首页推荐投票
 */
public class RainbowViewHolder131 extends BaseRainbowViewHolder {
    protected TextView tvTitle;
    protected JImageView ivPhoto;
    private TextView tvState;
    private TextView tvTag;

    public RainbowViewHolder131(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_3_1_layout, parent, false));
    }

    public RainbowViewHolder131(View itemView) {
        super(itemView);
        tvState = (TextView) itemView.findViewById(R.id.tv_state);
        ivPhoto = (JImageView) itemView.findViewById(R.id.iv_photo);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        // Two full-width ideographic spaces are put before the title on every bind.
        tvTitle.setText("　　" + rainbowBean.getTitle());
        //图片比例为16：9
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
        // The width is the screen width minus 20dp. Multiplying by 9 before dividing by 16 keeps
        // integer precision, e.g. (1080 - 60) * 9 / 16 = 9180 / 16 = 573px. The cast requires
        // ivPhoto's layout params to be FrameLayout params.
        layoutParams.height = ((ViewUtils.getScreenWidth(ivPhoto.getContext()) - ViewUtils.dp2px(ivPhoto.getContext(), 20f)) * 9) / 16;
        ivPhoto.setLayoutParams(layoutParams);
        //设置图片
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
            // Only the first URL is used. A null or empty list passes an empty string, so the
            // loader is still called on every bind.
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
        } else {
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
        }

        // This cast throws ClassCastException unless the bean is a RainbowVoteBean.
        RainbowVoteBean rainbowVoteBean = (RainbowVoteBean) rainbowBean;
        if (!TextUtils.isEmpty(rainbowVoteBean.getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(rainbowVoteBean.getState())) {
                // The \r\n splits the "about to start" and "in progress" labels over two lines;
                // the "ended" label stays on one line.
                tvState.setText("即将\r\n开始");
                tvState.setBackgroundResource(R.drawable.shape_r20_ccebbe0b);
            } else if ("2".equals(rainbowVoteBean.getState())) {
                tvState.setText("正在\r\n进行");
                tvState.setBackgroundResource(R.drawable.shape_r20_ccd22d26);
            } else if ("3".equals(rainbowVoteBean.getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r20_cc333333);
            } else {
                // An unknown state makes the badge INVISIBLE, so it still takes up space; an empty
                // tag below collapses with GONE instead.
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
