/*
 * Binds the app live component card: title, start time, participant count, a 16:9 image area and a
 * state badge made of a container and a label, then a click that opens either a web page or the
 * in-app content. The constructors inflate the layout and cache seven child views. setItemData
 * casts to RainbowLiveBean for the live-only fields and reads the rest from the base RainbowBean.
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
 * app直播组件
 */
public class RainbowViewHolder141 extends BaseRainbowViewHolder {

    protected TextView tvTitle;
    protected TextView tvTime;
    private TextView tvState;
    protected JImageView ivPhoto;
    protected TextView tvJoinNum;
    private View llState;
    private View item_view;

    public RainbowViewHolder141(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_4_1_layout, parent, false));
    }

    public RainbowViewHolder141(View itemView) {
        super(itemView);
        tvState = (TextView) itemView.findViewById(R.id.tv_state);
        llState = itemView.findViewById(R.id.ll_state);
        item_view = itemView.findViewById(R.id.item_view);
        ivPhoto = (JImageView) itemView.findViewById(R.id.iv_photo);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        tvJoinNum = (TextView) itemView.findViewById(R.id.tv_join_num);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        tvTitle.setText(rainbowBean.getTitle());
        // Any bean that is not a RainbowLiveBean throws ClassCastException here. The start time is
        // shown exactly as the bean returns it, with no formatting in this class.
        RainbowLiveBean rainbowLiveBean = (RainbowLiveBean) rainbowBean;
        tvTime.setText(rainbowLiveBean.getStartTime());
        // The count is followed by "人" ("people"), so 120 becomes "120人".
        tvJoinNum.setText(rainbowLiveBean.getJoinNum() + "人");

        //图片区域比例为16：9
        ViewGroup.LayoutParams layoutParams = item_view.getLayoutParams();
        // This uses plain ViewGroup.LayoutParams, so no particular params type is needed. Example:
        // a 1080px screen at density 3 gives (1080 - 60) * 9 / 16 = 573px, with integer division.
        layoutParams.height = ((ViewUtils.getScreenWidth(item_view.getContext()) - ViewUtils.dp2px(item_view.getContext(), 20f)) * 9) / 16;
        item_view.setLayoutParams(layoutParams);
        //设置图片
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0) {
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
        } else {
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
        }

        if (!TextUtils.isEmpty(rainbowLiveBean.getState())) {
            // Visibility and background are set on the llState container, while the text is set on
            // tvState.
            llState.setVisibility(View.VISIBLE);
            if ("1".equals(rainbowLiveBean.getState())) {
                tvState.setText("即将开始");
                llState.setBackgroundResource(R.drawable.shape_r3_ccebbe0b);
            } else if ("2".equals(rainbowLiveBean.getState())) {
                // Here state "2" reads "live now" instead of "in progress", and "4" reads
                // "replay".
                tvState.setText("正在直播");
                llState.setBackgroundResource(R.drawable.shape_r3_ccd22d26);
            } else if ("3".equals(rainbowLiveBean.getState())) {
                tvState.setText("已结束");
                llState.setBackgroundResource(R.drawable.shape_r3_cc333333);
            } else if ("4".equals(rainbowLiveBean.getState())) {
                tvState.setText("回顾");
                llState.setBackgroundResource(R.drawable.shape_r3_cc397ef5);
            } else {
                // An unknown state makes the container INVISIBLE, so it keeps its layout space.
                llState.setVisibility(View.INVISIBLE);
            }
        } else {
            llState.setVisibility(View.INVISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read when the item is tapped. Room type 2 opens thirdPartyUrl
                // with the web launcher; every other value passes the bean to handleOpenContent.
                int liveRoomType = rainbowBean.getLiveRoomType();
                String thirdPartyUrl = rainbowBean.getThirdPartyUrl();
                if (liveRoomType == 2) {//2:网页
                    TJWebProviderImplWrap.getInstance().launchWeb(itemView.getContext(), thirdPartyUrl);
                } else {
                    TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), rainbowBean);
                }
            }
        });
    }


}
