/*
 * Binds an audio item as a 16:9 cover card with duration, tag and pin badges, plus a share button
 * shown only when the bean has a share URL. Tapping the card opens the item; tapping share first
 * requests storage read and write permissions and, once granted, shows a share dialog offering QQ,
 * WeChat and WeChat moments, built once and reused. setItemData stores the title and share URL in
 * fields that the share click reads later. The permission request and the dialog both run against
 * the context taken from the parent in the inflater constructor.
 */
package com.tj.tjbase.rainbow.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.R;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.rainbow.bean.RainbowAudioBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

public class RainbowViewHolder1111 extends BaseRainbowTextViewHolder {
    /**
     * Assigned only in the inflater constructor, after the View constructor has run; initShare
     * casts it to FragmentActivity and Activity, so the holder must be built that way, from a
     * parent inside such an activity.
     */
    private Context mContext;
    protected JImageView ivPhoto;
    private View rl_audio;
    private TextView tvLength;
    private ImageView ivAudioShare;
    private TextView tvTag;
    private TextView tvTop;

    public RainbowViewHolder1111(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_rainbow_1_11_1_layout, parent, false));
        mContext = parent.getContext();

    }

    public RainbowViewHolder1111(View itemView) {
        super(itemView);
        tvLength = itemView.findViewById(R.id.tv_length);
        rl_audio = itemView.findViewById(R.id.rl_audio);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        ivAudioShare = itemView.findViewById(R.id.iv_audio_share);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvTop = itemView.findViewById(R.id.tv_top);
    }


    /**
     * Overwritten on every bind; the share click reads these fields rather than the bean, so it
     * uses the values of the item bound last.
     */
    private String shareUlr;
    private String title;

    @Override
    public void setItemData(final RainbowBean rainbowBean) {
        super.setItemData(rainbowBean);
        // The parent must be a LinearLayout for this cast; the height is 9/16 of the screen width
        // less 20dp, e.g. (1080 - 60) * 9 / 16 = 573 on a 1080px, 3x screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_audio.getLayoutParams();
        layoutParams.height = (ViewUtils.getScreenWidth(rl_audio.getContext()) - ViewUtils.dp2px(rl_audio.getContext(), 20)) * 9 / 16;
        rl_audio.setLayoutParams(layoutParams);
        // First image only; a missing or empty list loads an empty string instead.
        if (rainbowBean.getImgList() != null && rainbowBean.getImgList().size() > 0)
            GlideUtils.loaderRoundImage(rainbowBean.getImgList().get(0), ivPhoto, 2);
        else
            GlideUtils.loaderRoundImage("", ivPhoto, 2);
        tvLength.setText(((RainbowAudioBean) rainbowBean).getDuration());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TJAppProviderImplWrap.getInstance().handleOpenContent(itemView.getContext(),rainbowBean);
            }
        });
        shareUlr = rainbowBean.getShareUlr();
        title = rainbowBean.getTitle();
        // A null or empty share URL hides the share button.
        if(TextUtils.isEmpty(shareUlr)){
            ivAudioShare.setVisibility(View.GONE);
        }else{
            ivAudioShare.setVisibility(View.VISIBLE);
        }
        if (rainbowBean.getStickStatus() == 1) {
            tvTop.setVisibility(View.VISIBLE);
        }else{
            tvTop.setVisibility(View.GONE);
        }

        String itemTag = rainbowBean.getItemTag();
        if (!TextUtils.isEmpty(itemTag)) {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(itemTag);
        } else {
            tvTag.setVisibility(View.GONE);
        }
        ivAudioShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare(title,shareUlr);
            }
        });
    }
    /**
     * Created on the first granted share and kept for the holder's lifetime; later shares reuse it
     * along with its toast callbacks.
     */
    private DialogShare dialogShare;

    private void initShare(String title,String shareUrl) {
        //获取权限
        PermissionManager.getInstance().requestEachCombined((FragmentActivity) mContext,
                new PermissionCallBack() {
                    @Override
                    public void onGranted(String s) {
                        if (dialogShare == null) {
                            List<ShareEnum> list = new ArrayList<>();
                            list.add(ShareEnum.QQ);
                            list.add(ShareEnum.WECHAT);
                            list.add(ShareEnum.WECHAT_CIRCLE);
                            dialogShare = new DialogShare((Activity) mContext, list, new ShareUtilCallBack() {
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
                        // Runs on every grant with the title and URL passed to initShare, so a
                        // reused dialog still gets the current item's values.
                        dialogShare.showDialog(title,  "", "", shareUrl);
                    }

                    @Override
                    public void onDenied(String s) {
                        // A plain denial asks the user to grant storage access; a permanent denial
                        // points them to the system settings page instead.
                        ToastUtils.showToast("请授权该应用存储权限");
                    }

                    @Override
                    public void onDeniedWithNeverAsk(String s) {
                        ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
