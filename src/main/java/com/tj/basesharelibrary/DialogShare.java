/*
 * Shows a bottom share dialog built from a list of ShareEnum items and routes each tap. Items with
 * a SHARE_MEDIA go to a UMShareUtil that is rebuilt on each showDialog, COPY_LINK copies the link,
 * and other items reach the callback only when it is a ShareUtilCustomMeanCallBack. The view is
 * inflated once and reused, and subclasses override onShareClick to reroute items.
 */
package com.tj.basesharelibrary;

import com.tj.tjbase.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出的分享面板：第三方平台由 UMShareUtil 分享，其他菜单项交给回调
 */
public class DialogShare {

    protected final Activity activity;
    protected final List<ShareEnum> shareList;
    protected final ShareUtilCallBack callBack;
    private Dialog dialog;
    private UMShareUtil shareUtil;
    protected String title;
    protected String content;
    protected String imgUrl;
    protected String url;

    /**
     * The default items are WECHAT, WECHAT_CIRCLE, QQ and NEWS_CARD, wrapped in an ArrayList
     * rather than left as the fixed-size Arrays.asList view.
     */
    public DialogShare(Activity activity, ShareUtilCallBack callBack) {
        this(activity, new ArrayList<>(Arrays.asList(ShareEnum.WECHAT, ShareEnum.WECHAT_CIRCLE, ShareEnum.QQ, ShareEnum.NEWS_CARD)), callBack);
    }

    public DialogShare(Activity activity, List<ShareEnum> shareList, ShareUtilCallBack callBack) {
        this.activity = activity;
        // The list is stored as given and read only when the dialog is first built, so changing it
        // later does not change the items shown.
        this.shareList = shareList;
        this.callBack = callBack;
    }

    public void showDialog(String title, String content, String imgUrl, String url) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
        this.url = url;
        // UMShareUtil is rebuilt on each show because its fields are final; the cached dialog's
        // handlers read this field, so they always use the latest values.
        shareUtil = new UMShareUtil(callBack, activity, url, title, content, imgUrl);
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.basesharelibrary_dialog_share, null);
        LinearLayout platforms = view.findViewById(R.id.ll_share_platform);
        // Items are added in list order; inflating with the parent and false applies the
        // container's layout params without attaching the item twice.
        for (final ShareEnum shareEnum : shareList) {
            View item = LayoutInflater.from(activity).inflate(R.layout.basesharelibrary_item_share, platforms, false);
            ((ImageView) item.findViewById(R.id.iv_share_icon)).setImageResource(shareEnum.getIconResId());
            ((TextView) item.findViewById(R.id.tv_share_name)).setText(shareEnum.getLabel());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first and the tap handled after; handling reads
                    // shareUtil, which showDialog has always set by then.
                    DialogShare.this.dialog.dismiss();
                    onShareClick(shareEnum);
                }
            });
            platforms.addView(item);
        }
        view.findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogShare.this.dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    protected void onShareClick(ShareEnum shareEnum) {
        // Media items are shared. Of the rest, COPY_LINK puts url on the clipboard with title as
        // the clip label, and others such as NEWS_CARD do nothing unless the callback is a
        // ShareUtilCustomMeanCallBack.
        if (shareEnum.getMedia() != null) {
            shareUtil.shareDialogClick(shareEnum.getMedia());
        } else if (shareEnum == ShareEnum.COPY_LINK) {
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(title, url));
            ToastTools.showToast(activity, "复制成功");
        } else if (callBack instanceof ShareUtilCustomMeanCallBack) {
            ((ShareUtilCustomMeanCallBack) callBack).customMenu(shareEnum);
        }
    }

    /**
     * 在 onActivityResult 中调用
     */
    public void initActivityResultSsoHandler(int requestCode, int resultCode, Intent data) {
        // Does nothing before the first showDialog, when no UMShareUtil exists yet.
        if (shareUtil != null) {
            shareUtil.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }
}
