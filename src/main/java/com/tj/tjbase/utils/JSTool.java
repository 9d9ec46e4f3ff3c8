/*
 * Adds nothing to JSToolX5; the constructor passes the Activity and WebView straight to it.
 */
package com.tj.tjbase.utils;

import android.app.Activity;
import android.webkit.WebView;

import com.tj.tjweb.JSToolX5;

/**
 * 调用页面中的 js 方法（invokeJs），与 JSToolX5 为同一工具
 */
public class JSTool extends JSToolX5 {

    public JSTool(Activity activity, WebView webView) {
        super(activity, webView);
    }
}
