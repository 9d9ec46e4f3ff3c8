/*
 * Hosts a WebView that loads the URL carried as the intent's data, and wires it to the page in
 * both directions. newInstance packs that URL with a service id and title, and initEventAndData
 * configures the settings and registers JSBridgeInterface as the "java" object before loading.
 * After each page finishes, the bridge pushes the current user as JSON to the page, but only while
 * the page is on the starting host. The page can call back to go back, close, share, comment or
 * show a message. Sharing asks for storage permissions first, and onActivityResult forwards
 * results to the share dialog.
 */
package com.tj.tjweb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.DeviceUtils;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JiSaoWebActivity extends JBaseActivity {

    public static final String TAG = JiSaoWebActivity.class.getSimpleName();

    private WebView web;
    private WebSettings settings;
    /**
     * Comes from the SERVICE_ID extra and defaults to 0. It fills both of the first two
     * CommentBean arguments in documentComment.
     */
    private int serviceId;
    private String serviceTitle;
    /**
     * Created on the first share that gets permission and reused afterwards. It also receives
     * activity results while it exists.
     */
    private DialogShare dialogShare;

    /**
     * Set in initEventAndData before any URL is loaded, because onPageFinished calls it without a
     * null check.
     */
    private JSBridgeInterface bridge;


    /**
     * The extra keys written here must match the reads in initEventAndData. The URL travels as
     * intent data rather than as an extra.
     */
    public static void newInstance(Context context, String url, int serviceId, String serviceTitle) {
        Intent intent = new Intent(context, JiSaoWebActivity.class);
        intent.putExtra("SERVICE_ID", serviceId);
        intent.putExtra("SERVICE_TITLE", serviceTitle);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjweb_activity_web_jisao;
    }

    @Override
    protected void initEventAndData() {
        web = (WebView) findViewById(R.id.webview);
        serviceId = getIntent().getIntExtra("SERVICE_ID", 0);
        serviceTitle = getIntent().getStringExtra("SERVICE_TITLE");

        web.setWebViewClient(new MyWebViewClient());
        web.setDownloadListener(new WebViewDownloadListener());
        settings = web.getSettings();

        /*设置UA*/
        String ua = settings.getUserAgentString();
        Log.e("KL", "设置的UA" + ua);
        // Pages receive the default agent string with this suffix appended.
        settings.setUserAgentString(ua + ";Taiji/ylx");

        // 允许使用js
        settings.setJavaScriptEnabled(true);

        // Built before loadUrl below, so the first onPageFinished already has a bridge to use.
        bridge = new JSBridgeInterface(this, web);

        // java与js交互
        web.addJavascriptInterface(bridge, "java");

        settings.setSupportZoom(false);

        settings.setBuiltInZoomControls(false);

        settings.setDisplayZoomControls(false);

        settings.setUseWideViewPort(true);


        settings.setLoadWithOverviewMode(true);// setUseWideViewPort方法设置webview推荐使用的窗口，setLoadWithOverviewMode方法是设置webview加载的页面的模式。

        settings.setDomStorageEnabled(true);
        /*设置能够解析HTML5的缓存*/
        settings.setAppCacheEnabled(true);
        /*设置数据库缓存*/
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets a secure page load some insecure subresources. The constant only exists from
            // API 21.
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Allows media to start without a tap. The setter appeared in API 17, which is the
            // reason for the version check.
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        web.setWebChromeClient(new MyWebChromeClient());

        Uri uri = getIntent().getData();
        // Without data nothing can be shown, so the activity shows a toast and closes.
        if (uri != null) {
            web.loadUrl(uri.toString());
        } else {
            ToastUtils.showToast("没有可供打开的链接");
            finish();
        }

    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page, including in-page navigations. setUserData itself
            // checks the host before sending anything.
            bridge.setUserData();
            super.onPageFinished(view, url);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true keeps WebView from handling the navigation itself. http and https
            // links are reloaded in this same view, while any other scheme, such as tel:123, is
            // dropped without notice.
            if (isAvaiableUrl(url)) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * 判断是否是正确的URL
     */
    private boolean isAvaiableUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean flag = false;
        // Any string starting with http passes, which includes https; ftp: and intent: URLs fail.
        if (url.startsWith("http") || url.startsWith("https")) {
            flag = true;
        }
        return flag;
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
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // Hands the origin and callback to GeolocationPrompt with this activity, then runs the
            // default handling as well.
            GeolocationPrompt.show(JiSaoWebActivity.this, origin, callback);
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    class WebViewDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // The download is passed to whichever app handles ACTION_VIEW for the URL. If none
            // does, the ActivityNotFoundException is caught here and only logged.
            try {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {

        //退出时释放资源
        if (web != null) {
            // clearCache(true) also deletes disk-cached files. Setting web to null afterwards
            // matters because historyGoBack and setUserData check it.
            web.clearCache(true);
            web.destroy();
            web = null;
        }
        super.onDestroy();
    }

    /**
     * Exposed to the page as the "java" object and inherits invokeJs for calling back into it.
     * WebView runs these methods on a background thread, which is why historyGoBack posts its work
     * to the UI thread.
     */
    class JSBridgeInterface extends JSToolX5 {

        public JSBridgeInterface(Activity activity, WebView webView) {
            super(activity, webView);
        }

        /**
         * h5调用客户端 返回键
         */
        @JavascriptInterface
        public void historyGoBack() {
            JiSaoWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On the first page there is no history, so the back action closes the
                    // activity.
                    if (web != null && web.canGoBack()) {
                        web.goBack();
                    } else {
                        finish();
                    }
                }
            });
        }

        /**
         * h5调用客户端 关闭当前窗口
         */
        @JavascriptInterface
        public void documentClose() {
            finish();
        }


        /**
         * h5调用客户端 分享
         */
        @JavascriptInterface
        public void documentShare(String mapStr) {
            if (!TextUtils.isEmpty(mapStr)) {
                try {
                    // Expects an object such as {"title":"T","desc":"D","url":"U","logo":"L"}. If
                    // any of the four keys is missing, getString throws, the exception is logged
                    // and no dialog appears.
                    JSONObject map = new JSONObject(mapStr);
                    String title = map.getString("title");        //标题
                    String desc = map.getString("desc");          //描述
                    String url = map.getString("url");            //分享链接
                    String logo = map.getString("logo");        //分享图片链接
                    showShareDialog(title, desc, url, logo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * h5调用客户端 评论
         */
        @JavascriptInterface
        public void documentComment(String xId) {
            // Passes serviceId in both of the first two positions, the content type value and the
            // page-supplied xId.
            CommentBean commentBean = new CommentBean(serviceId, serviceId, TypeContent.JISAO.value(), 0, 0, xId, "");
            TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext, commentBean);
        }

        public void setUserData() {
            Uri start = getIntent().getData();
            String current = web != null ? web.getUrl() : null;
            // Sends user data only while the current page has the same host as the start URL.
            // After a start on host A, a page on host B gets nothing, as do null URLs.
            if (start == null || current == null
                    || !TextUtils.equals(start.getHost(), Uri.parse(current).getHost())) {
                return;
            }
            User user = User.getInstance();
            if (user != null) {
                int userId = user.getUserId();
                String name = user.getUsername();
                String phone = user.getPhone();
                String androidID = DeviceUtils.getAndroidID(mContext);
                JiSaoUserBean bean = new JiSaoUserBean(userId, name, phone, androidID);
                Gson gson = new Gson();
                String userJson = gson.toJson(bean);
                Log.e("LX", "applicationCallbackUser");
                // invokeJs escapes the JSON and quotes it, so the page receives a single string
                // argument and must parse it itself.
                invokeJs("applicationCallbackUser", userJson);
            }
        }

        @JavascriptInterface
        public void documentPostMessage(String content) {
            if (!TextUtils.isEmpty(content)) {
                // Blank or null text shows no toast.
                ToastUtils.showToast(content);
            }
        }
    }


    private void showShareDialog(final String title, final String desc, final String webUrl, final String coverPicPath) {

        // Both storage permissions are requested before sharing. Denial only shows a toast asking
        // the user to grant them.
        PermissionManager.getInstance().requestEachCombined(this, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {

                if (dialogShare == null) {
                    List<ShareEnum> listEnum = new ArrayList<>();
                    listEnum.add(ShareEnum.QQ);
                    listEnum.add(ShareEnum.WECHAT);
                    listEnum.add(ShareEnum.WECHAT_CIRCLE);
                    dialogShare = new DialogShare(JiSaoWebActivity.this, listEnum, new ShareUtilCallBack() {
                        @Override
                        public void shareSuccess() {
                            ToastTools.showToast(mContext, "分享成功");
                        }

                        @Override
                        public void shareFailed() {
                            ToastTools.showToast(mContext, "分享失败");
                        }

                        @Override
                        public void shareCancel() {
                            ToastTools.showToast(mContext, "分享取消");
                        }
                    });
                }
                // showDialog takes the cover image before the link, so the argument order differs
                // from this method's parameters.
                dialogShare.showDialog(title, desc, coverPicPath, webUrl);
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.showToast("请授权该应用存储权限");
            }

            @Override
            public void onDeniedWithNeverAsk(String permission) {
                ToastUtils.showToast("请前往系统设置页授予该应用存储权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only once a share dialog has been built.
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }

    }

}
