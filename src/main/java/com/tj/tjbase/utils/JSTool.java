package com.tj.tjbase.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

/**
 * 调用页面中的 js 方法
 */
public class JSTool {

    private Activity activity;
    private WebView webView;

    public JSTool(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * 执行js方法
     *
     * @param action 要执行的方法
     * @param params 方法中的入参
     */
    public void invokeJs(final String action, final Object... params) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(action)) {
                    return;
                }
                StringBuffer sbf = new StringBuffer("javascript:" + action + "(");
                StringBuffer sb = new StringBuffer("");
                if(params!=null){
                    for(int i=0;i<params.length;i++){
                        sb.append("'"+params[i]+"',");
                    }
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    sbf.append(sb.deleteCharAt(sb.length() - 1));
                }
                sbf.append(")");

                if(webView!=null) {
                    String script = sbf.toString();
                    Log.i("JSTool", "script:" + script);
                    webView.loadUrl(script);
                }

            }
        });
    }


}
