/*
 * Binds a questionnaire item as a large 16:9 image with a title, a state badge, an optional tag
 * and a pair of decorative views shown only when the item has a prize. Unlike the other
 * text-and-image holders, this one finds and binds its own views instead of relying on a base
 * class. The image height is derived from the screen width, and a tap on the row opens the item
 * through TJAppProviderImplWrap.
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
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

public class RainbowViewHolder1101 extends BaseRainbowViewHolder {
    private TextView tvState;
    private TextView tvTag;

    /** 背景头 */
    protected View viewBefore;
    /** 缩略图 */
    protected JImageView ivPhoto;
    /** 标题 */
    protected TextView tvTitle;
    /** 背景 */
    protected View viewAfter;


    public RainbowViewHolder1101(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_10_1_layout, parent, false));
    }

    public RainbowViewHolder1101(View itemView) {
        super(itemView);
        tvState = itemView.findViewById(R.id.tv_state);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        tvTitle = itemView.findViewById(R.id.tv_title);
        viewBefore = itemView.findViewById(R.id.view_before);
        viewAfter = itemView.findViewById(R.id.view_after);
        tvTag = itemView.findViewById(R.id.tv_tag);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        // The title is prefixed with two full-width spaces, so its first line starts indented.
        tvTitle.setText("　　" + rainbowBean.getTitle());
        // The cast means this holder must only receive RainbowQueationnaireBean instances, or a
        // ClassCastException is thrown.
        RainbowQueationnaireBean rainbowActivityBean = (RainbowQueationnaireBean) rainbowBean;

        // The two background views are shown or removed together, depending only on isHasPrize.
        if (rainbowActivityBean.isHasPrize()) {
            viewAfter.setVisibility(View.VISIBLE);
            viewBefore.setVisibility(View.VISIBLE);
        } else {
            viewAfter.setVisibility(View.GONE);
            viewBefore.setVisibility(View.GONE);
        }
        // The cast assumes the image's parent is a FrameLayout, since its layout params are read
        // as FrameLayout.LayoutParams.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
        // Multiplying before dividing keeps integer precision. For example, a 1080 px wide screen
        // with 20 dp equal to 60 px gives (1080 − 60) × 9 / 16 = 9180 / 16 = 573 px, with the
        // fraction dropped.
        layoutParams.height = (ViewUtils.getScreenWidth(ivPhoto.getContext()) - ViewUtils.dp2px(ivPhoto.getContext(), 20)) * 9  /16;//16:9的比例要自己转化一下
        ivPhoto.setLayoutParams(layoutParams);
        // The first image URL is loaded with corner radius 2. With no images, an empty string is
        // passed instead, so the view is still handed to the loader.
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
        } else {
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
        }

        // This uses the same state mapping as the other holders, but with the r20 badge
        // backgrounds. An empty or unrecognised state leaves the badge INVISIBLE.
        if (!TextUtils.isEmpty(rainbowActivityBean.getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(rainbowActivityBean.getState())) {
                tvState.setText("即将开始");
                tvState.setBackgroundResource(R.drawable.shape_r20_ccebbe0b);
            } else if ("2".equals(rainbowActivityBean.getState())) {
                tvState.setText("正在进行");
                tvState.setBackgroundResource(R.drawable.shape_r20_ccd22d26);
            } else if ("3".equals(rainbowActivityBean.getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r20_cc333333);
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
