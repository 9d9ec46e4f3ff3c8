/*
 * Shows a modal dialog when a page asks for location and answers the WebView callback with the
 * user's choice.
 */
package com.tj.tjweb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

/**
 * 网页请求定位时先询问用户，允许或拒绝后把结果交给网页
 */
public class GeolocationPrompt {

    /**
     * The dialog cannot be dismissed with back or outside taps, so the callback is answered only
     * through one of the two buttons. The final invoke argument false tells the WebView not to
     * retain the decision, so the origin is asked again on later requests.
     */
    public static void show(Context context, final String origin, final GeolocationPermissions.Callback callback) {
        new AlertDialog.Builder(context)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
