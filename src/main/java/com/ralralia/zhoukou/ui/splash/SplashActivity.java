/*
 * Runs the launch screen: a first-run privacy consent, a system-config request, then a start-up ad
 * from the server that is either an image slideshow or a muted video, and finally the main screen.
 * Control passes from onCreate to initPrivacy, getSystemConfig and requestPermissionDenied, which
 * starts the ad request and arms a 6-second fallback on handler. The ad callbacks replace or
 * cancel that fallback, and openMainActivity is reached by the slideshow's end, the countdown, a
 * tap, playback completion or a return from an ad target. The fields isIntoWeb and isIntoInner
 * record that the user followed the ad, and onDestroy clears every pending message.
 */
package com.ralralia.zhoukou.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.AdVideo;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Image;
import com.ralralia.zhoukou.listener.CallBack;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.basic.MainActivity;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.ui.splash.adapter.SplashBannerAdapter2;
import com.ralralia.zhoukou.utils.HttpUtils;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.JImageView;
import com.tj.tjbase.customview.PrivacyDialog;
import com.tj.tjbase.customview.PrivacyListener;
import com.tj.tjbase.utils.ViewUtils;
import com.tj.tjbase.utils.permission.PermissionCallBack;
import com.tj.tjbase.utils.permission.PermissionManager;
import com.tj.tjplayer.video.ad.AdVideoModel;
import com.tj.tjplayer.video.ad.AdVideoPlayer;
import com.zhpan.bannerview.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_splash)
public class SplashActivity extends BaseActivity {

    /**
     * Short delay, in milliseconds, before leaving when the ad response is unsuccessful, fails or
     * holds no usable ad.
     */
    public static final int WELCOME_COVER_DURATION = 1000;
    /**
     * Boolean intent extra; when true, openMainActivity sends a broadcast instead of starting
     * MainActivity.
     */
    public static final String EXTRA_IS_FROM_BACKGROUND  ="isFromBackground" ;
    public static final String EXTRA_IS_FROM_BACKGROUND_BROAD ="isFromBackground_broad" ;

    /**
     * Main-thread handler that carries the fallback runnable, the delayed ad start and the
     * slideshow steps, so removeCallbacks on it cancels the pending exit.
     */
    private Handler handler = new Handler();
    /**
     * Fallback, in milliseconds, posted once the ad request is sent, so the splash still leaves if
     * no callback replaces it (for example on a JSONException or an adType other than 1 or 2).
     */
    private static final int TIMEOUT = (int) (6 * 1000);
    private long startTime = 0;
    @ViewInject(R.id.image_switcher_splash)
    private ImageSwitcher switcher;
    private List<Image> images;
    /**
     * Image currently on screen; AutoSwitchImages sets it and onClickImage reads it, so it stays
     * null until the first slide is shown.
     */
    private Image image;
    /**
     * Set once the user follows the ad, so the end of the slideshow or the video countdown does
     * not leave the screen while the ad target is open.
     */
    private boolean isIntoWeb = false;
    /**
     * Set only when the ad opens in-app content; onResume then leaves for the main screen once the
     * user comes back.
     */
    private boolean isIntoInner = false;
    /**
     * Seconds left on the visible countdown; handlerTime decrements it once per second.
     */
    private int daojishi;

    @ViewInject(R.id.progress_bar)
    private ProgressBar progressBar;
    @ViewInject(R.id.bvp_splash)
    private BannerViewPager bannerViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Already running task brought to front: don't show the splash again
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        initPrivacy();
    }

    /**
     * Consent is stored under the "SP_PRIVACYY" key; until it is true the user is logged out and
     * the dialog gates the rest of start-up, while cancelling ends the activity.
     */
    private void initPrivacy() {
        boolean firstPrivacy = SPUtils.getInstance().getBoolean("SP_PRIVACYY");
        if (!firstPrivacy) {
            User.logout(context);
            PrivacyDialog.Companion.init(getSupportFragmentManager()).setPrivacyListener(new PrivacyListener() {
                @Override
                public void OnOkListener() {
                    SPUtils.getInstance().put("SP_PRIVACYY",true);
                    getSystemConfig();
                }

                @Override
                public void OnCancelListener() {
                    finish();
                }
            }).show();
        }else {
            getSystemConfig();
        }
    }

    /**
     * The config result is only parsed; onFinished runs after success and failure alike, so the
     * splash flow continues even when the config request fails.
     */
    private void getSystemConfig(){
        Api.getSystemConfig(new Callback.CommonCallback<String>(){

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                JsonParser.parseSystemConfig(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                requestPermissionDenied();
            }
        });
    }

    /**
     * Requests the listed permissions together; a grant continues the splash flow, a denial shows
     * a toast and ends the activity after 1.5 seconds, and a permanent denial only logs and shows
     * a toast.
     */
    private void requestNeedPermissions() {
        PermissionManager.getInstance().requestEachCombined(this, new PermissionCallBack() {
            @Override
            public void onGranted(String permission) {
                requestPermissionDenied();
            }

            @Override
            public void onDenied(String permission) {
                Toast.makeText(context, "请授权该应用必要权限!", Toast.LENGTH_LONG).show();
                requestPermissionGranted();

            }

            @Override
            public void onDeniedWithNeverAsk(String permission) {
                Log.e(TAG, permission);
                Toast.makeText(context, "请授权该应用缺少的必要权限", Toast.LENGTH_SHORT).show();
            }
        }, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Despite its name, starts the ad flow: sets up the switcher, sends the ad request, arms the
     * TIMEOUT fallback and warns when the network is down.
     */
    private void requestPermissionDenied() {
        switcher.setInAnimation(this, R.anim.fade_in);
        switcher.setOutAnimation(this, R.anim.fade_out);
        // The factory must be set before the switcher is asked for its current view in
        // AutoSwitchImages.
        switcher.setFactory(viewFactory);

        startTime = System.currentTimeMillis();
        getStartAd();
        delayedOpenMainActivity();
        hintCurrentNetwordState();
    };

    /**
     * Closes the splash 1.5 seconds later, giving the denial toast time to show.
     */
    private void requestPermissionGranted() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1500);
    };


    /**
     * A tap on the slideshow follows the current image's target: in-app content first, otherwise
     * the link URL opened with request code 1, which onActivityResult answers by leaving.
     */
    @Event(R.id.image_switcher_splash)
    private void onClickImage(View view) {
        if (image == null) {
            return;
        }
        if (image.getContent() != null) {
            isIntoWeb = true;
            isIntoInner = true;
            OpenHandler.openContent(context, image.getContent());
        } else if (!TextUtils.isEmpty(image.getLinkUrl())) {
            // isIntoWeb takes the result of openWeb, so a link that fails to open leaves the
            // auto-exit in place.
            isIntoWeb = OpenHandler.openWeb(this, image.getLinkUrl(), 1);
        }
    }

    private boolean hintCurrentNetwordState() {
        if (!HttpUtils.isNetworkConnected(this)) {
            showToast("当前网络不可用");
            return false;
        }
        return true;
    }

    /**
     * Asks the server for the start ad of the current node; adType 1 means images and adType 2
     * means video, and each branch either cancels the fallback or shortens it to
     * WELCOME_COVER_DURATION.
     */
    private void getStartAd() {
        progressBar.setVisibility(View.VISIBLE);
        CallBack callBack = new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    if (JsonParser.getResult(result).isSuccess()) {
                        int adType = JsonParser.filterData(result).getInt("adType");
                        if (adType == 1) {
                            Log.e("KL", "执行了图片广告");
                            switcher.setVisibility(View.VISIBLE);
                            adVideoPlayer.setVisibility(View.GONE);
                            images = JsonParser.getImageAd(result);
                            // Images are preloaded into the disk cache during the one-second wait
                            // in delayedShowAd so the first slide can appear quickly.
                            downloadImgs();
                            if (images != null && images.size() > 0) {
                                // The 6-second fallback is cancelled because the slideshow itself
                                // decides when to leave.
                                handler.removeCallbacks(openMainActivityRunnable);
                                delayedShowAd();
                            } else {
                                handler.removeCallbacks(openMainActivityRunnable);
                                handler.postDelayed(openMainActivityRunnable, WELCOME_COVER_DURATION);
                            }
                        }
                        if (adType == 2) {
                            Log.e("KL", "执行了视频广告");
                            switcher.setVisibility(View.GONE);
                            adVideoPlayer.setVisibility(View.VISIBLE);
                            List<AdVideo> videoAds = JsonParser.getVideoAd(result);
                            if (videoAds != null && videoAds.size() > 0) {
                                adVideo = videoAds.get(0);
                                String url = adVideo.getVideoUrl();
                                String cover = adVideo.getVideoPicUrl();
                                // The countdown of the ad's duration (seconds) starts a second later.
                                delayedShowVideoAd(adVideo.getDuration());
                                adVideo.getVideoDuration();
                                // The fallback is dropped entirely. From here the splash leaves on
                                // playback completion, the countdown's end, a tap on the countdown,
                                // or a return from the ad's link.
                                handler.removeCallbacks(openMainActivityRunnable);
                                daojishiLl.setVisibility(View.VISIBLE);
                                GSYVideoOptionBuilder videoOptionBuilder = new GSYVideoOptionBuilder();
                                videoOptionBuilder.setAutoFullWithSize(true).setIsTouchWiget(true)
                                        .setShowFullAnimation(false)
                                        .setVideoAllCallBack(new GSYSampleCallBack() {
                                            @Override
                                            public void onPrepared(String url, Object... objects) {
                                                super.onPrepared(url, objects);
                                            }

                                            @Override
                                            public void onAutoComplete(String url, Object... objects) {
                                                super.onAutoComplete(url, objects);
                                                Log.e(TAG, "onComplete -->");
                                                openMainActivity();
                                            }

                                            @Override
                                            public void onClickBlank(String url, Object... objects) {
                                                super.onClickBlank(url, objects);
                                                // A tap on the video follows the same rules as
                                                // onClickImage: content first, otherwise the link.
                                                Content content = adVideo.getContent();
                                                if (content != null) {
                                                    isIntoWeb = true;
                                                    isIntoInner = true;
                                                    OpenHandler.openContent(context, content);
                                                } else {
                                                    String urlAdv = adVideo.getLinkUrl();
                                                    if (!TextUtils.isEmpty(urlAdv)) {
                                                        isIntoWeb = OpenHandler.openWeb(SplashActivity.this, urlAdv, 1);
                                                    }
                                                }
                                            }
                                        }).build(adVideoPlayer);
                                // The first constructor argument is passed as an empty string; the
                                // video URL and cover picture come from the first ad in the list.
                                AdVideoModel adVideoModel = new AdVideoModel("", url, cover);
                                LinearLayout adDown = adVideoPlayer.getAdDown();
                                if (adDown != null) {
                                    adDown.setVisibility(View.GONE);
                                }
                                // The ad plays muted.
                                adVideoPlayer.setNeedVolumeMute(true);
                                adVideoPlayer.setUp(adVideoModel);
                                adVideoPlayer.startPlayLogic();
                            } else {
                                handler.removeCallbacks(openMainActivityRunnable);
                                handler.postDelayed(openMainActivityRunnable, WELCOME_COVER_DURATION);
                            }
                        }
                    } else {
                        handler.removeCallbacks(openMainActivityRunnable);
                        handler.postDelayed(openMainActivityRunnable, WELCOME_COVER_DURATION);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // On a failed request the splash leaves after one second instead of waiting for
                // the 6-second fallback.
                if (handler != null) {
                    handler.removeCallbacks(openMainActivityRunnable);
                    handler.postDelayed(openMainActivityRunnable, WELCOME_COVER_DURATION);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Runs after success or error, so the spinner is always hidden once the request
                // ends.
                progressBar.setVisibility(View.GONE);
                Log.e("KL", "执行了finish");
            }
        };
        Api.getStartAdForNode(TJBase.getInstance().getNodeCode(),callBack);
    }

    private AdVideo adVideo;
    @ViewInject(R.id.ad_player)
    private AdVideoPlayer adVideoPlayer;

    /**
     * Each image is fetched only into Glide's cache with preload(); nothing is shown here, and
     * loading is skipped once the activity is destroyed.
     */
    private void downloadImgs() {
        try {
            if (images != null && images.size() > 0) {
                for (Image adImg : images) {
                    String imgUrl = adImg.getImgUrl();
                    if (!SplashActivity.this.isDestroyed()) {
                        RequestOptions requestOptions = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .priority(Priority.NORMAL);
                        Glide.with(this).load(imgUrl).apply(requestOptions).preload();
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 延时显示广告
     */
    private void delayedShowAd() {
        // The slideshow starts one second after the response; the total of the image durations is
        // truncated to whole seconds, so images of 3000 and 2500 ms give 5500 / 1000 = 5.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (images != null && images.size() > 0) {
                    handler.removeCallbacks(openMainActivityRunnable);
                    // run() is called directly, so the first image appears now and later slides
                    // are posted on handler.
                    new AutoSwitchImages(images, switcher, 0).run();
                    daojishiLl.setVisibility(View.VISIBLE);
                    for (Image image : images) {
                        // daojishi is added to rather than assigned, relying on its initial 0.
                        daojishi = daojishi + image.getDurationMS();
                    }
                    daojishi = daojishi / 1000;
                    // Message code 1 ticks the display only; the slideshow's own end, not the
                    // countdown, leaves the screen.
                    Message message = handlerTime.obtainMessage(1);
                    handlerTime.sendMessageDelayed(message, 1000);
                    daojishiMiaoshu.setText(daojishi + "");
                } else {
                    openMainActivity();
                }
            }
        }, 1000);
    }

    /**
     * 延时显示广告
     */
    private void delayedShowVideoAd(final int dura) {
        // With dura = 5 the counter shows 5 one second after the response, reaches 0 five ticks
        // later and leaves on the next tick, about 7 seconds in.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adVideo != null) {
                    handler.removeCallbacks(openMainActivityRunnable);
                    daojishiLl.setVisibility(View.VISIBLE);
                    daojishi = dura;
                    // Message code 2 makes handlerTime leave the screen when the count drops below
                    // zero.
                    Message message = handlerTime.obtainMessage(2);
                    handlerTime.sendMessageDelayed(message, 1000);
                    daojishiMiaoshu.setText( daojishi + "");
                } else {
                    openMainActivity();
                }
            }
        }, 1000);
    }

    private void delayedOpenMainActivity() {
        handler.postDelayed(openMainActivityRunnable, TIMEOUT);
    }

    private Runnable openMainActivityRunnable = new Runnable() {
        @Override
        public void run() {
            openMainActivity();
        }
    };

    /**
     * Finishes in both branches; when resumed from the background the broadcast tells the already
     * running app to carry on instead of opening a second main screen.
     */
    private void openMainActivity() {
        if (getIntent().getBooleanExtra(EXTRA_IS_FROM_BACKGROUND, false)) {
            sendBroadcast(new Intent(EXTRA_IS_FROM_BACKGROUND_BROAD));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoADManager.onResume();
        // Only true after the ad opened in-app content, so returning from that content skips the
        // rest of the ad.
        if (isIntoInner) {
            openMainActivity();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoADManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending image switches and countdown ticks would open the main screen a second time.
        handler.removeCallbacksAndMessages(null);
        handlerTime.removeCallbacksAndMessages(null);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the code used by openWeb for ad links, so returning from the ad's web
        // page leaves the splash.
        if (requestCode == 1) {
            openMainActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so the splash cannot be dismissed that way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @ViewInject(R.id.daojishi_ll)
    private LinearLayout daojishiLl;
    @ViewInject(R.id.daojishi_miaoshu)
    private TextView daojishiMiaoshu;
    /**
     * Tapping the countdown skips the ad at once, even when isIntoWeb is set.
     */
    @Event(R.id.daojishi_miaoshu)
    private void onDaojishiClicked(View view) {
        openMainActivity();
    }

    @Override
    protected void initStatusBar() {
        // The splash is shown with the system bars hidden.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    /**
     * One step of the slideshow: shows images[currentIndex], then posts a new instance for the
     * next index after that image's getDurationMS(); for durations of 3000 and 2000 ms the slides
     * change at 0 and 3 s and the splash leaves at 5 s.
     */
    class AutoSwitchImages implements Runnable {
        private List<Image> images;
        private ImageSwitcher switcher;
        private int currentIndex;

        public AutoSwitchImages(List<Image> images, ImageSwitcher switcher, int currentIndex) {
            this.images = images;
            this.switcher = switcher;
            this.currentIndex = currentIndex;
        }

        @Override
        public void run() {
            if (currentIndex < images.size()) {
                // Written to the activity's field so a tap on the switcher targets the image now
                // on screen.
                image = images.get(currentIndex);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Glide must not be started for a destroyed activity, so a late step does
                        // nothing.
                        if (!SplashActivity.this.isDestroyed()) {
                            String imgUrl = image.getImgUrl();
                            ImageView imageView = (ImageView) switcher.getCurrentView();
                            // Overrides the CENTER_CROP set by viewFactory, stretching the ad to
                            // fill the view.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                            RequestOptions requestOptions = new RequestOptions()
                                    .priority(Priority.LOW);
                            Glide.with(context).load(imgUrl).apply(requestOptions).into(imageView);
                        }
                    }
                });
                currentIndex++;
                handler.postDelayed(new AutoSwitchImages(images, switcher, currentIndex), image.getDurationMS());
            } else {
                // After the last image the splash leaves unless the user has followed the ad.
                if (!isIntoWeb) {
                    openMainActivity();
                }
            }
        }
    }

    /**
     * Builds the switcher's child views as full-size JImageView instances with
     * setsupportGray(true).
     */
    ViewSwitcher.ViewFactory viewFactory = new ViewSwitcher.ViewFactory() {
        @Override
        public View makeView() {
            JImageView imageView = new JImageView(SplashActivity.this);
            imageView.setsupportGray(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return imageView;
        }
    };

    /**
     * Drives the one-second countdown: code 1 updates the text until it reaches 0 and then stops,
     * while code 2 also leaves when the count passes below zero, unless isIntoWeb is set.
     */
    final Handler handlerTime = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case 1:
                    daojishi--;
                    if (daojishi >= 0) {
                        daojishiMiaoshu.setText( daojishi + "");
                        Message message = handlerTime.obtainMessage(1);
                        handlerTime.sendMessageDelayed(message, 1000);
                    }
                    break;
                case 2:
                    daojishi--;
                    if (daojishi >= 0) {
                        daojishiMiaoshu.setText( daojishi + "");
                        Message message = handlerTime.obtainMessage(2);
                        handlerTime.sendMessageDelayed(message, 1000);
                    } else {
                        if (!isIntoWeb) {
                            openMainActivity();
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shows four bundled pages in a banner without auto-play or looping; tapping the last page
     * starts the ad flow through requestPermissionDenied.
     */
    public void setItemData(){
        progressBar.setVisibility(View.GONE);
        List<Integer> drawableData = new ArrayList<>();
        drawableData.add(R.mipmap.splash_1);
        drawableData.add(R.mipmap.splash_2);
        drawableData.add(R.mipmap.splash_3);
        drawableData.add(R.mipmap.splash_4);
        ViewUtils.getScreenWidth(context);
        bannerViewPager
                .setAutoPlay(false)
                .setCanLoop(false)
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(View clickedView, int position) {
                        if (position == drawableData.size() - 1) {
                            requestPermissionDenied();
                        }
                    }
                })
                .setIndicatorVisibility(View.GONE)
                .setAdapter(new SplashBannerAdapter2(context))
                .create(drawableData);
    }
}
