/*
 * Binds a video row with duration, play count and optional tag, laid out like the share-enabled
 * video row but without a share button. setItemData sizes the video area to 16:9 and loads the
 * cover into ivPhoto and into a fresh JImageView registered with the shared small-video helper. It
 * also wires the mobile-data prompt buttons. startListPlay and isCanMobileNetPlay share the
 * ConfigKeep download flag: starting playback clears it, dismissing the prompt sets it, and the
 * check shows the prompt only when the flag is set on a mobile network.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tj.tjbase.R;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.NetworkType;
import com.tj.tjbase.utils.Utils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

/**
 * <br/>底部文字两行视频
 *
 */
public class RainbowViewHolder192 extends BaseRainbowTextViewHolder {
    public static final String TAG = RainbowViewHolder192.class.getSimpleName();
    private TextView tvLength, tvPlayCount;
    private View rl_video;
    private ImageView ivPhoto;
    private View rlPlay;
    private View tv_cancel_net, tv_play_net;
    private View rel_net_mobile_layout;
    private FrameLayout frameLayout;
    private String shareUlr;
    private String title;
    private TextView tvTag;
    /**
     * Set only by the LayoutInflater constructor; setItemData uses it to create the cover view
     * passed to the helper.
     */
    private Context mContext;

    public RainbowViewHolder192(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.item_rainbow_1_9_2_layout, parent, false));
        // Assigned after this(...) returns, so it is still null while the View constructor looks
        // up the child views.
        mContext = parent.getContext();
    }


    public RainbowViewHolder192(View itemView) {
        super(itemView);
        tvLength = itemView.findViewById(R.id.tv_length);
        rl_video = itemView.findViewById(R.id.rl_video);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        rlPlay = itemView.findViewById(R.id.rl_play);
        tv_cancel_net = itemView.findViewById(R.id.tv_cancel_net);
        tv_play_net = itemView.findViewById(R.id.tv_play_net);
        rel_net_mobile_layout = itemView.findViewById(R.id.rel_net_mobile_layout);
        frameLayout = itemView.findViewById(R.id.fl_video_container);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvPlayCount = itemView.findViewById(R.id.tv_play_count);
    }

    @Override
    public void setItemData(RainbowBean bean) {
        super.setItemData(bean);
        rel_net_mobile_layout.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_video.getLayoutParams();
        // Same 16:9 sizing as the other video row: (screen width - 20dp) * 9 / 16 in integer
        // pixels, so 1020px of usable width gives 573px.
        params.height = ((ViewUtils.getScreenWidth(rl_video.getContext())) - ViewUtils.dp2px(rl_video.getContext(), 20)) * 9 / 16;
        rl_video.setLayoutParams(params);
        String url = "";
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            url = bean.getImgList().get(0);
        }
        JImageView imageView = new JImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Both cover views load the same url with the argument 10; with no images the url is an
        // empty string.
        GlideUtils.loaderRoundImageLeftRightT(url, imageView, 10);
        GlideUtils.loaderRoundImageLeftRightT(url, ivPhoto, 10);
        // The cast throws ClassCastException unless a RainbowVideoBean is bound to this holder.
        RainbowVideoBean rainbowVideoBean = (RainbowVideoBean) bean;
        tvLength.setText(rainbowVideoBean.getDuration());
        // The count is concatenated with a fixed suffix, so whatever getPlayCount returns is shown
        // in its string form.
        tvPlayCount.setText(bean.getPlayCount() + "次播放");
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), bean);
            }
        });
        // Without a helper the row shows only its static cover and opens the content on tap.
        if (getSmallVideoHelper() != null) {
            getSmallVideoHelper().addVideoPlayer(getAdapterPosition(), imageView, TAG,
                    frameLayout,
                    rlPlay);
        }

        // Dismissing the prompt sets the flag to true, so the next isCanMobileNetPlay call checks
        // the network again.
        tv_cancel_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_net_mobile_layout.setVisibility(View.GONE);
                ConfigKeep.setAllowDownload(true);
            }
        });
        tv_play_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startListPlay(rainbowVideoBean);
            }
        });

        //分享
        shareUlr = bean.getShareUlr();
        title = bean.getTitle();
        //项目标识
        String tagName = bean.getItemTag();
        if (!TextUtils.isEmpty(tagName)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tagName);
        } else {
            tvTag.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is cleared so later checks skip the network test. The helper then records position
     * and TAG, the adapter rebinds all rows, and the URL is set on the builder before startPlay
     * runs.
     */
    private void startListPlay(RainbowVideoBean rainbowVideoBean) {
        ConfigKeep.setAllowDownload(false);
        rel_net_mobile_layout.setVisibility(View.GONE);
        rlPlay.setVisibility(View.GONE);
        getSmallVideoHelper().setPlayPositionAndTag(getAdapterPosition(), TAG);
        getAdapter().notifyDataSetChanged();
        getGsySmallVideoHelperBuilder().setUrl(rainbowVideoBean.getPlayUrl());
        getSmallVideoHelper().startPlay();
    }

    /**
     * Hides the prompt and returns true unless the flag is true and the network is MOBILE, in
     * which case it shows the prompt and returns false.
     */
    public boolean isCanMobileNetPlay() {
        boolean isStartWithMobileNetPlay = ConfigKeep.isAllowDownload(false);
        NetworkType networkType = Utils.getNetworkType(itemView.getContext());
        if (!isStartWithMobileNetPlay) {
            rel_net_mobile_layout.setVisibility(View.GONE);
            return true;
        }
        if (networkType == NetworkType.MOBILE) {
            rel_net_mobile_layout.setVisibility(View.VISIBLE);
            return false;
        } else {
            rel_net_mobile_layout.setVisibility(View.GONE);
            return true;
        }
    }

    private void resolveFullBtn(StandardGSYVideoPlayer gsySmallVideoHelperBuilder) {
        gsySmallVideoHelperBuilder.startWindowFullscreen(itemView.getContext(), true, true);
    }

}
