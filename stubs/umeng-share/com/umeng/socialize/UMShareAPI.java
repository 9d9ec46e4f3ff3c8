// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Sign-in with a platform account and the result hand-back. No platform can be reached here, so
 * that the app's third-party login runs a sign-in answers onStart, then onComplete with an
 * identity of that platform for this installation: uid and name made from the platform and an id
 * kept for the installation, no picture, no gender.
 */
public class UMShareAPI {

    private static final UMShareAPI instance = new UMShareAPI();

    /**
     * The served umsdk:common looks this field up on starting, to tell a share SDK it works with
     * from an older one (for which it shows a toast).
     */
    private static boolean isZyb;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            String name = platform.name().toLowerCase(Locale.ROOT);
            String installation = installation(activity);
            Map<String, String> data = new HashMap<>();
            data.put("uid", name + "-" + installation);
            data.put("name", name + "-" + installation.substring(0, 6));
            data.put("iconurl", "");
            data.put("gender", "");
            listener.onComplete(platform, 2, data);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * A random id made on the first sign-in and kept in the app's preferences.
     */
    private static String installation(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("umeng_standin", Context.MODE_PRIVATE);
        String id = preferences.getString("installation", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("installation", id).apply();
        }
        return id;
    }
}
