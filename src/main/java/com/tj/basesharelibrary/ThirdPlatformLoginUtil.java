/*
 * Requests a platform's user info through UMShareAPI and turns the listener events into callback
 * calls: success passes selected fields, while error and cancel pass a message. The host Activity
 * must forward onActivityResult here so that UMShareAPI receives the platform's reply.
 */
package com.tj.basesharelibrary;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 第三方平台授权登录：取得平台用户信息后交给 ThirdPlatformLoginCallback
 */
public class ThirdPlatformLoginUtil {

    private final Activity activity;
    /**
     * The callback must be non-null, because every listener event except onStart calls it without
     * a check.
     */
    private final ThirdPlatformLoginCallback callback;

    public ThirdPlatformLoginUtil(Activity activity, ThirdPlatformLoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void thirdPlatformLogin(SHARE_MEDIA platform) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Keys map uid to openid, name to nickname, iconurl to headImage and gender to
                // sex; an absent key passes null.
                callback.thirdLogin(platform, data.get("uid"), data.get("name"), data.get("iconurl"), data.get("gender"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                callback.onToastShow("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                callback.onToastShow("授权取消");
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
