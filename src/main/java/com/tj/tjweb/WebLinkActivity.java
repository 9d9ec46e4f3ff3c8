/*
 * Opens an outer link in a WebView. initEventAndData configures the WebView and its clients, then
 * reads id, cId and fromFlag from the intent, each defaulting to 0, and calls loadData. The reply
 * sets the title, wires the share button when a share URL exists, and loads the link. The outLink
 * and dialogShare fields tie that reply to the share dialog, and the web field, nulled in
 * onDestroy, tells late callbacks the screen is gone.
 */
package com.tj.tjweb;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjweb.http.WebApi;

import org.xutils.common.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * 外链：按 id 取得外链，打开其网址，标题栏显示标题并可分享
 */
public class WebLinkActivity extends JBaseActivity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_cId = "cId";
    public static final String EXTRA_fromFlag = "fromFlag";

    private WebView web;
    private ProgressBar progressBar;
    private WrapToolbar wrapToolbar;
    private DialogShare dialogShare;
    private OutLinkBean outLink;

    @Override
    protected int getLayout() {
        return R.layout.tjweb_activity_web;
    }

    @Override
    protected void initEventAndData() {
        web = (WebView) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        wrapToolbar = (WrapToolbar) findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                // Routed through onBackPressed so the toolbar arrow also steps back through page
                // history before closing.
                onBackPressed();
            }
        });

        WebSettings settings = web.getSettings();
        // Appends a marker to the default user agent instead of replacing it, so pages can
        // recognise this app while still seeing the normal browser string.
        settings.setUserAgentString(settings.getUserAgentString() + ";Taiji/ylx");
        // Pages get JavaScript and DOM storage; wide viewport plus overview mode scales wide pages
        // to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links starting with http, which includes https, stay in the WebView, and
                // returning false lets it load them. Any other scheme is handed to the system as a
                // view intent, and the toast shows if no app can take it. Returning true stops the
                // WebView from loading that URL itself.
                if (url.startsWith("http")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    ToastUtils.showToast("您所打开的第三方App未安装！");
                }
                return true;
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        Intent intent = getIntent();
        loadData(intent.getIntExtra(EXTRA_ID, 0), intent.getIntExtra(EXTRA_cId, 0), intent.getIntExtra(EXTRA_fromFlag, 0));
    }

    private void loadData(int id, int cId, int fromFlag) {
        WebApi.getOuterLinkById(id, cId, fromFlag, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // web is null after onDestroy, so a reply that arrives after the screen closed is
                // dropped.
                if (web == null) {
                    return;
                }
                OutLinkBean bean = WebJsonParser.getOuterLinkById(result);
                // An empty link leaves nothing to show, so the screen closes with a toast.
                if (TextUtils.isEmpty(bean.getLinkUrl())) {
                    ToastUtils.showToast("没有可供打开的链接");
                    finish();
                    return;
                }
                // Set before the share listener is wired, so showShareDialog always finds outLink
                // non-null.
                outLink = bean;
                wrapToolbar.setMainTitle(bean.getTitle());
                if (!TextUtils.isEmpty(bean.getShareUrl())) {
                    wrapToolbar.setRightImgClickListenter(new WrapToolbar.rightImgClickListenter() {
                        @Override
                        public void rightImageclick() {
                            showShareDialog();
                        }
                    });
                }
                web.loadUrl(bean.getLinkUrl());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Shows only a toast; the screen stays open with an empty page.
                ToastUtils.showToast("网络异常");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showShareDialog() {
        // Built on the first tap and reused on later taps.
        if (dialogShare == null) {
            List<ShareEnum> list = new ArrayList<>();
            list.add(ShareEnum.QQ);
            list.add(ShareEnum.WECHAT);
            list.add(ShareEnum.WECHAT_CIRCLE);
            dialogShare = new DialogShare(this, list, new ShareUtilCallBack() {
                @Override
                public void shareSuccess() {
                    ToastTools.showToast(getApplicationContext(), "分享成功");
                }

                @Override
                public void shareFailed() {
                    ToastTools.showToast(getApplicationContext(), "分享失败");
                }

                @Override
                public void shareCancel() {
                    ToastTools.showToast(getApplicationContext(), "分享取消");
                }
            });
        }
        // The title, logo and share URL come from the link loaded by loadData.
        dialogShare.showDialog(outLink.getTitle(), "", outLink.getShareLogoUrl(), outLink.getShareUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogShare != null) {
            // Forwards results from share apps to the dialog's handler; nothing happens if the
            // dialog was never opened.
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (web != null && web.canGoBack()) {
            web.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Nulling web after destroy makes the check in onSuccess drop replies that arrive later.
        web.destroy();
        web = null;
        super.onDestroy();
    }
}
