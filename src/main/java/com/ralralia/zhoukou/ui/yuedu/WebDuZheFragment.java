/*
 * Shows a web page in a WebView hosted by a fragment. newInstance stores the URL in the arguments,
 * and initEventAndData reads it back, measures the screen, configures the WebView and loads the
 * page; with no URL it shows a toast instead. A touch listener decides whether the parent may take
 * gestures, based on how close a touch is to the screen edges. The chrome client feeds page
 * progress to the progress bar and grants geolocation only to the loaded page's own origin, while
 * onResume reapplies the status bar styling.
 */
package com.ralralia.zhoukou.ui.yuedu;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.gyf.immersionbar.ImmersionBar;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.utils.ToastUtils;

public class WebDuZheFragment extends JBaseFragment {

    private WebView wvWeb;
    private ProgressBar progressBar;
    private WebSettings settings;
    /**
     * Read from the arguments in initEventAndData. It stays null when no arguments were set, and
     * isPageOrigin then refuses every origin.
     */
    private String webUrl;
    private LinearLayout llTop;

    /**
     * Holds the host only when it is a MainActivity. Otherwise it stays null, and onDetach clears
     * it again.
     */
    private MainActivity mainActivity;

    public WebDuZheFragment() {
    }

    public static WebDuZheFragment newInstance(String url) {
        WebDuZheFragment fragment = new WebDuZheFragment();
        Bundle bundle = new Bundle();
        // The "url" key must match the key that initEventAndData reads.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainActivity = null;
    }

    @Override
    protected void initEventAndData() {

        if (getArguments() != null) {
            webUrl = getArguments().getString("url");
        }

        wvWeb = ((WebView) findViewById(R.id.wv_web));
        progressBar = ((ProgressBar) findViewById(R.id.progress_bar));
        llTop = ((LinearLayout) findViewById(R.id.top_layout));
        // The screen width must be measured before the touch listener below can run, because its
        // edge test reads dm.widthPixels.
        dm = new DisplayMetrics();
        manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        wvWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only ACTION_DOWN sets the decision, and it then holds for the rest of that
                // gesture. Returning false lets the WebView still handle every event itself.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    int x = (int) event.getX();//获得当前X坐标
                    // 靠近左右边缘时把触摸交还给父容器
                    if ((x > 0 && x < 80) || (x > dm.widthPixels - 80) && (x < dm.widthPixels)) {
                        wvWeb.requestDisallowInterceptTouchEvent(false);
                    } else {
                        wvWeb.requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            }
        });
        settings = wvWeb.getSettings();
        String userAgent2 = settings.getUserAgentString();
        Log.e("KL", "设置的UA" + userAgent2);
        // Appends a fixed suffix to the default user agent, so every request from this WebView
        // carries it.
        settings.setUserAgentString(userAgent2 + ";Taiji/ylx");
        settings.setSavePassword(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            wvWeb.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
//        是否阻塞加载网络图片
        settings.setBlockNetworkImage(false);
//        允许加载http和https同时存在
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvWeb.setWebChromeClient(new MyWebChromeClient());
        wvWeb.setWebViewClient(new WebViewClient());

        // An empty or missing URL loads nothing and only shows the toast, so the WebView stays
        // blank.
        if (!TextUtils.isEmpty(webUrl)) {
            Uri uri = Uri.parse(webUrl);
            if (null != uri) {
                wvWeb.loadUrl(uri.toString());
            }
        } else {
            ToastUtils.showToast("没有可供打开的链接");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the dark status-bar font and the top layout's title-bar
        // treatment are applied again each time the fragment returns to the front.
        initImmersionBar();
    }

    //    状态栏初始化方法
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(llTop)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getLayout() {
        return R.layout.tjapp_fragment_webview_duzhe;
    }

    private WindowManager manager;
    private DisplayMetrics dm;

    /**
     * Matches the requesting origin against webUrl by scheme and host, ignoring case, and by exact
     * port. A page on port 8080 and an origin with no port compare 8080 with -1, so the request is
     * refused.
     */
    private boolean isPageOrigin(String origin) {
        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(webUrl)) {
            return false;
        }
        Uri page = Uri.parse(webUrl);
        Uri requested = Uri.parse(origin);
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(requested.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(requested.getHost())
                && page.getPort() == requested.getPort();
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // WebView reports progress from 0 to 100, which suits the progress bar's default
            // maximum.
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        // 配置权限（同样在WebChromeClient中实现）
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The permission is not retained, so the same check runs again on every request.
            callback.invoke(origin, isPageOrigin(origin), false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
