/*
 * Shows one audio item and plays it. Ids arrive as intent extras, and the item's detail is fetched
 * over the network. When the request finishes, the code builds the player's song record, loads a
 * local HTML page that reads the raw JSON through a JavaScript bridge, and wires the comment,
 * favourite and comment-count widgets. It then records a history entry and starts playback, with
 * or without a floating window depending on overlay permission. The response is parsed in
 * onSuccess into audioDetail and jsonData, and every fill-in step runs afterwards in onFinished
 * and reads those fields. Playback lives in the StarrySky singleton: a state observer switches the
 * play button's icon, and a progress listener drives the seek bar, swapped for a no-op listener
 * while the page is paused.
 */
package com.tj.tjaudio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.interfaces.OnPermissionResult;
import com.lzf.easyfloat.permission.PermissionUtils;
import com.lzx.starrysky.OnPlayProgressListener;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.utils.CommExtKt;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareEnum;
import com.tj.basesharelibrary.ShareUtilCustomMeanCallBack;
import com.tj.basesharelibrary.ToastTools;
import com.tj.tjaudio.bean.AudioDetail;
import com.tj.tjaudio.bean.AudioDetailListBean;
import com.tj.tjaudio.bean.AudioDetailPlayUrlBean;
import com.tj.tjaudio.http.AudioApi;
import com.tj.tjaudio.http.AudioParse;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.customview.audiofloat.FloatAudioManager3;
import com.tj.tjbase.function.collection.CollectionBean;
import com.tj.tjbase.function.collection.CollectionLayout;
import com.tj.tjbase.function.collection.CollectionListener;
import com.tj.tjbase.function.comment.CommentBean;
import com.tj.tjbase.function.comment.CommentLayout;
import com.tj.tjbase.function.comment.CommentNumLayout;
import com.tj.tjbase.function.comment.CommentNumListener;
import com.tj.tjbase.function.handler.HistoryHandler;
import com.tj.tjbase.function.history.HistoryDao;
import com.tj.tjbase.function.history.UserHistory;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.route.tjshare.wrap.ShareCardBean;
import com.tj.tjbase.route.tjshare.wrap.TJShareProviderImplWrap;
import com.tj.tjbase.utils.JSTool;
import com.tj.tjbase.utils.ShareAddScore;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;

/**
 *
 * 音频详情页
 */
public class AudioDetailActivity extends JBaseActivity implements CollectionListener {

    /**
     * Created in initWebView before the page load starts; onPageFinished uses it to push jsonData
     * into the page.
     */
    private JSBridgeInterface bridge;
    private WebView web;
    private WebSettings settings;
    /**
     * The response's data part as a JSON string, for the web page. It stays null if the request
     * fails or parsing throws, and then getBody hands the page null.
     */
    private String jsonData;

    /**
     * Local asset page that renders the description; MyWebViewClient keeps any other asset URL
     * inside the WebView.
     */
    public static final String web_box_uri = "file:///android_asset/video_description.html";

    /**
     * Extra keys written by launchAudioDetail and read back in initEventAndData, where a missing
     * extra becomes 0.
     */
    public static final String CONTENT_ID = "CONTENT_ID";
    public static final String C_ID = "C_ID";
    public static final String EXTRA_FROMFLAG = "fromFlag";

    private int contentId;
    private int cid;
    private int fromFlag;

    private HistoryDao historyDao;

    private ImageView ivShare;
    private CollectionLayout clCollection;
    private CollectionLayout clCollection2;
    private CommentNumLayout cnlCommentNum;
    private CommentLayout clComment;
    private CommentNumLayout cnlCommentNum2;

    private TextView tvAudioTitle;
    private ImageView ivAudioBg;
    private ImageView ivAudioStart;
    private TextView tvCurrent, tvTotal;
    private SeekBar sbProgress;

    private ConstraintLayout tjaudioConstraintlayout;
    private WrapToolbar llBaseBar;

    private DialogShare dialogShare;

    /**
     * Record handed to the player. It is built only when the response has at least one audio entry
     * with at least one play URL, and stays null otherwise. In that case startPlay does nothing
     * and the state observer ignores PLAYING and PAUSE.
     */
    private SongInfo mSongInfo;


    /**
     * Parsed response, null until onSuccess parses it. Every init step and the share callbacks
     * check it before use.
     */
    private BaseParseBean<AudioDetail> audioDetail;

    /**
     * Kept so onResume can re-register the same instance after onPause replaced it with the no-op
     * listener.
     */
    private OnPlayProgressListener progressListener;

    /**
     * Registered in onPause so the player's progress ticks stop updating this page's views while
     * it is in the background.
     */
    private static final OnPlayProgressListener NO_PROGRESS_LISTENER = new OnPlayProgressListener() {
        @Override
        public void onPlayProgress(long currPos, long duration) {
        }
    };


    /**
     * 音频详情界面打开
     *
     * @param context
     * @param contentId
     * @param cid
     * @param fromFlag
     */
    public static void launchAudioDetail(Context context, int contentId, int cid, int fromFlag) {
        // Explicit intent; the three ints travel under the extra keys above.
        Intent intent = new Intent(context, AudioDetailActivity.class);
        intent.putExtra(CONTENT_ID, contentId);
        intent.putExtra(C_ID, cid);
        intent.putExtra(EXTRA_FROMFLAG, fromFlag);
        context.startActivity(intent);
    }

    /**
     * Binds the bottom bar. There are two favourite layouts and two comment-count layouts;
     * initCollection and initCommentNum give each pair the same data. Tapping share goes through
     * initShare, which asks for storage permission first.
     */
    private void initBottomFunction() {
        ivShare = (ImageView) findViewById(R.id.iv_share);
        clCollection = (CollectionLayout) findViewById(R.id.cl_collection);
        clCollection2 = (CollectionLayout) findViewById(R.id.cl_collection2);
        cnlCommentNum = (CommentNumLayout) findViewById(R.id.cnl_comment_num);
        clComment = (CommentLayout) findViewById(R.id.cl_comment);
        cnlCommentNum2 = (CommentNumLayout) findViewById(R.id.cnl_comment_num_2);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.tjaudio_activity_audio_detail;
    }

    /**
     * Reads the extras and then sets up the page.
     */
    @Override
    protected void initEventAndData() {
        Intent intent = getIntent();
        contentId = intent.getIntExtra(CONTENT_ID, 0);
        cid = intent.getIntExtra(C_ID, 0);
        fromFlag = intent.getIntExtra(EXTRA_FROMFLAG, 0);
        historyDao = new HistoryDao();
        // Order matters: initView must run before initEvent, which dereferences ivAudioStart
        // without a check, and before initProgress, which skips the seek-bar listener if
        // sbProgress is still null. loadData only starts the request, and its callback fills the
        // views later.
        initView();
        loadData();
        initEvent();
        initAudioListener();
        initProgress();
    }

    /**
     * Drives the seek bar and time labels from the player and turns a finished drag into a seek.
     */
    private void initProgress() {

        //实时监听播放的进度
        progressListener = new OnPlayProgressListener() {
            @Override
            public void onPlayProgress(long currPos, long duration) {
                // The bar's scale is the track length itself, so one bar unit equals one unit of
                // player position. For example, duration 180000 and position 45000 put the thumb
                // at a quarter of the bar.
                int progress = (int) duration;
                int position = (int) currPos;
                if (sbProgress != null) {
                    // The max is reset only when the reported duration differs, so a duration
                    // learned after playback starts rescales the bar.
                    if (sbProgress.getMax() != progress) {
                        sbProgress.setMax(progress);
                    }
                    sbProgress.setProgress(position);//随时更新进度
                }
                if (tvCurrent != null) {
                    tvCurrent.setText(CommExtKt.formatTime(position));
                }
                if (tvTotal != null) {
                    tvTotal.setText(CommExtKt.formatTime(progress));
                }
            }
        };
        // Registered once here; onResume registers the same listener again after any pause.
        StarrySky.with().setOnPlayProgressListener(progressListener);

        if (sbProgress != null) {
            sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The bar's max equals the duration, so the thumb's value is already a player
                    // position and goes to seekTo unconverted.
                    int progress = seekBar.getProgress();
                    //跳转进度
                    StarrySky.with().seekTo(progress, true);
                }
            });
        }
    }

    private void initAudioListener() {
        // Bound to this activity's lifecycle, so LiveData delivers state changes only while the
        // page is at least started and drops the observer on destroy.
        StarrySky.with().playbackState().observe(this, new Observer<PlaybackStage>() {
            @Override
            public void onChanged(PlaybackStage stage) {
                SongInfo songInfo = stage.getSongInfo();  //返回 songInfo
                String playStatus = stage.getStage();     //返回 状态（或播放、暂停）

                switch (playStatus) {
                    // The button shows "playing" only if the player's current track has this
                    // page's URL. Another page's audio playing leaves this button in its idle
                    // look. Nothing changes while either song record is null.
                    case "PLAYING":
                        if (mSongInfo != null) {
                            String songUrl = mSongInfo.getSongUrl();
                            if (songInfo != null) {
                                if (songUrl.equals(songInfo.getSongUrl())) {
                                    audioPlayStatus();
                                } else {
                                    audioIdleStatus();
                                }
                            }
                        }

                        break;
                    case "IDLE":
                        // An IDLE that is not a stop, with duration -1, means the length could not
                        // be read, so the same track is played again. An IDLE caused by a stop
                        // just resets the icon.
                        if (!stage.isStop()) {
                            //获取不到时长时重新播放
                            if (songInfo != null && songInfo.getDuration() == -1) {
                                StarrySky.with().playMusicByInfo(songInfo);
                            }
                        } else {
                            audioIdleStatus();
                        }
                        break;

                    // Any player error resets the button regardless of which track failed.
                    case "ERROR":
                        audioIdleStatus();
                        break;
                    // Same URL check as PLAYING: the pause icon is shown for this page's track,
                    // and the idle look for any other track.
                    case "PAUSE":
                        if (mSongInfo != null) {
                            String songUrl = mSongInfo.getSongUrl();
                            if (songInfo != null) {
                                if (songUrl.equals(songInfo.getSongUrl())) {
                                    audioPauseStatus();
                                } else {
                                    audioIdleStatus();
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Icon helpers for the state observer; each is a no-op until initView has bound the button.
     */
    private void audioPlayStatus() {
        if (ivAudioStart != null) {
            ivAudioStart.setBackgroundResource(R.mipmap.icon_audio_detail_play);
        }
    }

    private void audioPauseStatus() {
        if (ivAudioStart != null) {
            ivAudioStart.setBackgroundResource(R.mipmap.icon_audio_detail_pause);
        }
    }

    /**
     * Idle and paused use the same icon, so the button looks alike whether the track is stopped or
     * paused.
     */
    private void audioIdleStatus() {
        if (ivAudioStart != null) {
            ivAudioStart.setBackgroundResource(R.mipmap.icon_audio_detail_pause);
        }
    }


    /**
     * Toggles the player, not this page's track. It pauses whatever is playing, and otherwise asks
     * the player to restore its last track.
     */
    private void initEvent() {
        ivAudioStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                } else {
                    StarrySky.with().restoreMusic();
                }
            }
        });
    }

    /**
     * Binds the views; the toolbar's back icon closes the page.
     */
    private void initView() {
        initBottomFunction();
        tvAudioTitle = (TextView) findViewById(R.id.tv_audio_title);
        ivAudioBg = (ImageView) findViewById(R.id.iv_audio_bg);
        ivAudioStart = (ImageView) findViewById(R.id.iv_audio_start);
        tvCurrent = (TextView) findViewById(R.id.tv_current);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        sbProgress = (SeekBar) findViewById(R.id.sb_progress);
        web = (WebView) findViewById(R.id.wv);
        tjaudioConstraintlayout = (ConstraintLayout) findViewById(R.id.tjaudio_constraintlayout);
        llBaseBar = (WrapToolbar) findViewById(R.id.ll_base_bar);
        llBaseBar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                AudioDetailActivity.this.finish();
            }
        });
    }


    /**
     * Starts the detail request for contentId, cid and fromFlag. onError and onCancelled do
     * nothing, so after a failure audioDetail stays null. The null-guarded init steps then skip
     * their work, but autoStartPlay still runs.
     */
    private void loadData() {
        try {
            AudioApi.getAudionContentById(mContext, contentId, cid, fromFlag, new Callback.CommonCallback<String>() {
                @Override
                public void onCancelled(CancelledException arg0) {

                }

                @Override
                public void onError(Throwable arg0, boolean arg1) {

                }

                @Override
                public void onFinished() {

                    // 填充界面
                    initAudioPlayer();
                    initWebView();
                    initComment();
                    initCollection();
                    initCommentNum();
                    initHisory();
                    autoStartPlay();
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // filterData extracts the data section for the page, while audioDetail is
                        // parsed from the full result. Both share one try block, so if filterData
                        // throws, audioDetail is not parsed either.
                        jsonData = BaseJsonParser.filterData(result).toString();
                        audioDetail = AudioParse.getAudioDetail(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            });

        } catch (Throwable e) {
            // Any error while starting the request is only logged, and no callback will then fill
            // the page.
            e.printStackTrace();
        }


    }


    /**
     * Fills the title and cover image, then builds the song record from the detail's id, title,
     * cover and a single play URL.
     */
    private void initAudioPlayer() {
        if (audioDetail != null) {
            AudioDetail data = audioDetail.getData();
            if (data != null) {
                int id = data.getId();
                String title = data.getTitle();
                tvAudioTitle.setText(title);
                String imgUrl = data.getImgUrl();
                GlideUtils.loadImage(ivAudioBg, imgUrl);
                List<AudioDetailListBean> audioList = data.getAudioList();
                if (audioList != null && audioList.size() > 0) {
                    // Only the first audio entry and its first play URL are used. With two entries
                    // of three URLs each, the record gets entry 0's URL 0 and the rest are
                    // ignored.
                    AudioDetailListBean audioDetailListBean = audioList.get(0);
                    if (audioDetailListBean != null) {
                        List<AudioDetailPlayUrlBean> playUrls = audioDetailListBean.getPlayUrls();
                        if (playUrls != null && playUrls.size() > 0) {
                            AudioDetailPlayUrlBean audioDetailPlayUrlBean = playUrls.get(0);
                            if (audioDetailPlayUrlBean != null) {
                                String playUrl = audioDetailPlayUrlBean.getPlayUrl();

                                // The song id is the detail's numeric id as text, so it is never
                                // empty. startPlay's emptiness check can then fail only on the URL
                                // or the title.
                                mSongInfo = new SongInfo();
                                mSongInfo.setSongId(String.valueOf(id));
                                mSongInfo.setSongName(title);
                                mSongInfo.setSongUrl(playUrl);
                                mSongInfo.setSongCover(imgUrl);
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * With overlay permission, creates the floating player and plays at once. Without it, a dialog
     * offers to open the permission: "cancel" plays without a float, and "open" requests the
     * permission and plays whatever the answer. The activity goes to the float manager inside a
     * WeakReference, so the manager's reference alone does not keep it reachable.
     */
    private void autoStartPlay() {
        if (PermissionUtils.checkPermission(getApplicationContext())) { //有悬浮窗权限时创建悬浮窗
            FloatAudioManager3.getInstance().createAppFloat(new WeakReference<>(AudioDetailActivity.this));
            startPlay();
        } else {
            // The dialog view is inflated with the application context, but the dialog itself is
            // built on this activity.
            View dialogView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.tjaudio_dialog_audio_video_float, null);
            TextView cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
            TextView sure = (TextView) dialogView.findViewById(R.id.btn_open);
            final AlertDialog alertDialog = new AlertDialog.Builder(AudioDetailActivity.this).setView(dialogView).create();
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    startPlay();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the request so the dialog does not stay over the permission
                    // screen.
                    alertDialog.dismiss();
                    //没有悬浮窗权限
                    PermissionUtils.requestPermission(AudioDetailActivity.this, new OnPermissionResult() {
                        @Override
                        public void permissionResult(boolean isOpen) {
                            // The float is created only on a grant; playback starts in both cases.
                            if (isOpen) {
                                FloatAudioManager3.getInstance().createAppFloat(new WeakReference<>(AudioDetailActivity.this));
                            }
                            startPlay();
                        }
                    });
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Plays mSongInfo when it has a non-empty id, URL and name; otherwise it shows a "no playback
     * info" toast. It does nothing when no record was built. The float is shown only if overlay
     * permission is held now, so a denied request plays without it.
     */
    private void startPlay() {
        if (mSongInfo != null) {
            if (TextUtils.isEmpty(mSongInfo.getSongId()) || TextUtils.isEmpty(mSongInfo.getSongUrl()) || TextUtils.isEmpty(mSongInfo.getSongName())) {
                ToastUtils.showToast("无播放信息!");
            } else {
                StarrySky.with().playMusicByInfo(mSongInfo);
                if (PermissionUtils.checkPermission(getApplicationContext())) {
                    FloatAudioManager3.getInstance().showAppFloat();
                }
            }
        }


    }


    /**
     * Runs from onFinished, so jsonData is already set when the page finishes and the bridge
     * pushes it.
     */
    private void initWebView() {

        web.setInitialScale(100);
        web.setWebChromeClient(new MyWebChromeClient());
        web.setWebViewClient(new MyWebViewClient());

        settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        // 不显示webview缩放按钮
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // 不显示缩放控件
        settings.setDisplayZoomControls(false);
        // 将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);// 关键点
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小


        // One bridge per call; bridge is reassigned here before the page load starts.
        bridge = new JSBridgeInterface(AudioDetailActivity.this, web);

        // Methods marked with the JavascriptInterface annotation become callable from the page's
        // scripts under the name "java".
        web.addJavascriptInterface(bridge, "java");

        web.loadUrl(web_box_uri);
    }

    /**
     * Both overrides only defer to the default behaviour.
     */
    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Keeps navigation inside the app's assets and hands every other link to outside apps.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Asset URLs load in this same WebView and will trigger onPageFinished again, which
            // pushes jsonData once more.
            if (url != null && url.startsWith("file:///android_asset/")) {
                view.loadUrl(url);
                return true;
            }
            // Other URLs become a browsable VIEW intent. Clearing the component and selector makes
            // it resolve only by action, category and data. If no app can open it, the exception
            // is logged and nothing happens.
            if (url != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Returning true for every URL means the WebView never navigates by itself; each load
            // is made explicitly above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300);

            super.onPageStarted(view, url, favicon);
        }

        /**
         * Each finished page load pushes the latest jsonData through the bridge.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // 加载完成
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(500);
            bridge.setContent(jsonData);
        }
    }

    /**
     * JS交互
     *
     */
    class JSBridgeInterface extends JSTool {
        /**
         * Last content pushed in, returned to the page by getBody.
         */
        private String jsonResult;

        public JSBridgeInterface(Activity context, WebView web) {
            super(context, web);
        }

        /**
         * Stores the content before invoking setBody, so getBody already returns the new value
         * when the page reacts.
         */
        public void setContent(String content) {
            jsonResult = content;
            invokeJs("setBody");
        }

        /**
         * The page pulls the detail JSON here.
         */
        @JavascriptInterface
        public String getBody() {
            return jsonResult;
        }

        /**
         * Opens another content item from a link in the page. The three strings must be decimal
         * integers because they pass through Integer.valueOf. Nothing happens when cid is empty.
         */
        @JavascriptInterface
        public void onClickContentLink(String cid, String contentId, String type) {
            if (!TextUtils.isEmpty(cid)) {
                // The fourth constructor argument is fixed at 0.
                BaseContent baseContent = new BaseContent(Integer.valueOf(contentId), Integer.valueOf(cid), Integer.valueOf(type), 0);
                TJAppProviderImplWrap.getInstance().handleOpenContent(AudioDetailActivity.this.mContext, baseContent);
            }

        }

        /**
         * Opens the image viewer at currIndex. imgList arrives as a JSON-style array string; with
         * none, the single clicked image is used.
         */
        @JavascriptInterface
        public void onClickImage(String imgList, String imageUrl, String currIndex) {
            ArrayList<String> images = new ArrayList<>();
            if (!TextUtils.isEmpty(imgList)) {
                // Brackets and quotes are stripped, then the string is split on commas. For
                // example, ["a.jpg","b.jpg"] becomes a.jpg,b.jpg and then the list [a.jpg, b.jpg].
                imgList = imgList.replace("[", "");
                imgList = imgList.replace("]", "");

                imgList = imgList.replace("\"", "");
                imgList = imgList.replace("\"", "");

                String[] imgs = imgList.split(",");
                for (int i = 0; i < imgs.length; i++) {
                    images.add(imgs[i]);
                }
            } else {
                // With an empty imgList the viewer gets a one-item list holding the clicked URL.
                images.add(imageUrl);
            }

            TJAppProviderImplWrap.getInstance().handleImagesActivity(mContext, images, currIndex);

        }

        /**
         * Hands the page's string to the app's video player with an empty second argument.
         */
        @JavascriptInterface
        public void onClickVideo(String str) {
            TJAppProviderImplWrap.getInstance().handleVideoPlayer(mContext, str, "");
        }

    }

    /**
     * Points the comment box at this page and at a comment record built from the detail's content
     * id, id, title and the audio type.
     */
    private void initComment() {
        if (audioDetail != null) {
            AudioDetail data = audioDetail.getData();
            if (data != null) {
                clComment.setReference(this);
                CommentBean commentBean = new CommentBean(data.getContentId(), data.getId(), TypeContent.AUDIO.value(), fromFlag, 0,
                        data.getTitle(), "");
                clComment.setCommentBean(commentBean);
            }
        }

    }

    /**
     * Both favourite layouts share one record seeded with the server's collected flag, and this
     * activity listens to both.
     */
    private void initCollection() {
        if (audioDetail != null) {
            AudioDetail data = audioDetail.getData();
            if (data != null) {
                CollectionBean collectionBean = new CollectionBean(data.getId(), data.getContentId(), TypeContent.AUDIO.value(), fromFlag, data.isCollect());
                collectionBean.setTitle(data.getTitle());
                collectionBean.setImageUrl(data.getImgUrl());
                collectionBean.setPublishTime(data.getPublishTime());
                clCollection.setCollectionBean(collectionBean);
                clCollection2.setCollectionBean(collectionBean);
                clCollection.setCollectionListener(this);
                clCollection2.setCollectionListener(this);
            }
        }
    }

    /**
     * When either favourite layout reports a change, both are set to the new state so the two stay
     * in step.
     */
    @Override
    public void collectionStatus(boolean select) {
        clCollection.setIsCollectionBean(select);
        clCollection2.setIsCollectionBean(select);
    }

    /**
     * Both comment counters show the detail's comment count, and a tap on either opens the comment
     * screen.
     */
    private void initCommentNum() {
        if (audioDetail != null) {
            AudioDetail audioDetailData = audioDetail.getData();

            if (audioDetailData != null) {
                // Each click builds a fresh comment record from the detail captured here.
                cnlCommentNum.setCommentNumListener(new CommentNumListener() {
                    @Override
                    public void onClickCommentNumListener() {
                        CommentBean commentBean = new CommentBean(audioDetailData.getContentId(), audioDetailData.getId(), TypeContent.AUDIO.value(), fromFlag, 0,
                                audioDetailData.getTitle(), "");
                        TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext, commentBean);
                    }
                });
                cnlCommentNum2.setCommentNumListener(new CommentNumListener() {
                    @Override
                    public void onClickCommentNumListener() {
                        CommentBean commentBean = new CommentBean(audioDetailData.getContentId(), audioDetailData.getId(), TypeContent.AUDIO.value(), fromFlag, 0,
                                audioDetailData.getTitle(), "");
                        TJAppProviderImplWrap.getInstance().handleOpenCommentActivity(mContext, commentBean);
                    }
                });

                cnlCommentNum.setCommentNum(audioDetailData.getCommentCount());
                cnlCommentNum2.setCommentNum(audioDetailData.getCommentCount());
            }


        }
    }

    /**
     * 分享
     */
    private void initShare() {
        // Requests both storage permissions before sharing. The callbacks show a toast on denial,
        // and a second text points to system settings when the user chose never to be asked again.
        PermissionManager.getInstance().requestEachCombined(AudioDetailActivity.this, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                // The dialog is created once and reused on later taps. If the detail has not
                // loaded, it is created but not shown.
                if (dialogShare == null) {
                    dialogShare = new DialogShare(AudioDetailActivity.this, new ShareUtilCustomMeanCallBack() {
                        @Override
                        public void customMenu(ShareEnum shareEnum) {
                            switch (shareEnum) {
                                case NEWS_CARD:
                                    if (audioDetail != null) {
                                        AudioDetail data = audioDetail.getData();
                                        if (data != null) {
                                            TJShareProviderImplWrap.getInstance().launchNewsCardActivity(AudioDetailActivity.this, new ShareCardBean(data.getTitle(),
                                                    data.getSubtitle(), data.getPublishTime(), data.getImgUrl(), data.getShareUlr()));
                                        }
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public void shareSuccess() {
                            ToastTools.showToast(mContext, "分享成功");
                            if (audioDetail != null) {
                                // The local name shadows the field, so the field is reached
                                // through the outer this.
                                AudioDetail audioDetail = AudioDetailActivity.this.audioDetail.getData();
                                if (audioDetail != null) {
                                    ShareAddScore.addShareScore(audioDetail.getContentId(), audioDetail.getTitle(), audioDetail.getContentType());
                                }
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
                // The dialog is filled with the title, subtitle, image and share link on every
                // show.
                if (audioDetail != null) {
                    AudioDetail audioDetailData = audioDetail.getData();
                    if (audioDetailData != null) {
                        //填充分享内容
                        dialogShare.showDialog(audioDetailData.getTitle(), audioDetailData.getSubtitle(), audioDetailData.getImgUrl(), audioDetailData.getShareUlr());
                    }
                }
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
     * Activity results are forwarded to the share dialog's sign-in handler once a dialog exists.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dialogShare != null) {
            dialogShare.initActivityResultSsoHandler(requestCode, resultCode, data);
        }
    }


    /**
     * White status bar with dark icons; fitsSystemWindows keeps content below the bar.
     */
    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.tjbase_white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /**
     * 历史
     */
    private void initHisory() {
        // Records this audio in the user's viewing history once the detail has loaded.
        if (audioDetail != null) {
            AudioDetail data = audioDetail.getData();
            if (data != null) {
                UserHistory userHistory = new UserHistory(data.getId(), data.getContentId(), TypeContent.AUDIO.value(), data.getTitle(),
                        data.getPublishTime(), data.getImgUrl(), fromFlag);
                HistoryHandler.addHistory(userHistory);
            }
        }

    }

    /**
     * Reattaches the progress listener that onPause detached. The null check covers a resume
     * before initProgress has run.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (progressListener != null) {
            StarrySky.with().setOnPlayProgressListener(progressListener);
        }
    }

    /**
     * Detaches this page from progress updates while it is not in front; playback itself
     * continues.
     */
    @Override
    protected void onPause() {
        super.onPause();
        StarrySky.with().setOnPlayProgressListener(NO_PROGRESS_LISTENER);
    }

    /**
     * Reports false to the base activity's float hook; this page creates and shows its float
     * itself in autoStartPlay and startPlay.
     */
    @Override
    protected boolean hasAudioFloat() {
        return false;
    }
}
