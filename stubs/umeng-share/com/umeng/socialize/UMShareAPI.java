// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in with a platform account and the result hand-back. No platform app runs here, so a
 * sign-in is started and then left, as a user who did nothing would: onStart, then onCancel.
 */
public class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onCancel(platform, 2);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
