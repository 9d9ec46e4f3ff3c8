/*
 * Shows one news item in a WebView filled from a bundled HTML template, and carries the user's
 * actions on that page back into native code. initEventAndData reads the item ids from the
 * launching Intent and calls updateLoadingView, which runs requestData. requestData fetches the
 * item through Api, picks one of two asset templates, builds a new WebView with a
 * JSBridgeInterface exposed to scripts as "java", and loads the template. When the page finishes
 * loading, MyWebViewClient swaps the loading view for the WebView and hands the item to the
 * bridge, which sends data to the page through invokeJs. The page's taps come back through the
 * bridge's JavascriptInterface methods for likes, comments, votes, images, sharing and
 * subscriptions. The activity also manages the collect and comment bars, share dialogs,
 * text-to-speech reading and full-screen video.
 */
package com.ralralia.zhoukou.ui.news;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.iflytek.cloud.SpeechError;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Ad;
import com.ralralia.zhoukou.bean.Comment;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.TopComment;
import com.ralralia.zhoukou.listener.CallBack;
import com.ralralia.zhoukou.styletype.StyleType;
import com.ralralia.zhoukou.ui.base.ZanCallbackInterface;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.ui.handler.TopCommentHandler;
import com.ralralia.zhoukou.ui.seepch.GetSynthesizerLister;
import com.ralralia.zhoukou.ui.seepch.MTtsLisenterSpeechUtility;
import com.ralralia.zhoukou.ui.setting.TextSizeSetupDialog;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.ralralia.zhoukou.utils.L;
import com.ralralia.zhoukou.utils.ToastTools;
import com.ralralia.zhoukou.view.NewsDetailRefreshView;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.DialogShareAndFontSize;
import com.tj.basesharelibrary.ShareAndFontSizeUtilCallBack;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.basesharelibrary.UMShareUtil;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.MediaSubMessageEvent;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserMessageEvent;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.function.collection.CollectionBean;
import com.tj.tjbase.function.collection.CollectionLayout;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.function.comment.CommentLayout;
import com.tj.tjbase.function.comment.CommentNumLayout;
import com.tj.tjbase.function.comment.CommentNumListener;
import com.tj.tjbase.function.handler.CallbackInterfaceMediaSub;
import com.tj.tjbase.function.handler.HistoryHandler;
import com.tj.tjbase.function.handler.MediaSubHandler;
import com.tj.tjbase.function.history.UserHistory;
import com.tj.tjbase.function.shakes.ShakeChanceHandler;
import com.tj.tjbase.function.top.TopCallbackInterface;
import com.tj.tjbase.function.top.TopDao;
import com.tj.tjbase.function.top.TopHandler;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjmediasub.wrap.TJMediaSubProviderImplWrap;
import com.tj.tjbase.route.tjreport.wrap.TJReportProviderImplWrap;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;
import com.tj.tjbase.route.tjweb.wrap.TJWebProviderImplWrap;
import com.tj.tjbase.utils.JSTool;
import com.tj.tjbase.utils.ShareAddScore;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;

/**
 * ll_content holds exactly one child at a time: the loading, empty, error or server-error view, or
 * the WebView. Each update*View method clears it and adds its own view, so the most recent call
 * decides what the user sees.
 */
public class NewsDetailTemplateActivity extends JBaseActivity {
    /**
     * Intent extra keys. initContent reads each one with a default of 0, and a cid of 0 or below
     * makes requestData return without fetching.
     */
    public static final String EXTRA_CID = "Id";
    public static final String EXTRA_COUNTID = "countID";
    public static final String EXTRA_FROMFLAG = "fromFlag";


    /**
     * Rebuilt in every initWebView call together with the WebView it is bound to, so it is null
     * until the first successful fetch.
     */
    private JSBridgeInterface bridge;
    private WebSettings settings;
    /**
     * Null until a fetch succeeds, and replaced on each later success. Most handlers return early
     * while it is null.
     */
    private Content content;
    /**
     * Filled only by initContent. The first two are sent to Api to fetch the item, and fromFlag is
     * also copied into the parsed item and into items opened from content links.
     */
    private int cid, countId, fromFlag;
    private WebView web;
    /**
     * Gates the one-time work in onPageFinished. onNewIntent, the refresh button and a login or
     * logout clear it again.
     */
    private boolean isFinished;
    /**
     * news_template_uri is this base path followed by 001.html or 002.html, chosen in requestData
     * from the template theme.
     */
    public String base_template_uri = "file:///android_asset/detail_news/";
    public String news_template_uri = "";
    private static final String TAG = NewsDetailTemplateActivity.class.getSimpleName();
    private DialogShare dialogShare;
    private DialogShareAndFontSize dialogShareAndFontSize;
    private CommentNumLayout comment_num;
    private CollectionLayout collect_layout;
    private CommentLayout comment_layout;
    private LinearLayout ll_content;
    private ImageView gallery_detail_share_btn;
    private View loadingView, emptyView, errorView, serverErrorView;

    /**
     * Set while a page video is shown full screen in mLayout. A non-null mCustomView means one is
     * already showing.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private View mCustomView;
    private FrameLayout mLayout;
    private CommentBean commentBean;
    /**
     * Read by getBody to mark which comments in the page data are already liked. When it is null
     * or empty, every comment is marked isToped 0.
     */
    private List<TopComment> topComments;
    /**
     * Built lazily by showShare from the current item's share fields, and set back to null on
     * every successful fetch so the next share uses the new item.
     */
    private UMShareUtil shareUtil;
    private LinearLayout llTopView;
    /**
     * Reads the title and text aloud. mTtsListener switches the audio icon between its play and
     * paused images.
     */
    private MTtsLisenterSpeechUtility mTtsLisenterSpeechUtility;
    private ImageView mIvAudio, mIvBack, mIvMore;
    private NewsDetailRefreshView mIvRefresh;
    /**
     * Cached so the page can pull the last vote result back through getVoteResult after it has
     * been pushed.
     */
    private String voteResultJson;
    /**
     * Cached copy of the last reply list fetched by onClickMoreCommentReply, which the page can
     * read back through getMoreCommentReply.
     */
    private String commentMoreJson;


    /**
     * A missing extra reads as 0. For cid, that value stops requestData before any network call.
     */
    private void initContent(Intent intent) {
        cid = intent.getIntExtra(EXTRA_CID, 0);
        countId = intent.getIntExtra(EXTRA_COUNTID, 0);
        fromFlag = intent.getIntExtra(EXTRA_FROMFLAG, 0);
    }


    /**
     * Reuses this activity for a different item. Clearing isFinished lets the next page load
     * replace the one on screen, and updateLoadingView shows the spinner and refetches.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        isFinished = false;
        initContent(intent);
        updateLoadingView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics library can time the page view.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 登录状态或自媒体订阅状态变化时刷新页面
     */
    private void eventBuse() {
        // observe(this, ...) binds the observer to this activity's lifecycle, so it stops
        // receiving events once the activity is destroyed.
        LiveEventBus
                .get(UserMessageEvent.REFRESH_USER_LOGIN_STATE, UserMessageEvent.class)
                .observe(this, new Observer<UserMessageEvent>() {
                    @Override
                    public void onChanged(@Nullable UserMessageEvent userMessageEvent) {
                        if (userMessageEvent != null) {
                            // Any login or logout refetches the whole item, because the response
                            // depends on the user. Clearing isFinished lets the new page replace the
                            // one on screen.
                            if (userMessageEvent.getLoginState() == UserMessageEvent.REFRESH_USER_LOGIN_SUC
                                    || userMessageEvent.getLoginState() == UserMessageEvent.REFRESH_USER_OUT_LOGIN) {
                                //登录成功/退出登录
                                isFinished = false;
                                requestData();
                            }
                        }
                    }
                });

        // Keeps the page's subscribe button in step with changes made elsewhere. It only reacts
        // when the event's non-zero id equals the channel id of the shown item's self-media, and
        // it updates the page only, not content's own subscribe flag.
        LiveEventBus
                .get(MediaSubMessageEvent.REFRESH_MEDIA_SUB_STATE, MediaSubMessageEvent.class)
                .observe(this, new Observer<MediaSubMessageEvent>() {
                    @Override
                    public void onChanged(@Nullable MediaSubMessageEvent mediaSubMessageEvent) {
                        if (mediaSubMessageEvent != null) {
                            if (mediaSubMessageEvent.getSubId() != 0) {
                                if (content != null
                                        && content.getSelfMediaFre() != null
                                        && content.getSelfMediaFre().getSelfMediaFreChannelId() == mediaSubMessageEvent.getSubId()) {
                                    if (bridge != null) {
                                        bridge.changeWeMediaSubscribeStatus(mediaSubMessageEvent.getSubState());
                                    }
                                }
                            }
                        }
                    }
                });

    }


    /**
     * Releases playback first: it stops media in the page through the bridge and stops speech.
     * Then it detaches the WebView from its parent before destroying it and drops the reference so
     * nothing uses it afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bridge != null) {
            bridge.stopMedia();
        }
        if (mTtsLisenterSpeechUtility != null) {
            mTtsLisenterSpeechUtility.stopSpeaking();
        }
        if (web != null) {
            ll_content.removeView(web);
            web.getSettings().setJavaScriptEnabled(false);
            web.clearHistory();
            web.removeAllViews();
            web.destroy();
            web = null;
        }
    }


    /**
     * Called from onPageFinished, so the WebView is only attached once its page has finished
     * loading. Until then the loading view stays on screen.
     */
    private void updateDetailView() {
        ll_content.removeAllViews();
        ll_content.addView(web, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Inflated on first use and kept afterwards. The GIF is cached on disk as a decoded resource
     * so later displays do not decode it again.
     */
    private void initLoadingView() {
        this.loadingView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_loading_view, null);
        ImageView imageView = loadingView.findViewById(R.id.iv_loading);
        if (imageView != null) {
            Glide.with(mContext).asGif()
                    .load(R.mipmap.loading_high)
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .into(imageView);
        }
    }


    /**
     * A tap on the empty view retries by going back through updateLoadingView, which refetches.
     */
    private void initEmptyView() {
        this.emptyView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_load_empty_view, null);
        this.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateLoadingView();
            }
        });
    }


    /**
     * A tap retries the same way as the empty view. This view is shown when there is no network
     * connection.
     */
    private void initErrorView() {
        this.errorView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_load_error_view, null);
        this.errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateLoadingView();
            }
        });
    }

    /**
     * Shown when the fetch reports an error, and a tap retries through updateLoadingView.
     */
    private void initServerErrorView() {
        this.serverErrorView = LayoutInflater.from(this).inflate(R.layout.tjbase_paginglist_layout_load_server_error_view, null);
        this.serverErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateLoadingView();
            }
        });
    }


    /**
     * Returns quietly while ll_content is still null, that is, before initEventAndData has found
     * it. Every retry path ends here, so each one triggers a new requestData.
     */
    public void updateLoadingView() {
        if (ll_content == null) {
            return;
        }

        if (loadingView == null) {
            initLoadingView();
        }
        ll_content.removeAllViews();
        ll_content.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        requestData();
    }


    /**
     * Shown by requestData when Utils reports no network connection. It does not refetch by
     * itself.
     */
    public void updateErrorView() {
        if (ll_content == null) {
            return;
        }
        if (errorView == null) {
            initErrorView();
        }
        ll_content.removeAllViews();
        ll_content.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Shown from requestData's onError callback.
     */
    public void updateServerErrorView() {
        if (ll_content == null) {
            return;
        }
        if (serverErrorView == null) {
            initServerErrorView();
        }
        ll_content.removeAllViews();
        ll_content.addView(serverErrorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Shown when the response parses to no item or the request is cancelled.
     */
    public void updateEmptyView() {
        if (ll_content == null) {
            return;
        }
        if (emptyView == null) {
            initEmptyView();
        }
        ll_content.removeAllViews();
        ll_content.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_news_template_detail;
    }


    /**
     * White status bar with dark icons. titleBar(llTopView) lets the library pad the top bar below
     * the status bar.
     */
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .titleBar(llTopView)
                .init();
    }


    /**
     * The order matters. mTtsListener is a field initialised at construction, so it is ready here.
     * ll_content and mIvRefresh must be found before updateLoadingView runs, because it returns
     * early on a null ll_content and requestData calls mIvRefresh.refresh().
     */
    @Override
    protected void initEventAndData() {
        initContent(getIntent());


        mTtsLisenterSpeechUtility = new MTtsLisenterSpeechUtility(mContext, mTtsListener);

        mIvBack = findViewById(R.id.iv_back);
        mIvRefresh = findViewById(R.id.iv_refresh);
        mIvAudio = findViewById(R.id.iv_audio);
        mIvMore = findViewById(R.id.iv_more);
        mLayout = findViewById(R.id.fl_video_container);
        llTopView = findViewById(R.id.ll_top);


        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mIvAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioRead();
            }
        });
        mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareAndFontSizeDialog();
            }
        });


        mIvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Debounces the refresh button by FAST_CLICK_DELAY_TIME (1500 ms). For example,
                // taps at 0 ms and 1000 ms run one refresh, and a tap at 1600 ms runs another.
                // lastClickTime starts at 0, so the first tap always passes.
                if (System.currentTimeMillis() - lastClickTime >= FAST_CLICK_DELAY_TIME) {
                    lastClickTime = System.currentTimeMillis();
                    isFinished = false;
                    updateLoadingView();
                }
            }
        });


        ll_content = findViewById(R.id.ll_content);
        comment_layout = findViewById(R.id.comment_layout);
        comment_num = findViewById(R.id.comment_num);
        collect_layout = findViewById(R.id.collect_layout);
        gallery_detail_share_btn = findViewById(R.id.gallery_detail_share_btn);


        // Hands a freshly built CollectionBean to the collect layout. Any exception while building
        // it is caught and printed.
        collect_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCollect();
            }
        });
        gallery_detail_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });


        // The first fetch starts here.
        updateLoadingView();

        // Registered after the first fetch has started. Later login or subscription events refetch
        // the item or update the page.
        eventBuse();
    }

    /**
     * Joins the title and body with a Chinese full stop. For example, title "A" and text "B" are
     * read as "A。B". With an empty title only the text is read, and if the result is empty nothing
     * is spoken.
     */
    private void audioRead() {
        if (content == null) {
            return;
        }
        String title = content.getTitle();
        String speakContent = content.getText();
        if (!TextUtils.isEmpty(title)) {
            speakContent = title + "。" + speakContent;
        }
        if (!TextUtils.isEmpty(speakContent)) {
            if (mTtsLisenterSpeechUtility != null) {
                mTtsLisenterSpeechUtility.spreak(speakContent);
            }
        }
    }

    /**
     * Each successful fetch gets a new WebView and bridge. Any previous WebView is removed from
     * the layout and destroyed first. JavaScript must stay on for the bridge to work. Zoom is
     * disabled, and a wide viewport with overview mode fits the template to the screen width. The
     * bridge appears to page scripts as window.java.
     */
    private void initWebView() {
        if (web != null) {
            ll_content.removeView(web);
            web.destroy();
        }
        web = new WebView(mContext);
        web.setInitialScale(100);
        web.setWebChromeClient(new MyWebChromeClient());
        web.setWebViewClient(new MyWebViewClient());
        settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        bridge = new JSBridgeInterface(this, web);
        web.addJavascriptInterface(bridge, "java");
    }


    /**
     * Reads the saved text zoom, defaulting to 100, and sends it to the page's changeBodyFontSize.
     * It does nothing while no bridge exists yet.
     */
    private void setTextSize() {
        int size = ConfigKeep.getTextZoom(100);//默认100
        if (bridge != null) {
            bridge.setTextSize(size);
        }
    }


    /**
     * Applies a new text size by re-reading the saved value in setTextSize, not by using the
     * textSize argument.
     */
    private void onClickFontSize() {
        OpenHandler.openTextSizeSetupDialog(this, new TextSizeSetupDialog.onTextSizeSetupChangeListener() {
            @Override
            public void onTextSizeSetupChange(int textSize) {
                setTextSize();
            }
        });
    }


    /**
     * Called from the bridge's share methods for one target each. A successful share also calls
     * ShareAddScore for the item.
     */
    private void showShare(SHARE_MEDIA share_media) {
        // The share helper is built with the share fields content had at that moment. Each
        // successful load clears it, and it needs content to be non-null on first use.
        if (shareUtil == null) {
            ShareUtilCallBack shareUtilShowCallBack = new ShareUtilCallBack() {
                @Override
                public void shareSuccess() {
                    ToastTools.showToast(mContext, "分享成功");
                    if (content != null) {
                        ShareAddScore.addShareScore(content.getContentId(),content.getTitle() ,content.getContentType());
                    }
                }

                @Override
                public void shareFailed() {
                    ToastTools.showToast(mContext, "分享失败");
                }

                @Override
                public void shareCancel() {
                    ToastTools.showToast(mContext, "分享取消");
                }
            };
            shareUtil = new UMShareUtil(shareUtilShowCallBack, this,
                    content.getShareUrl(), content.getShareTitle(),content.getShareSubTitle(), content.getShareImg());
        }
        shareUtil.shareDialogClick(share_media);
    }


    /**
     * Asks for the storage permissions on every call. The dialog is built on the first grant and
     * reused after that. showDialog is passed the current item's share fields each time, so a
     * reused dialog still shares the item now on screen.
     */
    private void showShareDialog() {
        if (content == null) {
            return;
        }
        PermissionManager.getInstance().requestEachCombined(this, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                if (dialogShare == null) {
                    List<ShareEnum> list = new ArrayList<>();
                    list.add(ShareEnum.NEWS_CARD);
                    list.add(ShareEnum.QQ);
                    list.add(ShareEnum.WECHAT);
                    list.add(ShareEnum.WECHAT_CIRCLE);
                    dialogShare = new DialogShare(NewsDetailTemplateActivity.this, list, new ShareUtilCustomMeanCallBack() {
                        @Override
                        public void customMenu(ShareEnum type) {
                            // The news-card menu entry opens the share-card screen with the item's
                            // share title, subtitle, publish time, image and URL.
                            TJShareProviderImplWrap.getInstance().
                                    launchNewsCardActivity(mContext,
                                            new ShareCardBean(
                                                    content.getShareTitle(),
                                                    content.getShareSubTitle(),
                                                    content.getPublishTime(),
                                                    content.getShareImg(),
                                                    content.getShareUrl()));
                        }

                        @Override
                        public void shareSuccess() {
                            ToastTools.showToast(mContext, "分享成功");
                            if (content != null) {
                                ShareAddScore.addShareScore(content.getContentId(),content.getTitle() , content.getContentType());
                            }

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

                dialogShare.showDialog(content.getShareTitle(),
                        content.getShareSubTitle(),
                        content.getShareImg(),
                        content.getShareUrl());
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


    /**
     * Does the same as showShareDialog without a permission request, and adds font-size and
     * copy-link entries. The dialog is built once and reused, and each showDialog call passes the
     * current item's share fields.
     */
    private void showShareAndFontSizeDialog() {
        if (content == null) {
            return;
        }
        if (dialogShareAndFontSize == null) {
            List<ShareEnum> list = new ArrayList<>();
            list.add(ShareEnum.NEWS_CARD);
            list.add(ShareEnum.QQ);
            list.add(ShareEnum.WECHAT);
            list.add(ShareEnum.WECHAT_CIRCLE);
            list.add(ShareEnum.FONT_SIZE);
            list.add(ShareEnum.COPY_LINK);

            dialogShareAndFontSize = new DialogShareAndFontSize(this, list, new ShareAndFontSizeUtilCallBack() {
                @Override
                public void fontSizeChange() {
                    onClickFontSize();
                }

                @Override
                public void copyLink() {
                    // Reads the share URL from content when the entry is tapped, so a reused
                    // dialog copies the link of the item now shown.
                    ClipboardManager c = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    c.setText("" + content.getShareUrl());
                    ToastTools.showToast(mContext, "复制成功");
                }

                @Override
                public void newsCard() {
                    TJShareProviderImplWrap.getInstance().
                            launchNewsCardActivity(mContext,
                                    new ShareCardBean(
                                            content.getShareTitle(),
                                            content.getShareSubTitle(),
                                            content.getPublishTime(),
                                            content.getShareImg(),
                                            content.getShareUrl()));
                }

                @Override
                public void shareSuccess() {
                    ToastTools.showToast(mContext, "分享成功");
                    if (content != null) {
                        ShareAddScore.addShareScore(content.getContentId(),content.getTitle() , content.getContentType());
                    }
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

        dialogShareAndFontSize.showDialog(content.getShareTitle(),
                content.getShareSubTitle(),
                content.getShareImg(),
                content.getShareUrl());
    }


    /**
     * Passes the result to each share helper that exists so its sign-in handler can finish a share
     * started in another app.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }

        if (dialogShareAndFontSize != null) {
            dialogShareAndFontSize.initActivityResultSsoHandler(requestCode, resultCode, data);
        }


        if (shareUtil != null) {
            shareUtil.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }


    /**
     * Builds the CommentBean that the comment bar and the comment screens use, typed as NEWS. The
     * comment-count tap and the bridge's onClickMoreComment both open the comment screen with this
     * bean.
     */
    private void initComment() {
        comment_layout.setReference(NewsDetailTemplateActivity.this);
        commentBean = new CommentBean(content.getContentId(), content.getRealId(), TypeContent.NEWS.value(), content.getFromFlag(),
                0, content.getTitle(),
                "");
        comment_layout.setCommentBean(commentBean);
        comment_num.setCommentNumListener(new CommentNumListener() {
            @Override
            public void onClickCommentNumListener() {
                TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext, commentBean);
            }
        });
        comment_num.setCommentNum(content.getCommentCount());
    }


    /**
     * The click does nothing until an item has loaded.
     */
    private void onClickCollect() {
        if (content == null) {
            return;
        }
        try {
            initCollectState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the collection bean from the current item, including its isCollect state.
     * requestData calls it on each load and the collect tap calls it again.
     */
    private void initCollectState() {
        CollectionBean collectionBean = new CollectionBean(content.getRealId(),
                content.getContentId(), TypeContent.NEWS.value(), content.getFromFlag(), content.isCollect());
        collectionBean.setTitle(content.getTitle());
        collectionBean.setImageUrl(content.getImgUrl());
        collectionBean.setSource(content.getSource());
        collectionBean.setPublishTime(content.getPublishTime());
        collect_layout.setCollectionBean(collectionBean);
    }

    /**
     * Does nothing when cid is 0 or below, and shows the error view when there is no network. The
     * refresh animation started here is stopped in onFinished, whatever the outcome.
     */
    private void requestData() {
        if (cid <= 0) {
            return;
        }
        if (!Utils.isNetworkConnected(mContext)) {
            updateErrorView();
            return;
        }
        mIvRefresh.refresh();
        Api.getImageTextContentById(cid, countId, fromFlag, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // A successful response can still parse to null, and that case goes to the empty
                // view below.
                content = JsonParser.getImageTextContentById(result);
                if (content != null) {
                    content.setFromFlag(fromFlag);
                    shareUtil = null;
                    // 按模板主题选择页面模板
                    if (StyleType.typeTheme(JsonParser.getTemplateTheme(result).getStyle()) == 1) {
                        news_template_uri = base_template_uri + "001.html";
                    } else {
                        news_template_uri = base_template_uri + "002.html";
                    }
                    // The collect and comment setup run before the WebView is built, so the bottom
                    // bar reflects the new item even while the page is still loading.
                    initCollectState();
                    initComment();
                    initWebView();
                    // The WebView is not in the layout yet. onPageFinished attaches it and sends
                    // the item to the bridge.
                    web.loadUrl(news_template_uri);
                    ToastUtils.showToastCustom(mContext.getString(R.string.look_content), JsonParser.getPoints(result));
                    if (content.isAllowComment()) {
                        comment_layout.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE hides the comment bar but keeps its space, so the bottom bar
                        // layout does not shift.
                        comment_layout.setVisibility(View.INVISIBLE);
                    }
                    // Repeats the count that initComment set, after the visibility change.
                    comment_num.setCommentNum(content.getCommentCount());
                } else {
                    updateEmptyView();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                throwable.printStackTrace();
                Log.d(TAG, "onError() returned: " + throwable.getMessage());
                updateServerErrorView();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                updateEmptyView();
            }

            @Override
            public void onFinished() {
                mIvRefresh.stopRefresh();
            }
        });
    }

    /**
     * Methods marked JavascriptInterface can be called by the page as window.java.name(...). The
     * Android WebView runs these calls on its own background thread, not on the main thread. The
     * other public methods are called from native code and send data to the page through JSTool's
     * invokeJs.
     */
    class JSBridgeInterface extends JSTool {

        public JSBridgeInterface(Activity activity, WebView webView) {
            super(activity, webView);
        }

        /**
         * Separate from the activity's content field. Unqualified uses of content in this class
         * read this field, which only setContent fills when a page finishes loading.
         */
        private Content content;

        /**
         * 点击视频
         */
        @JavascriptInterface
        public void onClickVideo(String videoJson) {
            // Only logs the video JSON and takes no other action.
            L.i(TAG, "onClickVideo " + videoJson);
        }

        /**
         * 顶
         */
        @JavascriptInterface
        public void onClickTop() {

            // Sends the like through TopHandler. On success it raises the bridge's own count by
            // one and pushes it, so a count of 5 becomes 6 on the page. Exceptions are caught and
            // printed.
            try {
                if (content == null) {
                    return;
                }
                TopHandler.handleTop(content.toTop(), new TopCallbackInterface() {
                    @Override
                    public void onComplete(boolean isTopSuccess) {
                        if (isTopSuccess) {
                            content.setTopCount(content.getTopCount() + 1);
                            setTop(content.getTopCount());
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void onClickShareToWeiXin() {
            // Shares to the matching target through showShare, using the current item's share
            // fields.
            showShare(SHARE_MEDIA.WEIXIN);
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void onClickShareToMoments() {
            showShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void onClickShareToQQ() {
            showShare(SHARE_MEDIA.QQ);
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void onClickShareToSina() {
            showShare(SHARE_MEDIA.SINA);
        }

        /**
         * 分享
         */
        @JavascriptInterface
        public void onClickShareToMore() {
            // Opens the same permission-gated share dialog as the bottom share button.
            if (content == null) {
                return;
            }
            showShareDialog();
        }


        /**
         * Uses the item's ad link when there is one. Otherwise it shows the ad text in a web box
         * with the ad title, and it does nothing when both are empty.
         */
        @JavascriptInterface
        public void onClickAd() {
            Ad ad = content.getAd();
            if (ad != null) {
                if (!TextUtils.isEmpty(ad.getLink())) {
                    TJWebProviderImplWrap.getInstance().launchWeb(mContext, ad.getLink());
                } else {
                    if (!TextUtils.isEmpty(ad.getAdText())) {
                        TJWebProviderImplWrap.getInstance().launchWebBox(mContext, ad.getTitle(), ad.getAdText());
                    }
                }
            }
        }

        /**
         * Turns a JSON-style list into plain URLs by removing brackets and double quotes and
         * splitting on commas. For example, ["a.jpg","b.jpg"] becomes a.jpg and b.jpg. With no
         * list, only imageUrl is shown. position is parsed as the index of the first image to
         * display.
         */
        @JavascriptInterface
        public void onClickImage(String imageListJson, String imageUrl, String position) {
            ArrayList<String> list = new ArrayList<>();
            if (!TextUtils.isEmpty(imageListJson)) {
                imageListJson = imageListJson.replace("[", "").replace("]", "").replace("\"", "").replace("\"", "");
                String[] strings = imageListJson.split(",");
                for (int i = 0; i < strings.length; i++) {
                    list.add(strings[i]);
                }

            } else {
                list.add(imageUrl);
            }
            OpenHandler.openImagesActivity(mContext, list, Integer.parseInt(position));
        }


        /**
         * Caches the JSON, then pushes it, so the page can also read it later through
         * getVoteResult.
         */
        public void setVoteResult(String voteResultJson) {
            NewsDetailTemplateActivity.this.voteResultJson = voteResultJson;
            invokeJs("setVoteResult", voteResultJson);
        }

        @JavascriptInterface
        public String getVoteResult() {
            return NewsDetailTemplateActivity.this.voteResultJson;
        }


        /**
         * Looks the comment up in the bridge's item by id and ignores unknown ids. When the
         * handler reports isDelete as true, the returned num is sent to the page as that comment's
         * like count.
         */
        @JavascriptInterface
        public void onClickTopComment(final String commentId) {
            if (content == null) {
                return;
            }
            final Comment comment = content.getCommentById(commentId);
            if (comment == null) {
                return;
            }
            TopCommentHandler.handleTop(comment, new ZanCallbackInterface() {
                @Override
                public void onComplete(boolean isDelete, int num) {
                    if (isDelete) {
                        Log.i("AAA", "点赞！");
                        setCommentTop(commentId, num);
                    }
                }
            });
        }


        /**
         * 广告跳转
         *
         * @param adJson
         */
        @JavascriptInterface
        public void onClickAd(String adJson) {
            // Overload taking an ad as JSON. OpenHandler decides where that ad leads.
            OpenHandler.openAd(mContext, adJson);
        }

        /**
         * 点击进入自媒体详情页
         *
         * @param weMediaId
         */
        @JavascriptInterface
        public void onClickWeMediaDetail(int weMediaId) {
            if (content != null) {
                int channelId = content.getSelfMediaFre().getSelfMediaFreChannelId();
                TJMediaSubProviderImplWrap.getInstance().launchMediaDetailActivity(mContext, channelId);
            }
        }

        /**
         * A channel id of 0 is ignored. Other ids go through subClick, which checks login and a
         * bound phone first.
         */
        @JavascriptInterface
        public void subscribeWeMedia(int channelId) {
            if (channelId != 0) {
                subClick(channelId);
            }
        }


        /**
         * 打开详情页
         *
         * @param contentId
         * @param id
         * @param type
         */
        @JavascriptInterface
        public void onClickContentLink(String contentId, String id, String type) {
            if (!TextUtils.isEmpty(contentId)) {
                Content content = new Content();
                content.setId(Integer.valueOf(id));
                content.setContentId(Integer.valueOf(contentId));
                content.setType(Integer.valueOf(type));
                content.setFromFlag(fromFlag);
                OpenHandler.openContent(mContext, content);
            }
        }


        /**
         * 回复评论
         */
        @JavascriptInterface
        public void onClickReplyComment(String commentId) {
            // Opens the comment editor to reply to commentId on this item, with the item's title
            // attached to the bean.
            if (content != null) {
                final CommentBean bean = new CommentBean(
                        content.getContentId(),
                        content.getRealId(),
                        content.getContentType());
                bean.setTitle(content.getTitle());
                OpenHandler.openCommentPublish(mContext,bean,commentId, 1,0);

            }
        }


        /**
         * 评论图片跳转
         *
         * @param imageJsonList
         * @param url
         * @param index
         */
        @JavascriptInterface
        public void onClickCommentImage(String imageJsonList, String url, String index) {
            // Removes only the square brackets before splitting on commas, so any quotes stay in
            // each entry, unlike in onClickImage. For example, [a,b] gives a and b. index is
            // parsed as the position to open at.
            imageJsonList = imageJsonList.replace("[", "").replace("]", "");
            String[] strings = imageJsonList.split(",");
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < strings.length; i++) {
                list.add(strings[i]);
            }
            OpenHandler.openImagesActivity(mContext, list, Integer.parseInt(index));
        }


        @JavascriptInterface
        public void onClickMoreCommentReply(final String commentId,String commentIds) {
            // Fetches the replies for the given comment ids. On success they are cached and pushed
            // to the page under commentId, and any exception in that step is caught and printed.
            Api.listCommentByCommentIds(commentIds, new CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    try {
                        setMoreCommentReply(commentId,result);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        /**
         * 投票
         *
         * @param voteId       投票ID
         * @param voteOptionId 选项ID
         */
        @JavascriptInterface
        public void submitVote(final String voteId, String voteOptionId, final String drawRaffleId) {
            // Users who are not logged in are sent to the login screen. Otherwise a progress
            // dialog is shown while waiting and dismissed in onFinished. The server message is
            // shown and the result is pushed to the page whatever the code. Only code 1 adds the
            // points toast and, when drawRaffleId is set, a raffle chance.
            if (User.isAlreadyLogined()) {
                Api.addBallotData(User.getInstance().getUserId(), voteId, voteOptionId, new CallBack<String>() {
                    @Override
                    public void onWaiting() {
                        super.onWaiting();
                        showDialog("正在投票...");
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            int code = JsonParser.addBallotData(result);
                            JSONObject object = JsonParser.filterData(result);
                            ToastUtils.showToast(object.getString("message"));
                            setVoteResult(object.toString());
                            if (code == 1) {
                                ToastUtils.showToastCustom(mContext.getString(R.string.vote_success), JsonParser.getPoints(result));
                                if (!TextUtils.isEmpty(drawRaffleId)) {
                                    // 如果存在抽奖,投票成功后也增加抽奖机会
                                    ShakeChanceHandler.getDrawRaffleChance(mContext, Integer.parseInt(drawRaffleId), Integer.parseInt(voteId), 3, null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                        ToastUtils.showToast("投票失败");
                    }

                    @Override
                    public void onCancelled(Callback.CancelledException e) {

                    }

                    @Override
                    public void onFinished() {
                        dismissDialog();
                    }
                });
            } else {
                TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
            }

        }

        /**
         * 展示更多评论
         */
        @JavascriptInterface
        public void onClickMoreComment() {
            // commentBean is null until initComment has run for a loaded item, and the call is
            // skipped until then.
            if (commentBean != null) {
                TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext, commentBean);
            }
        }


        /**
         * 关联内容
         *
         * @param id
         */
        @JavascriptInterface
        public void onClickRelatedContent(String id) {
            if (content == null) {
                return;
            }
            // Looks the related item up by its numeric id in the loaded item and opens it.
            Content relatedContent = content.getRelatedContentById(Integer.valueOf(id));
            OpenHandler.openContent(mContext, relatedContent);
        }

        /**
         * Runs each time setContent is called, that is, once per page load. It records the item in
         * the viewing history, calls the page's setBody, and sets the subscribe button: 1 if the
         * self-media exists and is subscribed, otherwise 0.
         */
        public void setData() {
            if (content == null) {
                return;
            }
            addHistory(content);
            invokeJs("setBody", "", "#228CDE");

            if (content.getSelfMediaFre() != null && content.getSelfMediaFre().isSubscribeStatus()) {
                changeWeMediaSubscribeStatus(1);
            } else {
                changeWeMediaSubscribeStatus(0);
            }
        }


        /**
         * Called from onPageFinished. From then on the bridge's methods read this item.
         */
        public void setContent(Content content) {
            this.content = content;
            setData();
        }


        /**
         * Sends the new like count for one comment to the page.
         */
        public void setCommentTop(String commentId, int count) {
            invokeJs("setCommentTop", commentId, count);
        }

        /**
         * 设置更多评论
         * @param commentId
         * @param commentMore
         */
        public void setMoreCommentReply(String commentId, String commentMore) {
            // The cache lets the page pull the same replies again through getMoreCommentReply.
            NewsDetailTemplateActivity.this.commentMoreJson = commentMore;
            invokeJs("setMoreCommentReply", commentId, commentMore);
        }

        @JavascriptInterface
        public String getMoreCommentReply(){
            return NewsDetailTemplateActivity.this.commentMoreJson;
        }


        /**
         * 1 shows the item as subscribed and 0 as not subscribed, as setData and subClick use
         * them.
         */
        public void changeWeMediaSubscribeStatus(int subState) {
            invokeJs("changeWeMediaSubscribeStatus", subState);
        }

        /**
         * Pushes the new count and then switches the like button to its liked style. setTopBg
         * below only switches the style, for items already liked according to the local store.
         */
        public void setTop(int count) {
            invokeJs("setTop", count);
            invokeJs("changedToTop");
        }

        public void setTopBg() {
            invokeJs("changedToTop");
        }

        public void setTextSize(int textSize) {
            invokeJs("changeBodyFontSize", textSize);
        }

        /**
         * Parses the item's root JSON and sets isToped on each commentList entry: 1 if its id
         * matches any comment in topComments, otherwise 0. For example, with topComments holding
         * id 7 and comments 5 and 7, the values are 0 and 1. It returns the updated JSON text.
         */
        @JavascriptInterface
        public String getBody() {
            String rootJson = content.getRootJson();
            JSONObject myJsonObject = null;
            try {
                myJsonObject = new JSONObject(rootJson);

                JSONArray myJsonArray = myJsonObject.getJSONArray("commentList");
                for (int i = 0; i < myJsonArray.length(); i++) {
                    JSONObject object = myJsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    if (topComments != null && topComments.size() > 0) {
                        for (int j = 0; j < topComments.size(); j++) {
                            // On a match the loop breaks with isToped set to 1. Each earlier
                            // mismatch wrote 0, so the last write decides the value.
                            if (id.equals(topComments.get(j).getCommentId())) {
                                object.put("isToped", 1);
                                break;
                            } else {
                                object.put("isToped", 0);
                            }
                        }
                    } else {
                        object.put("isToped", 0);
                    }
                    myJsonArray.put(i, object);
                }
                myJsonObject.put("commentList", myJsonArray);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return myJsonObject.toString();
        }

        /**
         * Asks the page to stop any playing media. onDestroy calls it before the WebView is torn
         * down.
         */
        public void stopMedia() {
            invokeJs("stopMedia");
        }


        /**
         * Reporting requires login. Otherwise the login screen opens instead, and the report
         * screen receives the item's title, real id and content type.
         */
        @JavascriptInterface
        public void onClickReportContent() {
            if (User.isAlreadyLogined()) {
                TJReportProviderImplWrap.getInstance().launchReportActivity(mContext, content.getTitle(), content.getRealId(), content.getContentType());
            } else {
                TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
            }
        }

        /**
         * Opens the vote detail screen for the given id.
         */
        @JavascriptInterface
        public void jumpToVoteContentById(int id) {
            OpenHandler.openVoteDetailActivity(mContext, id, 0);
        }

    }


    /**
     * Logs the title and alerts, and shows a page video full screen in mLayout in landscape.
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            L.i(TAG, "onReceivedTitle " + title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            L.d(TAG, "onJsAlert " + message);
            return super.onJsAlert(view, url, message, result);
        }


        /**
         * A second request while a video is already full screen is refused at once through its
         * callback. Otherwise the video view is added to mLayout, brought to the front, and the
         * screen is turned to landscape.
         */
        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        /**
         * Reverses onShowCustomView: it removes the video view, hides mLayout, tells the WebView
         * the view was hidden, and returns to portrait. Exceptions from that callback are caught
         * and dropped.
         */
        @Override
        public void onHideCustomView() {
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

    /**
     * Runs when the orientation change is delivered to this activity instead of recreating it.
     * Landscape sets the window to full screen and portrait sets it back, to match the video
     * switching in MyWebChromeClient.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            default:
                break;

        }
    }


    /**
     * Last accepted refresh tap time in milliseconds, compared against FAST_CLICK_DELAY_TIME (1500
     * ms).
     */
    private long lastClickTime = 0;
    private static final int FAST_CLICK_DELAY_TIME = 1500;

    /**
     * Records the item in the user's viewing history with its ids, type, title, time, image and
     * source flag.
     */
    private void addHistory(Content content) {
        HistoryHandler.addHistory(new UserHistory(content.getId(), content.getContentId(), content.getTypeContent().value(),
                content.getTitle(), content.getPublishTime(), content.getImgUrl(),
                content.getFromFlag()));
    }


    /**
     * Requires a logged-in user with a bound phone and sends the user to the login or profile
     * screen otherwise. When MediaSubHandler succeeds, the returned state (1 subscribed, 0 not) is
     * sent to the page and stored in the activity's content.
     */
    private void subClick(int channelId) {
        if (!User.getInstance().isLogined()) {
            TJUserProviderImplWrap.getInstance().launchUserLogin(mContext);
            return;
        }
        if (!User.getInstance().isBindPhone()) {
            ToastUtils.showToast("请绑定手机号");
            TJUserProviderImplWrap.getInstance().launchUserInfo(mContext);
            return;
        }
        MediaSubHandler.isSubscribe(channelId, new CallbackInterfaceMediaSub() {
            @Override
            public void onComplete(boolean isSubSuccess, int subState) {
                if (isSubSuccess) {
                    if (subState == 1) {
                        if (bridge != null) {
                            bridge.changeWeMediaSubscribeStatus(1);
                        }
                        content.getSelfMediaFre().setSubscribeStatus(true);
                    } else {
                        if (bridge != null) {
                            bridge.changeWeMediaSubscribeStatus(0);
                        }
                        content.getSelfMediaFre().setSubscribeStatus(false);
                    }
                }
            }
        });
    }


    /**
     * Checks the local TopDao store for this.content, not the argument, which is only checked for
     * null. When the item is already liked, the page shows the liked style. A database error is
     * caught and printed.
     */
    private void initTopStatus(Content content) {
        if (content == null)
            return;
        try {
            TopDao topDao = new TopDao();
            boolean isExist = topDao.exist(this.content.toTop());
            if (isExist) {
                if (bridge != null) {
                    bridge.setTopBg();
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the one-time hand-off when a page finishes, sends links out of the template, and
     * logs errors.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            L.i(TAG, "onPageStarted " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // onPageFinished can fire more than once for one page. Only the first call after
            // isFinished is cleared swaps the loading view for the WebView and pushes content into
            // the bridge. isFinished is cleared by onNewIntent, the refresh button and a login or
            // logout, so later calls only keep it true.
            if (!isFinished) {
                // The order matters. The WebView goes on screen first, then the bridge gets the
                // item, then the saved text size and any stored like state are pushed.
                updateDetailView();
                bridge.setContent(content);
                setTextSize();
                initTopStatus(content);
            }
            isFinished = true;
        }

        /**
         * Every non-empty link opens in a separate web screen. Returning true, even for an empty
         * URL, keeps this WebView on the template page.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                TJWebProviderImplWrap.getInstance().launchWeb(mContext, url);
            }
            return true;
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // The WebResourceError getters exist only from API 23, hence the version check before
            // logging the code and description.
            if (Build.VERSION.SDK_INT >= 23) {
                Log.e(TAG, "onReceivedError: " + error.getErrorCode());
                Log.e(TAG, "onReceivedError: " + error.getDescription());
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书校验失败时取消加载
            super.onReceivedSslError(view, handler, error);
        }
    }


    /**
     * Created as a field initialiser so it already exists when initEventAndData passes it to
     * MTtsLisenterSpeechUtility. Begin and resume show the playing icon. Pause and completion show
     * the paused icon.
     */
    private GetSynthesizerLister mTtsListener = new GetSynthesizerLister() {
        @Override
        public void onSpeakBegin() {
            mIvAudio.setImageResource(R.mipmap.ic_newsdettial_audio_play);
        }

        @Override
        public void onSpeakPaused() {
            mIvAudio.setImageResource(R.mipmap.ic_newsdettial_audio_pre);
        }

        @Override
        public void onSpeakResumed() {
            mIvAudio.setImageResource(R.mipmap.ic_newsdettial_audio_play);
        }

        @Override
        public void onBufferProgress(int progress, int beginPos, int endPos, String info) {

        }

        @Override
        public void onSpeakProgress(int progress, int beginPos, int endPos) {

        }

        @Override
        public void onCompleted(SpeechError error) {
            mIvAudio.setImageResource(R.mipmap.ic_newsdettial_audio_pre);

        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };
}
