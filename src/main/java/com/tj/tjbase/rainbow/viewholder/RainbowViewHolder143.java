/*
 * Binds a live-stream card like the 1.4.2 style, but sizes a containing frame rather than the
 * image and applies state colors to a badge container instead of the label. setItemData casts the
 * bean to RainbowLiveBean for start time, join count and state, so other subtypes fail with
 * ClassCastException. The count gets only a person suffix here. On tap, live room type 2 opens the
 * third-party URL in the web provider, and every other type is passed to the app provider's
 * content opener.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * 微直播新样式
 */

public class RainbowViewHolder143 extends BaseRainbowViewHolder{
    protected TextView tvTitle;
    private TextView tvState;
    /**
     * Container around the status text; its visibility and background carry the state, while
     * tvState only gets the label.
     */
    private View llState;
    protected TextView tvTime;
    protected TextView tvJoinNum;
    protected JImageView ivPhoto;
    /**
     * Frame that receives the computed 16:9 height; the image inside it is not resized directly.
     */
    private View item_view;

    public RainbowViewHolder143(LayoutInflater inflater, ViewGroup group) {
        this(inflater.inflate(R.layout.item_rainbow_1_4_3_layout, group, false));
    }

    public RainbowViewHolder143(View view) {
        super(view);
        tvState = view.findViewById(R.id.tv_state);
        llState = view.findViewById(R.id.ll_state);
        item_view = view.findViewById(R.id.item_view);
        ivPhoto = view.findViewById(R.id.iv_photo);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        tvJoinNum = view.findViewById(R.id.tv_join_num);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        tvTitle.setText(rainbowBean.getTitle());
        tvTime.setText(((RainbowLiveBean)rainbowBean).getStartTime());
        tvJoinNum.setText(((RainbowLiveBean)rainbowBean).getJoinNum()+"人");

        // Plain ViewGroup.LayoutParams, so no parent type is required; only the height field is
        // changed.
        ViewGroup.LayoutParams layoutParams = item_view.getLayoutParams();
        // Multiplies before dividing in int math: a 720 px screen where dp2px returns 40 gives
        // (720 - 40) * 9 / 16 = 6120 / 16 = 382 px, with the fraction dropped.
        layoutParams.height = (ViewUtils.getScreenWidth(item_view.getContext()) - ViewUtils.dp2px(item_view.getContext(), 20)) * 9/16;
        item_view.setLayoutParams(layoutParams);
        // The rounding argument here is 10, where the 1.4.2 style passes 2; an empty list still
        // calls the loader with an empty source.
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() >0) {
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 10);
        } else {
            GlideUtils.loaderRoundImage("", ivPhoto, 10);
        }
        // Codes 1 to 4 map to starting soon, in progress, ended and replay, each with its own
        // background on llState. Empty or unrecognized codes hide the container with INVISIBLE,
        // keeping its space.
        if (!TextUtils.isEmpty(((RainbowLiveBean)rainbowBean).getState())) {
            llState.setVisibility(View.VISIBLE);
            if ("1".equals(((RainbowLiveBean)rainbowBean).getState())) {
                tvState.setText("即将开始");
                llState.setBackgroundResource(R.drawable.shape_r3_ccebbe0b);
            } else if ("2".equals(((RainbowLiveBean)rainbowBean).getState())) {
                tvState.setText("正在进行");
                llState.setBackgroundResource(R.drawable.shape_r3_ccd22d26);
            } else if ("3".equals(((RainbowLiveBean)rainbowBean).getState())) {
                tvState.setText("已结束");
                llState.setBackgroundResource(R.drawable.shape_r3_cc333333);
            } else if ("4".equals(((RainbowLiveBean)rainbowBean).getState())) {
                tvState.setText("回顾");
                llState.setBackgroundResource(R.drawable.shape_r3_cc397ef5);
            } else {
                llState.setVisibility(View.INVISIBLE);
            }
        } else {
            llState.setVisibility(View.INVISIBLE);
        }
        // Set anew on each bind so the click uses this bean; type 2 goes to the web provider with
        // the bean's third-party URL.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //直播间类型为2时打开第三方链接
                int liveRoomType = rainbowBean.getLiveRoomType();
                String thirdPartyUrl = rainbowBean.getThirdPartyUrl();
                if (liveRoomType == 2) {
                    TJWebProviderImplWrap.getInstance().launchWeb(itemView.getContext(), thirdPartyUrl);
                } else {
                    TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
                }
            }
        });
    }
}
