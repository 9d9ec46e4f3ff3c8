/*
 * Shows the bundled about page in a WebView, with the toolbar's back image closing the activity.
 */
package com.tj.tjuser;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;

/**
 * 关于我们：本地页面 assets/tjuser_about.html
 */
public class UserAboutWebActivity extends JBaseActivity {

    static final String ABOUT_URL = "file:///android_asset/tjuser_about.html";

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_about_web;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(this::finish);
        WebView webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(ABOUT_URL);
    }
}
