/*
 * Shares one web page to a chosen SHARE_MEDIA. The link, title, description and thumbnail are
 * fixed at construction, and each share result goes to the callback if one is set. DialogShare
 * builds a new instance on each showDialog.
 */
package com.tj.basesharelibrary;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import android.content.Intent;

/**
 * 通过友盟把网页分享到第三方平台
 */
public class UMShareUtil {

    private final ShareUtilCallBack callBack;
    private final Activity activity;
    private final String url;
    private final String title;
    private final String content;
    private final String imgUrl;

    public UMShareUtil(ShareUtilCallBack callBack, Activity activity, String url, String title, String content, String imgUrl) {
        this.callBack = callBack;
        this.activity = activity;
        this.url = url;
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
    }

    public void shareDialogClick(SHARE_MEDIA media) {
        // An empty or null url only shows a toast; no share starts and no callback fires.
        if (TextUtils.isEmpty(url)) {
            ToastTools.showToast(activity, "分享链接为空");
            return;
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // The description falls back to the title: content null and title "A" give the description
        // "A".
        web.setDescription(TextUtils.isEmpty(content) ? title : content);
        // Without an image URL the page is shared with no thumbnail.
        if (!TextUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(activity, imgUrl));
        }
        // onStart is ignored; result, error and cancel each map to one callback method.
        new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // The null checks let callers pass no callback.
                if (callBack != null) {
                    callBack.shareSuccess();
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                if (callBack != null) {
                    callBack.shareFailed();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                if (callBack != null) {
                    callBack.shareCancel();
                }
            }
        }).share();
    }

    /**
     * 在 onActivityResult 中调用，把平台返回的结果交给友盟
     */
    public void initActivityResultSsoHandler(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
