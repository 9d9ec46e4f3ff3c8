/*
 * Binds the general live-stream item. After BaseRainbowTextImgViewHolder binds its shared views,
 * this class forces the photo visible and shows a four-state badge, an item tag and a pinned
 * marker. It then sets a click that either opens a web page or opens the content in the app. The
 * view constructor caches the three labels; the inflater constructor reaches it by inflating the
 * layout.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tj.tjbase.R;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;

/**
 * 直播通用样式
 */
public class RainbowViewHolder140 extends BaseRainbowTextImgViewHolder {
    private TextView tvState;
    private TextView tvTag;
    private TextView tvTop;

    public RainbowViewHolder140(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_4_0_layout, parent, false));
    }

    public RainbowViewHolder140(View itemView) {
        super(itemView);
        tvState = (TextView) itemView.findViewById(R.id.tv_state);
        tvTag = (TextView) itemView.findViewById(R.id.tv_tag);
        tvTop = (TextView) itemView.findViewById(R.id.tv_top);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // This runs after super.setItemData, so it overrides whatever visibility the base bind
        // gave ivPhoto.
        ivPhoto.setVisibility(View.VISIBLE);
        // The bean must be a RainbowLiveBean, or this cast throws ClassCastException.
        RainbowLiveBean rainbowLiveBean = (RainbowLiveBean) rainbowBean;
        // Codes "1" to "4" select the about to start, in progress, ended and replay labels with
        // their backgrounds. Other values, null or empty make the badge INVISIBLE, so it still
        // reserves its space.
        if (!TextUtils.isEmpty(rainbowLiveBean.getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(rainbowLiveBean.getState())) {
                tvState.setText("即将开始");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccebbe0b);
            } else if ("2".equals(rainbowLiveBean.getState())) {
                tvState.setText("正在进行");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccd22d26);
            } else if ("3".equals(rainbowLiveBean.getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r3_cc333333);
            } else if ("4".equals(rainbowLiveBean.getState())) {
                tvState.setText("回顾");
                tvState.setBackgroundResource(R.drawable.shape_r3_cc397ef5);
            } else {
                tvState.setVisibility(View.INVISIBLE);
            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
        }


        // The tag, and the pinned marker below, collapse with GONE when absent, unlike the state
        // badge.
        String type = rainbowBean.getItemTag();
        if (!TextUtils.isEmpty(type)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(type);
        } else {
            tvTag.setVisibility(View.GONE);
        }


        // Only a stick status of exactly 1 shows the marker.
        if (rainbowBean.getStickStatus() == 1) {//置顶
            tvTop.setVisibility(View.VISIBLE);
        } else {
            tvTop.setVisibility(View.GONE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room type and URL are read when the item is tapped, from the bean captured
                // by this bind. Room type 2 sends the third-party URL to the web launcher; every
                // other value, including 0, passes the whole bean to handleOpenContent.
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
