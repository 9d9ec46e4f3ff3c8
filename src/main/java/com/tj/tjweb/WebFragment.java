/*
 * Fragment that opens a URL, passed in through newInstance, in a full WebView with a loading bar.
 * On each touch-down it decides whether parent containers may take the gesture, leaving only
 * touches near the left or right screen edge to them. It then configures the WebView and loads the
 * URL, or shows a toast when there is none.
 */
package com.tj.tjweb;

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
import android.widget.ProgressBar;

import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.utils.ToastUtils;

public class WebFragment extends JBaseFragment {
    private WebView      wvWeb;
    private ProgressBar progressBar;
    private WebSettings settings;
    private String webUrl;
    private WindowManager manager;
    private DisplayMetrics dm;

    /**
     * The URL is stored under the "url" argument key, which initEventAndData reads back.
     */
    public static WebFragment newInstance(String param) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjweb_fragment_webview;
    }

    @Override
    protected void initEventAndData() {
        // Without arguments webUrl stays null and the no-link toast is shown.
        if (getArguments() != null) {
            webUrl = getArguments().getString("url");
        }
        wvWeb = (WebView) findViewById(R.id.wv_web);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        //在touch时事件。requestDisallowInterceptTouchEvent（true）；主动的不让父容器拦截触摸事件；
        dm=new DisplayMetrics();
        manager=(WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Fills dm with the display's metrics; the touch listener uses widthPixels for the
        // right-edge test.
        manager.getDefaultDisplay().getMetrics(dm);
        wvWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int whichEvent=event.getAction();

                int pointX=(int)event.getX();
                if(whichEvent==MotionEvent.ACTION_DOWN){
                    //让容器在此事件传递过来时触摸事件要它自己处理。。不必给父容器处理。
                    //靠近屏幕左右边缘80像素内的触摸仍交给父容器处理
                    if((pointX>0&&pointX<80)||(pointX>dm.widthPixels-80&&pointX<dm.widthPixels)){
                        wvWeb.requestDisallowInterceptTouchEvent(false);
                    }else{
                        wvWeb.requestDisallowInterceptTouchEvent(true);
                    }
                }
                // Returning false never consumes the event, so the WebView still scrolls and
                // clicks normally.
                return false;
            }
        });

        settings = wvWeb.getSettings();
        String ua = settings.getUserAgentString();
        Log.e("KL", "设置的UA" + ua);
        settings.setUserAgentString(ua + ";Taiji/ylx");
        // 不把密码保存到浏览器中
        settings.setSavePassword(false);
        // 打开JS支持
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        // 设置是否支持缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 启动localStorage
        settings.setDomStorageEnabled(true);
        //缓存定义
        settings.setAppCacheEnabled(true);

        //允许https页面加载http内容
        if (Build.VERSION.SDK_INT >= 21) {
            wvWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= 17) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        //--------流量和画质设置--------
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvWeb.setWebChromeClient(new MyWebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        wvWeb.setWebViewClient(new WebViewClient());
        if(!TextUtils.isEmpty(webUrl)){
            Uri uri=Uri.parse(webUrl);
            if(uri!=null){
                wvWeb.loadUrl(uri.toString());
            }
        }else {
            ToastUtils.showToast("没有可供打开的链接");
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Mirrors the page load progress (0–100) on the bar.
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Shows the location prompt on the hosting activity.
            GeolocationPrompt.show(getActivity(), origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }
}
