/*
 * Binds one live-stream card: title, start time, participant count, a 16:9 cover image sized from
 * the screen width, and a colored status badge picked from the bean's state code. setItemData
 * casts the bean to RainbowLiveBean to read start time, join count and state, so it must be given
 * that subtype. It also installs a row click handler. For live room type 2 that handler opens the
 * bean's third-party URL through the web provider, and for any other type it hands the bean to the
 * app provider's content opener.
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
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * 微直播新样式
 */

public class RainbowViewHolder142 extends BaseRainbowViewHolder{
    protected TextView tvTitle;
    private TextView tvState;
    protected TextView tvTime;
    protected TextView tvJoinNum;
    protected JImageView ivPhoto;

    public RainbowViewHolder142(LayoutInflater inflater, ViewGroup group) {
        // Inflates against the parent's layout params without attaching, then defers view lookup
        // to the View constructor below.
        this(inflater.inflate(R.layout.item_rainbow_1_4_2_layout, group, false));
    }

    public RainbowViewHolder142(View view) {
        super(view);
        tvState = view.findViewById(R.id.tv_state);
        ivPhoto = view.findViewById(R.id.iv_photo);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        tvJoinNum = view.findViewById(R.id.tv_join_num);
    }

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        tvTitle.setText(rainbowBean.getTitle());
        // Throws ClassCastException if the bean is not a RainbowLiveBean; every later state read
        // depends on the same cast.
        tvTime.setText(((RainbowLiveBean)rainbowBean).getStartTime());
        tvJoinNum.setText(((RainbowLiveBean)rainbowBean).getJoinNum()+"人参与");

        // This cast requires the image's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)ivPhoto.getLayoutParams();
        // Integer math, multiplied before dividing so precision is kept. For example, a 1080 px
        // wide screen where dp2px returns 60 gives (1080 - 60) * 9 / 16 = 9180 / 16 = 573 px.
        layoutParams.height = (ViewUtils.getScreenWidth(ivPhoto.getContext()) - ViewUtils.dp2px(ivPhoto.getContext(), 20)) * 9/16;
        ivPhoto.setLayoutParams(layoutParams);
        // A null or empty image list still goes through the loader, with an empty source, so the
        // image view is re-bound on every call.
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() >0) {
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
        } else {
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
        }
        // State 1 means starting soon, 2 live now, 3 ended, and 4 replay; each sets its own label
        // and badge drawable. An empty or unknown state hides the badge with INVISIBLE, which
        // keeps its space in the layout.
        if (!TextUtils.isEmpty(((RainbowLiveBean)rainbowBean).getState())) {
            tvState.setVisibility(View.VISIBLE);
            if ("1".equals(((RainbowLiveBean)rainbowBean).getState())) {
                tvState.setText("即将开始");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccebbe0b);
            } else if ("2".equals(((RainbowLiveBean)rainbowBean).getState())) {
                tvState.setText("正在直播");
                tvState.setBackgroundResource(R.drawable.shape_r3_ccd22d26);
            } else if ("3".equals(((RainbowLiveBean)rainbowBean).getState())) {
                tvState.setText("已结束");
                tvState.setBackgroundResource(R.drawable.shape_r3_cc333333);
            } else if ("4".equals(((RainbowLiveBean)rainbowBean).getState())) {
                tvState.setText("回顾");
                tvState.setBackgroundResource(R.drawable.shape_r3_cc397ef5);
            } else {
                tvState.setVisibility(View.INVISIBLE);
            }
        } else {
            tvState.setVisibility(View.INVISIBLE);
        }
        // Re-set on every bind so the handler captures the bean passed in this time; room type and
        // URL are read only when the row is tapped.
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
