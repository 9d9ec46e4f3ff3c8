/*
 * Shows the rules for a question bank before the user starts it. initEventAndData reads the rule
 * id and title from the intent and calls loadData, which fetches the rule from QuestionApi. On
 * success the filtered JSON is kept in jsonObject, the WebView is built, and the bundled
 * vote_rules.html is loaded. When the page first finishes loading, the WebView is placed in llWeb
 * and the JSON is handed to JSBridgeInterface, which calls the page's setBody; the page can read
 * the data back through getBody on the "java" object. The start button opens QADetailActivity with
 * the same id and title, then closes this screen.
 */
package com.tj.tjquestions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;
import com.tj.tjbase.utils.JSTool;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjquestions.http.QuestionApi;

import org.json.JSONException;
import org.xutils.common.Callback;

public class QuestionRuleActivity extends JBaseActivity {
    private WrapToolbar mWrapToolbar;
    private LinearLayout llWeb;
    private LinearLayout llStart;

    private WebView web;
    /**
     * Set after the first onPageFinished, so the view is attached and the content pushed only
     * once.
     */
    private boolean isFinished;
    private JSBridgeInterface bridge;

    //传过来的问卷ID,通过它请求配置

    private int questionRuleId;
    /**
     * Local asset page used as the template for the rule data.
     */
    public String base_template_uri = "file:///android_asset/vote_rules.html";
    private String questionRuleBankTitle;
    private WebSettings settings;
    private JSONObject jsonObject;


    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔
    private long lastClickTime = 0;


    public static void newInstance(Context mContext, int questionRuleId, String questionRuleBankTitle) {
        Intent intent = new Intent(mContext, QuestionRuleActivity.class);
        intent.putExtra("QUESTION_RULE_ID", questionRuleId);
        intent.putExtra("QUESTION_RULE_BANK_TITLE", questionRuleBankTitle);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjquestions_activity_question_rule;
    }

    @Override
    protected void initEventAndData() {

        // Defaults to 0 when the extra is missing; loadData needs a value above 0, and the start
        // button needs a non-zero value.
        questionRuleId = getIntent().getIntExtra("QUESTION_RULE_ID", 0);
        questionRuleBankTitle = getIntent().getStringExtra("QUESTION_RULE_BANK_TITLE");

        mWrapToolbar = findViewById(R.id.wrapToolbar);
        llWeb = findViewById(R.id.ll_web);
        llStart = findViewById(R.id.ll_start);

        mWrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });

        llStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentClickTime = System.currentTimeMillis();
                long elapsedTime = currentClickTime - lastClickTime;
                if (elapsedTime >= FAST_CLICK_DELAY_TIME) {  // 判断是否是快速点击
                    lastClickTime = currentClickTime;

                    // With id 0 an accepted click does nothing, though lastClickTime is still
                    // updated.
                    if (questionRuleId != 0) {
                        QADetailActivity.newInstance(mContext, questionRuleId, questionRuleBankTitle);
                        finish();
                    }
                }
            }
        });

        loadData();

    }

    /**
     * Called only after the rule data has arrived, so web stays null until then; onDestroy checks
     * for that.
     */
    private void initWebView() {
        web = new WebView(mContext);
        // Starts the page at 100 percent scale.
        web.setInitialScale(100);
        web.setWebChromeClient(new QuestionRuleActivity.MyWebChromeClient());
        web.setWebViewClient(new QuestionRuleActivity.MyWebViewClient());


        // webview的设置
        settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        // 默认不支持支持缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // With these two settings the page is laid out to its viewport and zoomed out to fit the
        // screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);


        // The bridge keeps the WebView so that it can run script calls on the page.
        bridge = new JSBridgeInterface(this, web);
        //在JS中使用java里面的方法，方法名：java
        web.addJavascriptInterface(bridge, "java");
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished can fire more than once; only the first call attaches the view and
            // sends the data. jsonObject is set before loadUrl, so it holds the rule data here.
            if (!isFinished) {
                updateDetailView();

                bridge.setContent(jsonObject.toString());

            }
            isFinished = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps every link out of this WebView: non-empty URLs open in a
            // separate web screen, and empty ones are dropped.
            if (!TextUtils.isEmpty(url)) {
                TJWebProviderImplWrap tjWebProviderImplWrap = TJWebProviderImplWrap.getInstance();
                tjWebProviderImplWrap.launchWeb(mContext,url);
            }
            return true;
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }


        // 证书校验失败时按默认处理取消加载
        @Override
        public void onReceivedSslError(WebView view,
                                       SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }
    }

    class JSBridgeInterface extends JSTool {
        private String json;

        /**
         * The JSON is stored before setVoteResult runs, so getBody returns it when the page asks
         * in response.
         */
        public void setContent(String json) {
            this.json = json;
            this.setVoteResult();
        }

        public JSBridgeInterface(Activity activity, WebView webView) {
            super(activity, webView);
        }

        /**
         * Exposed to page script as java.getBody(); WebView calls it on a background thread, not
         * the UI thread.
         */
        @JavascriptInterface
        public String getBody() {

            Log.e("TAG", json);
            return json;
        }

        public void setVoteResult() {

            String cmd = "setBody";
            Log.e("TAG", json);

            // Calls the page function setBody through JSTool with an empty argument; the data
            // itself goes through getBody.
            invokeJs(cmd, "");
        }
    }

    // 页面加载完成后把网页放进容器显示
    private void updateDetailView() {
        // Clearing the container first keeps the WebView from being added while it already has a
        // parent, which addView rejects with an exception.
        llWeb.removeAllViews();
        llWeb.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    private void loadData() {
        if (questionRuleId > 0) {
            QuestionApi.getQuestionRule(questionRuleId, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Result result1 = BaseJsonParser.getResult(result);
                    if (result1.isSuccess()) {
                        try {
                            // If filterData throws, no WebView is built and the rule area stays
                            // empty.
                            jsonObject = BaseJsonParser.filterData(result);
                            initWebView();
                            web.loadUrl(base_template_uri);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showToast(result1.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // web is null when the rule never loaded. Otherwise the WebView is detached from the
        // container before it is cleaned up and destroyed, and the field is cleared.
        if (web != null) {
            llWeb.removeView(web);
            web.getSettings().setJavaScriptEnabled(false);
            web.clearHistory();
            web.removeAllViews();
            web.destroy();
            web = null;
        }
    }
}
