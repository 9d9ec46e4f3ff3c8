/*
 * Builds a javascript: URL from a JavaScript function name and its arguments, and loads it into a
 * WebView on the activity's UI thread, so native code can call functions defined by the page. Each
 * argument is escaped by escapeJs and wrapped in single quotes.
 */
package com.tj.tjweb;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

public class JSToolX5 {

    private Activity activity;
    private WebView webView;

    public JSToolX5(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Makes text safe inside a single-quoted JavaScript string. Backslash, single quote, CR, LF
     * and the two line-separator characters become escapes, so it's becomes it\'s. A null value
     * becomes the text null.
     */
    private static String escapeJs(Object value) {
        String s = String.valueOf(value);
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\u2028': out.append("\\u2028"); break;
                case '\u2029': out.append("\\u2029"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * 执行js方法
     *
     * @param action 要执行的方法
     * @param params 方法中的入参
     */
    public void invokeJs(final String action, final Object... params) {
        // The WebView is driven from the UI thread, so the work is posted there. For example,
        // invokeJs("f", "x", 2) loads javascript:f('x','2'), and a call with no params loads
        // javascript:f().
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
                        sb.append("'"+escapeJs(params[i])+"',");
                    }
                }
                // Drops the comma left after the last argument; this is skipped when no argument
                // was appended.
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
