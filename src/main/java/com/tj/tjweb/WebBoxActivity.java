/*
 * Shows either a web page or a rich-text ad in a WebView, with a toolbar and a progress bar.
 * Startup reads an ad id, title and rich text from the intent. A positive ad id fetches the ad and
 * loads either its link or the local asset page; any other id loads the asset page directly. When
 * the asset page finishes loading, the stored title and text are pushed to the page through a
 * JavaScript bridge registered as "java", which hands them back as JSON strings. For any other
 * page, the toolbar takes the document's own title.
 */
package com.tj.tjweb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tj.basesharelibrary.DialogShare;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Ad;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.route.tjad.wrap.ICallBack;
import com.tj.tjbase.route.tjad.wrap.TJAdProviderImplWrap;
import com.tj.tjbase.utils.JSTool;
import com.tj.tjbase.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBoxActivity extends JBaseActivity {

    public static final String TAG       = WebBoxActivity.class.getSimpleName();

    /**
     * Intent key for the ad id; a missing extra reads as 0, which skips the ad request.
     */
    public static String       EXTRA_AD_ID       = "adId";

    public static String       EXTRA_TITLE       = "title";
    public static String       EXTRA_RICH_TEXT   = "rich_text";

    /**
     * Local page used to render rich text; onPageFinished recognises it by the substring
     * "video_description.html" in the loaded URL.
     */
    public static final String web_box_uri       = "file:///android_asset/video_description.html";

    private String strUrl;
    private int    adId;

    private WebView       web;
    private WrapToolbar wrapToolbar;

    /**
     * Set from the intent, overwritten by a RichText ad, and read once the asset page finishes
     * loading.
     */
    public String title;
    public String rich_text;

    private WebSettings settings;
    private JSBridgeInterface bridge;
    private ProgressBar progressBar;
    private DialogShare dialogShare;

    @Override
    protected int getLayout() {
        return R.layout.tjweb_activity_web;
    }

    @Override
    protected void initEventAndData() {
        // Runs before anything touches web or wrapToolbar, because initView is what assigns both
        // fields.
        initView();
        initEvent();

        adId = getIntent().getIntExtra(EXTRA_AD_ID, 0);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        rich_text = getIntent().getStringExtra(EXTRA_RICH_TEXT);

        web.setInitialScale(100);
        web.setWebViewClient(new MyWebViewClient());
        web.setDownloadListener(new WebViewDownloadListener());
        bridge = new JSBridgeInterface(this, web);
        // Page scripts can call the bridge's @JavascriptInterface methods as java.getBody(),
        // java.getTitle() and java.onClickVideo(...).
        web.addJavascriptInterface(bridge, "java");

        settings = web.getSettings();
        String ua = settings.getUserAgentString();
        Log.e("KL", "设置的UA" + ua);
        settings.setUserAgentString(ua + ";Taiji/ylx");

        //支持JavaScript
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        //设置是否支持缩放
        settings.setBuiltInZoomControls(true);
        //不显示WebView缩放按钮
        settings.setDisplayZoomControls(false);
        //支持viewport
        settings.setUseWideViewPort(true);
        //自适应屏幕
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        // 启动localStorage
        settings.setDomStorageEnabled(true);

        settings.setGeolocationEnabled(true);
        // Compatibility mode lets an HTTPS page load some HTTP subresources; the setter only
        // exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // JELLY_BEAN_MR1 is API 17, where this setter was added; false lets media start without a
        // user tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        web.setWebChromeClient(new MyWebChromeClient());

        // Example: adId 0 loads the asset page with the intent's title and text, setting the
        // toolbar now if a title was given. onPageFinished sets the same title again.
        if (adId > 0) {
            loadData();
        } else {
            web.loadUrl(web_box_uri);
            if (!TextUtils.isEmpty(title)) {
                wrapToolbar.setMainTitle(title);
            }
        }
    }

    private void initView() {
        web = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        wrapToolbar = (WrapToolbar) findViewById(R.id.wrapToolbar);
        wrapToolbar.setRightIconVisibility(false);
    }

    private void initEvent() {
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                // The back arrow reuses onBackPressed, so it steps back through WebView history
                // before closing.
                onBackPressed();
            }
        });

        wrapToolbar.setSubRightImgClickListenter(new WrapToolbar.subRightImgClickListenter() {
            @Override
            public void subRightImageclick() {
                // This button closes immediately, ignoring history, and reports result code 1000
                // to the caller.
                setResult(1000);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // web is null after onDestroy, and then the activity just finishes.
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            finish();
        }
    }

    private void loadData() {
        // A Link ad replaces the page with its link. A RichText ad copies its title and text, then
        // loads the asset page so onPageFinished can push them. A null ad or any other type loads
        // nothing.
        TJAdProviderImplWrap.getInstance().getAdInfo(adId, new ICallBack() {
            @Override
            public void onSuccess(String json, Ad ad) {
                // Kept so onFinish can read the points from the same response.
                WebBoxActivity.this.json = json;
                if (ad != null) {
                    if (ad.getType() == Ad.Type.Link) {
                        web.loadUrl(ad.getLink());
                    } else if (ad.getType() == Ad.Type.RichText) {
                        WebBoxActivity.this.title = ad.getTitle();
                        WebBoxActivity.this.rich_text = ad.getAdText();
                        web.loadUrl(web_box_uri);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Shows the ad-viewed toast with the points parsed from the json stored in
                // onSuccess.
                ToastUtils.showToastCustom(mContext.getString(R.string.tjweb_look_ad), BaseJsonParser.getPoints(json));
            }

        });
    }

    protected String json;

    @Override
    protected void onDestroy() {
        // Nulling the field after destroy makes later onBackPressed calls fall through to finish.
        web.destroy();
        web = null;
        super.onDestroy();
    }

    class WebViewDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Each download is handed to whatever app views the URL. If none can, startActivity
            // throws, and the exception is caught and logged.
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(intent);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    class JSBridgeInterface extends JSTool {

        private String richText;

        /**
         * The text is stored before the page is notified, so a getBody call triggered by setBody
         * already sees it.
         */
        public void setRichText(String richText) {
            this.richText = richText;
            invokeJs("setBody");
            invokeJs("setTitle");
        }

        public JSBridgeInterface(Activity activity, WebView webView) {
            super(activity, webView);
        }

        /**
         * Accepts calls from the page and does nothing.
         */
        @JavascriptInterface
        public void onClickVideo(String param) {
        }

        /**
         * Example: text "abc" returns {"text":"abc"}. A null richText makes put drop the key,
         * giving "{}". The empty string is returned only if put throws.
         */
        @JavascriptInterface
        public String getBody() {
            JSONObject json = new JSONObject();
            try {
                json.put("text", richText);
                return json.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }

        @JavascriptInterface
        public String getTitle() {
            // Same JSON shape as getBody, keyed "title", and read from the activity's current
            // title.
            JSONObject json = new JSONObject();
            try {
                json.put("title", WebBoxActivity.this.title);
                return json.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs 0 to 100 and is passed straight to the bar.
            progressBar.setProgress(newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            GeolocationPrompt.show(WebBoxActivity.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Fades the bar in over 300 ms at each page start.
            progressBar.setVisibility(View.VISIBLE);
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(300);
            progressBar.startAnimation(animation);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setDuration(500);
            progressBar.startAnimation(animation);
            progressBar.setVisibility(View.GONE);
            // Both branches leave the toolbar title set. The asset page gets the stored title even
            // when it is null. Other pages keep the previous title if the document title is empty.
            if (url.contains("video_description.html")) {
                bridge.setRichText(rich_text);
                wrapToolbar.setMainTitle(title);
            } else {
                String title = view.getTitle();
                if (wrapToolbar != null && !TextUtils.isEmpty(title)) {
                    wrapToolbar.setMainTitle(title);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps every navigation inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }
    }
}
