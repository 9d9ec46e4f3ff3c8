/*
 * Binds an inline-playable video row with duration, optional tag and a share button. setItemData
 * sizes the video area to a 16:9 box and loads the cover into the visible ivPhoto. It also loads
 * the cover into a fresh JImageView, which it registers with the shared small-video helper
 * together with the player container and play overlay. Playback goes through startListPlay, which
 * clears the ConfigKeep download flag, marks this row in the helper and starts the stream;
 * isCanMobileNetPlay reads the same flag and the network type to decide whether to show the
 * mobile-data prompt. Sharing first asks for storage permissions, then shows a share dialog
 * created on first use.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.R;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.NetworkType;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩虹号社区列表类型-9种列表详情视频（视频含标题、分享）
 */
public class RainbowViewHolder191 extends BaseRainbowTextViewHolder {
    /**
     * Passed to both addVideoPlayer and setPlayPositionAndTag, so registration and playback
     * selection name this holder type the same way.
     */
    public static final String TAG = RainbowViewHolder191.class.getSimpleName();
    private TextView tvLength;
    private View rl_video;
    private ImageView ivPhoto;
    private View rlPlay;
    private View tv_cancel_net, tv_play_net;
    private View rel_net_mobile_layout;
    private FrameLayout frameLayout;
    private LinearLayout llPlayer;
    private ImageView ivVideoShare;
    /**
     * Created on the first granted share request and then reused for later shares from this
     * holder.
     */
    private DialogShare dialogShare;
    /**
     * Set on each bind and read by the share click listener at click time, so a recycled row
     * shares the bean it currently shows.
     */
    private String shareUlr;
    private String title;
    private TextView tvTag;
    /**
     * Only the LayoutInflater constructor sets this; setItemData uses it to build the cover view,
     * and initShare casts it to an Activity for the permission request and the share dialog.
     */
    private Context mContext;

    public RainbowViewHolder191(LayoutInflater layoutInflater, ViewGroup parent) {
        this(layoutInflater.inflate(R.layout.item_rainbow_1_9_1_1_layout, parent, false));
        // Assigned after this(...) returns, so it is still null while the View constructor looks
        // up the child views.
        mContext = parent.getContext();
    }

    public RainbowViewHolder191(View itemView) {
        super(itemView);
        tvLength = itemView.findViewById(R.id.tv_length);
        rl_video = itemView.findViewById(R.id.rl_video);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        rlPlay = itemView.findViewById(R.id.rl_play);
        tv_cancel_net = itemView.findViewById(R.id.tv_cancel_net);
        tv_play_net = itemView.findViewById(R.id.tv_play_net);
        rel_net_mobile_layout = itemView.findViewById(R.id.rel_net_mobile_layout);
        frameLayout = itemView.findViewById(R.id.fl_video_container);
        llPlayer = itemView.findViewById(R.id.ll_player);
        ivVideoShare = itemView.findViewById(R.id.iv_video_share);
        tvTag = itemView.findViewById(R.id.tv_tag);
    }


    @Override
    public void setItemData(RainbowBean bean) {
        super.setItemData(bean);
        rel_net_mobile_layout.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_video.getLayoutParams();
        // Height is 9/16 of the screen width minus 20dp, with integer division: a 1080px screen at
        // density 3 gives (1080 - 60) * 9 / 16 = 573px.
        params.height = ((ViewUtils.getScreenWidth(rl_video.getContext())) - ViewUtils.dp2px(rl_video.getContext(), 20)) * 9 / 16;
        rl_video.setLayoutParams(params);
        // With a null or empty image list the url stays an empty string and is still passed to
        // both loaders.
        String url = "";
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            url = bean.getImgList().get(0);
        }
        // A new cover view is built on every bind and handed to the helper below, separate from
        // ivPhoto, which stays in the row layout.
        JImageView imageView = new JImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loaderRoundImage(url, imageView, 2);
        GlideUtils.loaderRoundImage(url, ivPhoto, 2);
        RainbowVideoBean rainbowVideoBean = (RainbowVideoBean) bean;
        tvLength.setText(rainbowVideoBean.getDuration());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(), bean);
            }
        });
        // Registration is skipped when no helper is attached, leaving only the static cover and
        // the tap-to-open behaviour.
        if (getSmallVideoHelper() != null) {
            getSmallVideoHelper().addVideoPlayer(getAdapterPosition(), imageView, TAG,
                    frameLayout,
                    rlPlay);
        }

        // Dismissing the mobile-data prompt sets the flag to true, so the next isCanMobileNetPlay
        // call checks the network again and shows the prompt on mobile data.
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
                // Confirming on the prompt starts playback of this row's stream.
                startListPlay(rainbowVideoBean);
            }
        });

        //分享
        shareUlr = bean.getShareUlr();
        title = bean.getTitle();
        // The share icon is hidden for a null or empty share URL; its click listener is still
        // attached below.
        if (TextUtils.isEmpty(shareUlr)) {
            ivVideoShare.setVisibility(View.GONE);
        } else {
            ivVideoShare.setVisibility(View.VISIBLE);
        }

        //项目标识
        String tagName = bean.getItemTag();
        if (!TextUtils.isEmpty(tagName)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(tagName);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        //分享
        ivVideoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare(title, shareUlr);
            }
        });
    }


    /**
     * Clearing the flag first makes later isCanMobileNetPlay calls return true without looking at
     * the network. The helper records this row's position and TAG before the adapter rebinds all
     * rows, and the builder receives the play URL before startPlay is called.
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
     * Returns true and hides the prompt when the stored flag is false or the network is not
     * mobile; only with the flag true on a MOBILE network does it show the prompt and return
     * false.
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

    /**
     * 调用分享接口
     */
    private void initShare(String title, String url) {
        // Both casts require mContext to be a FragmentActivity; the dialog is shown only from
        // onGranted, once the storage permissions are granted.
        PermissionManager.getInstance().requestEachCombined((FragmentActivity) mContext,
                new PermissionCallBack() {
                    @Override
                    public void onGranted(String permission) {
                        if (dialogShare == null) {
                            List<ShareEnum> list = new ArrayList<>();
                            list.add(ShareEnum.QQ);
                            list.add(ShareEnum.WECHAT);
                            list.add(ShareEnum.WECHAT_CIRCLE);
                            dialogShare = new DialogShare((Activity) mContext,
                                    list, new ShareUtilCallBack() {
                                @Override
                                public void shareSuccess() {
                                    ToastTools.showToast(mContext, "分享成功");
                                }

                                @Override
                                public void shareFailed() {
                                    ToastTools.showToast(mContext, "分享失败");
                                }

                                @Override
                                public void shareCancel() {
                                    ToastTools.showToast(mContext, "分享取消");
                                }
                            });
                        }
                        // The dialog instance is reused across clicks, but title and url are
                        // passed on each show, so it reflects the arguments of the current call.
                        dialogShare.showDialog(title, "", "", url);
                    }

                    @Override
                    public void onDenied(String permission) {

                        ToastUtils.showToast("请授权该应用存储权限");
                    }


                    // A separate toast covers the case where the user chose not to be asked again
                    // and points to the system settings.
                    @Override
                    public void onDeniedWithNeverAsk(String permission) {

                        ToastUtils.showToast("请前往系统设置页授予该应用存储权限");

                    }

                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
