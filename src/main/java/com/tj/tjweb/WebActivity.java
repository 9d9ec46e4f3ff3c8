/*
 * Shows a WebView that loads the URL passed as the launching Intent's data, with a toolbar, a
 * progress bar, a JavaScript bridge and a container for full-screen video. MyWebViewClient decides
 * where each navigation goes: non-http schemes leave the app as ACTION_VIEW intents, and pages on
 * the payment host are reloaded with a Referer header. MyWebChromeClient handles titles, progress,
 * full-screen video and file uploads. An upload keeps the page's ValueCallback in mUploadMessage,
 * requests storage and camera permissions, and shows a photo or video source dialog. The picker
 * result then completes that callback with one URI, or with null. The title, strUrl and pageUrl
 * fields are written by the clients and read by the share button and by the bridge's getUserInfo.
 */
package com.tj.tjweb;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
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
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.picchoosetools.ImageSelectResutStringListListener;
import com.tj.picchoosetools.PictureSelectorUtils;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjweb.bean.UserWebBean;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

public class WebActivity extends JBaseActivity {

  public static final String TAG         = WebActivity.class.getSimpleName();
  public static final String videoType   = "video";
  public static final String imgType     = "image";

  private WebView                  web;
  private WebSettings              settings;
  private ProgressBar              progressBar;
  private WrapToolbar              wrapToolbar;
  private JSBridgeInterface        bridge;
  private FrameLayout              mLayout;
  private View                     mCustomView;
  private WebChromeClient.CustomViewCallback mCustomViewCallback;
  /**
   * Pending upload callback from onShowFileChooser. Each completion path in this class calls
   * onReceiveValue once and then sets the field to null, so a later path finds it null and does
   * nothing. Passing null tells the WebView the pick was cancelled.
   */
  private ValueCallback<Uri[]>     mUploadMessage;
  /**
   * First accept type of the current chooser request, or null when the page gave none.
   */
  private String                   videoImgType;
  /**
   * Last non-empty title from onReceivedTitle, overwritten by view.getTitle() in onPageFinished.
   * The share button does nothing while it is empty.
   */
  private String                   title;
  private DialogShare              dialogShare;
  /**
   * URL the activity was opened with. It is the URL that gets shared, and its host is the
   * reference for the getUserInfo check.
   */
  private String                   strUrl;
  /**
   * URL of the most recent onPageStarted. It stays null until the first page starts loading.
   */
  private String                   pageUrl;
  private LinearLayout             llTopView;

  @Override protected int getLayout() {
    return R.layout.tjweb_activity_web;
  }

  /**
   * initView must run before initEvent, because the listeners are attached to the wrapToolbar that
   * initView looks up. The clients and settings are installed before loadUrl, so the first page
   * already runs with them.
   */
  @Override protected void initEventAndData() {
    initView();
    initEvent();
    web.setWebViewClient(new MyWebViewClient());
    web.setDownloadListener(new WebViewDownloadListener());
    settings = web.getSettings();
    String ua = settings.getUserAgentString();
    Log.e("KL", "设置的UA" + ua);
    // Appends ";Taiji/ylx" to the default user agent, so page scripts reading navigator.userAgent
    // see the suffix.
    settings.setUserAgentString(ua + "" + ";Taiji/ylx");
    settings.setJavaScriptEnabled(true);
    bridge = new JSBridgeInterface(this, web);
    // Exposes the bridge to page scripts as a global object named java, which is why its methods
    // carry @JavascriptInterface.
    web.addJavascriptInterface(bridge, "java");
    settings.setSupportZoom(true);
    settings.setBuiltInZoomControls(true);
    settings.setDisplayZoomControls(false);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setDomStorageEnabled(true);
    settings.setAppCacheEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setGeolocationEnabled(true);
    // 适配5.0不允许http和https混合使用情况
    if (Build.VERSION.SDK_INT >= 21) {
      web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      // Allows media to start playing without a user tap.
      settings.setMediaPlaybackRequiresUserGesture(false);
    }
    web.setWebChromeClient(new MyWebChromeClient());

    Intent intent = getIntent();
    Uri intentData = intent.getData();
    String strTitle = intent.getStringExtra("key_title");
    TextUtils.isEmpty(strTitle);
    // Without Intent data there is nothing to load, so the activity shows a toast and closes right
    // after starting.
    if (intentData != null) {
      strUrl = intentData.toString();
      web.loadUrl(strUrl);
    } else {
      ToastUtils.showToast("没有可供打开的链接");
      finish();
    }
  }

  /**
   * Builds the dialog on the first use and reuses it afterwards. It offers three targets and
   * shares the current title with the launch URL, not the page the user has navigated to.
   */
  private void showShareDialog() {
    if (dialogShare == null) {
      List<ShareEnum> list = new ArrayList<>();
      list.add(ShareEnum.QQ);
      list.add(ShareEnum.WECHAT);
      list.add(ShareEnum.WECHAT_CIRCLE);
      dialogShare = new DialogShare(this, list, new ShareUtilCallBack() {
        @Override public void shareSuccess() {
          ToastTools.showToast(getApplicationContext(), "分享成功");
        }

        @Override public void shareFailed() {
          ToastTools.showToast(getApplicationContext(), "分享失败");

        }

        @Override public void shareCancel() {
          ToastTools.showToast(getApplicationContext(), "分享取消");

        }
      });
    }
    dialogShare.showDialog(title, "", "", strUrl);
  }

  /**
   * Forwards each activity result to the share dialog once it exists, so its share flow can
   * receive results routed back to this activity.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (dialogShare != null) {
      dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
    }
  }

  /**
   * 添加监听
   */
  private void initEvent() {
    // The left icon behaves like the back key. The right icon shares only when both title and
    // strUrl are non-empty. The second right icon closes the activity with result code 1000.
    wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
      @Override public void LeftImageclick() {
        onBackPressed();
      }
    });
    wrapToolbar.setRightImgClickListenter(new WrapToolbar.rightImgClickListenter() {
      @Override public void rightImageclick() {
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(strUrl)) {
          showShareDialog();
        }
      }
    });
    wrapToolbar.setSubRightImgClickListenter(new WrapToolbar.subRightImgClickListenter() {
      @Override public void subRightImageclick() {
        setResult(1000);
        finish();
      }
    });
  }

  private void initView() {
    web = (WebView) findViewById(R.id.webview);
    progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    wrapToolbar = (WrapToolbar) findViewById(R.id.wrapToolbar);
    mLayout = (FrameLayout) findViewById(R.id.fl_video_container);
    llTopView = (LinearLayout) findViewById(R.id.top);
  }

  /**
   * Shows a toast only when the path is null or empty, and otherwise does nothing.
   */
  @JavascriptInterface public void setPath(String videoPath) {
    if (TextUtils.isEmpty(videoPath)) {
      ToastUtils.showToast("没有视频地址");
    }
  }

  private boolean isAvaiableUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return false;
    }
    return (url.startsWith("http") || url.startsWith("https"));
  }

  /**
   * Asks for the three permissions together. On a grant, image is tested before video, so an
   * accept type containing both words opens the photo dialog. A denial completes the upload
   * callback with null, so the page is not left waiting.
   */
  private void requestCreateDialogPermission() {
    PermissionManager.getInstance()
        .requestEachCombined(this, new PermissionCallBack() {
          @Override public void onGranted(String permission) {
            if (!TextUtils.isEmpty(videoImgType)) {
              if (videoImgType.contains(imgType)) {
                createPhotoDialog();
              } else if (videoImgType.contains(videoType)) {
                createVideoDialog();
              }
            }
          }

          @Override public void onDenied(String permission) {
            cancelUpload();
          }

          @Override public void onDeniedWithNeverAsk(String permission) {
            cancelUpload();
          }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA);
  }

  /**
   * Completes a pending upload with null. It is a no-op when nothing is pending.
   */
  private void cancelUpload() {
    if (mUploadMessage != null) {
      mUploadMessage.onReceiveValue(null);
      mUploadMessage = null;
    }
  }

  /**
   * The dialog cannot be dismissed by tapping outside or pressing back. The user must choose one
   * of the three items, and each item either hands the callback on to a picker or completes it
   * with null. Item indexes are 0 for the camera, 1 for the gallery and 2 for cancel.
   */
  private void createPhotoDialog() {
    final AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("选择图片来源").setItems(
        new String[] { "拍照", "照片图库", "取消" }, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            switch (i) {
              case 0:
                // 前往拍照
                openCarmer();
                dialogInterface.dismiss();
                break;
              case 1:
                // 前往照片图库
                openChoosepic();
                dialogInterface.dismiss();
                break;
              case 2:
                if (mUploadMessage != null) {
                  mUploadMessage.onReceiveValue(null);
                  mUploadMessage = null;
                }
                dialogInterface.dismiss();
                break;
            }
          }
        }).create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.show();
  }

  private void openCarmer() {
    PictureSelectorUtils.getInstance()
        .makePhoto(this, new ImageSelectResutStringListListener() {
          @Override public void callBack(List<String> list) {
            doCallBack(list);
          }

          @Override public void onCancel() {
            super.onCancel();
            if (mUploadMessage != null) {
              mUploadMessage.onReceiveValue(null);
              mUploadMessage = null;
            }
          }
        });
  }

  /**
   * Uses only the first path in the list. A null list, an empty list or an empty path all complete
   * the upload with null.
   */
  private void doCallBack(List<String> list) {
    if ((list != null && list.size() > 0)) {
      String s = list.get(0);
      if (!TextUtils.isEmpty(s)) {
        File f = new File(s);
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= 24) {//如果在Android7.0以上,使用FileProvider获取Uri
          uri = FileProvider.getUriForFile(mContext,
              mContext.getPackageName() + ".fileProvider",
              f);
        } else {
          uri = Uri.fromFile(f);
        }
        if (mUploadMessage != null) {
          mUploadMessage.onReceiveValue(new Uri[] { uri });
          mUploadMessage = null;
        }
      } else {
        if (mUploadMessage != null) {
          mUploadMessage.onReceiveValue(null);
          mUploadMessage = null;
        }
      }
    } else {
      if (mUploadMessage != null) {
        mUploadMessage.onReceiveValue(null);
        mUploadMessage = null;
      }
    }
  }

  /**
   * Gallery pick for images. The result goes through doCallBack, and a cancel completes the upload
   * with null.
   */
  private void openChoosepic() {
    PictureSelectorUtils.getInstance()
        .seletImage(WebActivity.this, 1, new ImageSelectResutStringListListener() {
          @Override public void callBack(List<String> list) {
            doCallBack(list);
          }

          @Override public void onCancel() {
            super.onCancel();
            if (mUploadMessage != null) {
              mUploadMessage.onReceiveValue(null);
              mUploadMessage = null;
            }
          }
        });
  }

  /**
   * Destroys the WebView before the base class tears the activity down. Setting web to null is why
   * onBackPressed checks it for null.
   */
  @Override protected void onDestroy() {
    web.destroy();
    web = null;
    super.onDestroy();
  }

  /**
   * Steps back through the WebView history first, and closes the activity only when no earlier
   * page remains.
   */
  @Override public void onBackPressed() {
    if (web != null && web.canGoBack()) {
      web.goBack();
    } else {
      finish();
    }
  }

  /**
   * Same non-cancelable, three-item pattern as the photo dialog, but it leads to video capture
   * (item 0) or video selection (item 1).
   */
  private void createVideoDialog() {
    AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("选择视频来源")
        .setItems(new String[] { "拍摄视频", "选取视频", "取消" }, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialogInterface, int i) {
            switch (i) {
              case 0:
                // 前往拍摄视频
                openVideo();
                dialogInterface.dismiss();
                break;
              case 1:
                // 前往选取视频
                openChooseVideo();
                dialogInterface.dismiss();
                break;
              case 2:
                if (mUploadMessage != null) {
                  mUploadMessage.onReceiveValue(null);
                  mUploadMessage = null;
                }
                dialogInterface.dismiss();
                break;
            }
          }
        })
        .create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.show();
  }

  /**
   * Records a video. The result and the cancel path complete the upload in the same way as the
   * photo pickers.
   */
  private void openVideo() {
    PictureSelectorUtils.getInstance()
        .makeVideo(this, new ImageSelectResutStringListListener() {
          @Override public void callBack(List<String> list) {
            doCallBack(list);
          }

          @Override public void onCancel() {
            super.onCancel();
            if (mUploadMessage != null) {
              mUploadMessage.onReceiveValue(null);
              mUploadMessage = null;
            }
          }
        });
  }

  /**
   * Picks an existing video. Its callbacks follow the same completion rules as openChoosepic.
   */
  private void openChooseVideo() {
    PictureSelectorUtils.getInstance()
        .seletVideo(this, 1, new ImageSelectResutStringListListener() {
          @Override public void callBack(List<String> list) {
            doCallBack(list);
          }

          @Override public void onCancel() {
            super.onCancel();
            if (mUploadMessage != null) {
              mUploadMessage.onReceiveValue(null);
              mUploadMessage = null;
            }
          }
        });
  }

  /**
   * Makes the status bar transparent with dark icons, and passes llTopView as the title bar so the
   * top view is adjusted for the status bar area.
   */
  @Override protected void initStatusBar() {
    ImmersionBar.with(this)
        .statusBarColor(R.color.base_transparent)
        .statusBarDarkFont(true)
        .titleBar(llTopView)
        .init();
  }

  /**
   * Bridge object registered as java. Besides the members inherited from JSToolX5, it adds
   * getUserInfo.
   */
  class JSBridgeInterface extends JSToolX5 {

    public JSBridgeInterface(Activity activity, WebView webView) {
      super(activity, webView);
    }

    @JavascriptInterface public void getUserInfo() {
      // 只交给打开时那个网站的页面，跳到别的网站后不给
      if (pageUrl == null || !TextUtils.equals(Uri.parse(strUrl).getHost(), Uri.parse(pageUrl).getHost())) {
        return;
      }
      User user = User.getInstance();
      if (user != null) {
        int userId = user.getUserId();
        String username = user.getUsername();
        String phone = user.getPhone();
        String photoUrl = user.getPhotoUrl();
        String gender = user.getGender();
        int gender_int = 0;
        // The gender string is parsed as an integer: "1" gives 1, and null or empty gives 0. A
        // non-numeric value would make parseInt throw NumberFormatException out of this bridge
        // call.
        if (!TextUtils.isEmpty(gender)) {
          gender_int = Integer.parseInt(gender);
        }
        UserWebBean webBean = new UserWebBean();
        webBean.setUserId(userId);
        webBean.setUserName(username);
        webBean.setUserPhone(phone);
        webBean.setUserPicture(photoUrl);
        webBean.setUserSex(gender_int);
        String json = new Gson().toJson(webBean);
        Log.e("TAG", "getUserInfo");
        // Sends the serialized UserWebBean back through invokeJs under the name getUserInfo.
        invokeJs("getUserInfo", json);
      }
    }
  }

  class MyWebChromeClient extends WebChromeClient {

    /**
     * 获取网页的Title
     */
    @Override public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
      // Empty titles are ignored, so the toolbar and the title field keep the previous value.
      if (wrapToolbar != null && !TextUtils.isEmpty(title)) {
        wrapToolbar.setMainTitle(title);
        WebActivity.this.title = title;
      }
    }

    @Override public void onProgressChanged(WebView view, int newProgress) {
      progressBar.setProgress(newProgress);
      super.onProgressChanged(view, newProgress);
    }

    @Override public void onGeolocationPermissionsShowPrompt(String origin,
        GeolocationPermissions.Callback callback) {
      // Hands the origin and the permission callback to GeolocationPrompt.show, which is passed
      // the callback the WebView needs answered.
      GeolocationPrompt.show(mContext, origin, callback);
      super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
        WebChromeClient.FileChooserParams fileChooserParams) {
      LogUtil.e("===onShowFileChooser==");
      mUploadMessage = filePathCallback;
      videoImgType = null;
      if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
        if (fileChooserParams.getAcceptTypes().length > 0) {
          videoImgType = fileChooserParams.getAcceptTypes()[0];
        }
      }
      if (!TextUtils.isEmpty(videoImgType) && (videoImgType.contains(imgType)
          || videoImgType.contains(videoType))) {
        requestCreateDialogPermission();
      } else {
        cancelUpload();
      }
      return true;
    }

    /**
     * 全屏播放配置
     */
    @Override public void onShowCustomView(final View view, CustomViewCallback callback) {
      super.onShowCustomView(view, callback);
      if (mCustomView != null) {
        callback.onCustomViewHidden();
        return;
      }
      try {
        mCustomView = view;
        mCustomView.setVisibility(View.VISIBLE);
        mCustomViewCallback = callback;
        mLayout.setVisibility(View.VISIBLE);
        mLayout.addView(mCustomView);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Reverses onShowCustomView: it removes and hides the view, tells the WebView it is hidden and
     * returns the screen to portrait. It does nothing when no custom view is showing.
     */
    @Override public void onHideCustomView() {
      super.onHideCustomView();
      if (mCustomView == null) {
        return;
      }
      mCustomView.setVisibility(View.GONE);
      mLayout.removeView(mCustomView);
      mCustomView = null;
      mLayout.setVisibility(View.GONE);
      try {
        mCustomViewCallback.onCustomViewHidden();
      } catch (Exception e) {

      }
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  class MyWebViewClient extends WebViewClient {
    /**
     * Per-client flag that lets the special load for releases 4.4.3 and 4.4.4 run once. Only one
     * MyWebViewClient is created, so this happens once per activity.
     */
    boolean firstVisitWXH5PayUrl = true;


    /**
     * Records the page URL that getUserInfo compares against strUrl, and fades the progress bar in
     * over 300 ms.
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      pageUrl = url;
      progressBar.setVisibility(View.VISIBLE);
      AlphaAnimation aa = new AlphaAnimation(0.f, 1.f);
      aa.setDuration(300);
      progressBar.startAnimation(aa);
      super.onPageStarted(view, url, favicon);
    }

    @Override public void onPageFinished(WebView view, String url) {
      AlphaAnimation aa = new AlphaAnimation(1.f, 0.f);
      aa.setDuration(500);
      progressBar.startAnimation(aa);
      // The bar is set to GONE while the 500 ms fade-out is still running.
      progressBar.setVisibility(View.GONE);
      String title = view.getTitle();
      WebActivity.this.title = title;
      if (wrapToolbar != null) {
        TextUtils.isEmpty(WebActivity.this.title);
      }
      super.onPageFinished(view, url);
    }

    @Override public void onScaleChanged(WebView view, float oldScale, float newScale) {
      super.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Returning true stops the WebView from loading the URL, and returning false lets it load the
     * URL itself. The checks run in order: the two payment-app schemes first, then any other
     * non-http scheme, then the https payment host.
     */
    @Override public boolean shouldOverrideUrlLoading(WebView view, final String url) {
      if (url.startsWith("weixin://")) {
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);
          return true;
        } catch (Exception e) {
          ToastUtils.showToast("该手机没有安装微信");
          return true;
        }
      }
      if (url.startsWith("alipays://") || url.startsWith("alipay")) {
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);
        } catch (Exception e) {

        }
        return true;
      }
      try {
        // Any other non-http URL, for example tel:123, is sent out as an ACTION_VIEW intent in a
        // new task. When no app can open it, a toast is shown instead of loading it in the
        // WebView.
        if (!url.startsWith("http")) {
          try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("您所打开的第三方App未安装！");
          }
          return true;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (url.startsWith("http") || url.startsWith("https")) {
        if (url.contains("wx.tenpay.com")) {
          Map<String, String> header = new HashMap<>();
          Map<String, String> mapData = WebUrlUtil.URLRequest(url);
          String wxHead = "";
          if (mapData.size() > 0) {
            if (mapData.containsKey("redirect_url")) {
              wxHead = mapData.get("redirect_url");
              if (!TextUtils.isEmpty(wxHead)) {
                try {
                  wxHead = URLDecoder.decode(wxHead, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                  e.printStackTrace();
                  wxHead = "";
                }
              } else {
                wxHead = "";
              }
            }
          }
          // On releases 4.4.3 and 4.4.4 the first visit loads a small HTML page whose base URL is
          // the referer and whose script sets window.location to the payment URL, then falls
          // through to return false. Later visits skip this and also return false.
          if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(
              Build.VERSION.RELEASE)) {
            if (firstVisitWXH5PayUrl) {
              String referer = wxHead;
              String data = "<script>window.location.href=\"" + url + "\";</script>";
              view.loadDataWithBaseURL(referer, data, "text/html", "utf-8", null);
              firstVisitWXH5PayUrl = false;
            }
          } else {
            // Reloads the URL with the Referer header and returns true, so the WebView does not
            // also load it without the header.
            header.put("Referer", wxHead);
            view.loadUrl(url,header);//带上referer
            return true;
          }
        }
        return false;
      }
      return true;
    }
  }

  /**
   * webView的代理  用来监听下载事件
   */
  class WebViewDownloadListener implements DownloadListener {

    /**
     * Downloads are not handled in the app. The URL is passed to an ACTION_VIEW intent, and any
     * exception, such as no app to handle it, is only printed.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
      try {
        Uri uri = Uri.parse(url);
        //调用手机浏览器
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

  }
}
