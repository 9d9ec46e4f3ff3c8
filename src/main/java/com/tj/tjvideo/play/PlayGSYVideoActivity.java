/*
 * Opens a full-screen player for one video whose title, URL, cover and size arrive as Intent
 * extras built by launchActivity. initEventAndData reads those extras and picks portrait or
 * landscape from the video's size. It then builds a VodVideoModel, creates the player, and only
 * afterwards hands the model to it, adds a cover image and starts playback. The player's own
 * fullscreen button is hidden and its back button routes to onBackPressed. The lifecycle overrides
 * pause and resume the GSY managers with the activity and release all their videos on destroy.
 */
package com.tj.tjvideo.play;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.shuyu.gsyvideoplayer.GSYVideoADManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjplayer.video.vod.noraml.VodVideoModel;
import com.tj.tjplayer.video.vod.noraml.VodVideoPlayer;
import com.tj.tjvideo.R;

/**
 * GSY视频播放页
 */
public class PlayGSYVideoActivity extends JBaseActivity {

    private FrameLayout flPlayerContainer;//播放器容器
    private VodVideoModel vodVideoModel; //播放器数据模型

    private VodVideoPlayer vodVideoPlayer; //播放器

    public static final String EXTRA_TITLE = "title"; //视频标题
    public static final String EXTRA_PLAYURI = "playurl";//视频播放地址
    public static final String EXTRA_VIDEO_WIDTH = "video_width";//视频宽度
    public static final String EXTRA_VIDEO_HEIGHT = "video_height";//视频高度
    public static final String EXTRA_VIDEO_IMAGE = "video_image";//视频封面

    /**
     * 启动入口
     *
     * @param context     上下文
     * @param videoTitle  视频标题
     * @param playUrl     视频播放地址
     * @param videoImage  视频封面
     * @param videoWidth  视频宽度
     * @param videoHeight 视频高度
     */
    public static void launchActivity(Context context, String videoTitle, String playUrl, String videoImage, int videoWidth, int videoHeight) {
        // Width and height are stored as ints, and passing 0 for both ends in landscape, because
        // setScreenLand treats equal sizes as landscape.
        Intent intent = new Intent(context, PlayGSYVideoActivity.class);
        intent.putExtra(EXTRA_TITLE, videoTitle);
        intent.putExtra(EXTRA_PLAYURI, playUrl);
        intent.putExtra(EXTRA_VIDEO_IMAGE, videoImage);
        intent.putExtra(EXTRA_VIDEO_WIDTH, videoWidth);
        intent.putExtra(EXTRA_VIDEO_HEIGHT, videoHeight);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_activity_play_gsy;
    }

    @Override
    protected void initEventAndData() {

        // With no Intent, vodVideoModel stays null, so the player is still built but
        // setVodPlayerModel returns early and nothing plays.
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra(EXTRA_TITLE); //标题
            String playUrl = intent.getStringExtra(EXTRA_PLAYURI); //视频播放地址
            // Missing size extras default to 0, which leads to landscape.
            int width = intent.getIntExtra(EXTRA_VIDEO_WIDTH, 0);  //视频宽度
            int height = intent.getIntExtra(EXTRA_VIDEO_HEIGHT, 0);//视频高度
            String image = intent.getStringExtra(EXTRA_VIDEO_IMAGE);//视频封面
            setScreenLand(width, height);
            // The fourth constructor argument is always false from this page.
            vodVideoModel = new VodVideoModel(title, playUrl, image, false);
        }

        // The player must exist before setVodPlayerModel runs, since that method does nothing
        // while vodVideoPlayer is null.
        initVodVideoPlayer();
        setVodPlayerModel();
    }

    /**
     * 初始化播放器
     */
    private void initVodVideoPlayer() {
        flPlayerContainer = findViewById(R.id.fl_player);
        vodVideoPlayer = new VodVideoPlayer(mContext);
        // build applies these options to the new player: fullscreen chosen by video size, touch
        // gestures on and no fullscreen transition animation.
        GSYVideoOptionBuilder builder = new GSYVideoOptionBuilder()
                .setAutoFullWithSize(true)
                .setIsTouchWiget(true)
                .setShowFullAnimation(false);
        builder.build(vodVideoPlayer);

        //隐藏原来的全屏按钮。
        getCurPlay().getFullscreenButton().setVisibility(View.GONE);

        // getCurPlay prefers the full-window player, so the back listener goes to whichever
        // instance is being shown.
        getCurPlay().getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * 设置播放器数据模型
     */
    private void setVodPlayerModel() {
        if (vodVideoPlayer == null || vodVideoModel == null) {
            return;
        }
        if (flPlayerContainer != null) {
            // Clearing the container first keeps only one player view in it if this method runs
            // again.
            flPlayerContainer.removeAllViews();
            flPlayerContainer.addView(vodVideoPlayer);
        }

        //增加封面
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover comes from the model's thumb, which holds the video_image extra.
        GlideUtils.loadImage(imageView, vodVideoModel.getThumb());
        vodVideoPlayer.setThumbImageView(imageView);

        //设置播放数据
        vodVideoPlayer.setUp(vodVideoModel);
        //开始播放
        vodVideoPlayer.startPlayLogic();
    }

    /**
     * Returns the full-window player when the player reports one and the inline player otherwise,
     * so settings reach the view the user actually sees.
     */
    private VodVideoPlayer getCurPlay() {
        if (vodVideoPlayer.getFullWindowPlayer() != null) {
            return  (VodVideoPlayer) vodVideoPlayer.getFullWindowPlayer();
        }
        return vodVideoPlayer;
    }


    @Override
    protected void initStatusBar() {
        // Hides both the status and navigation bars for immersive playback.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    /**
     * 设置视频横竖屏大小
     */
    private void setScreenLand(int videoW, int videoH) {
        // For example, 720 wide by 1280 high gives portrait, while 1920 by 1080, or equal sizes
        // such as 0 by 0, give landscape.
        if (videoW < videoH) {
            //竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            //横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resuming in onStart and pausing in onStop ties playback to visibility: video stops while
        // another screen covers this one and continues when it returns.
        GSYVideoADManager.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        GSYVideoADManager.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing every video in both managers frees player resources once the page is gone.
        GSYVideoManager.releaseAllVideos();
        GSYVideoADManager.releaseAllVideos();
    }
}
