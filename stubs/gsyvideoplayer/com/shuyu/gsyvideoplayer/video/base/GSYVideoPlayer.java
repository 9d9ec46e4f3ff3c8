/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves. Written from the
 * project's callers and the players in com.tj.tjplayer that extend it, with only the members they
 * use. A player view inflates getLayoutId() and plays through its manager's android.media.MediaPlayer.
 *
 * The layout is the subclass's; the views are looked up by these id names, each optional:
 * surface_container (the video), thumb (the cover), start, back, fullscreen, title, current, total,
 * progress (a SeekBar, 0-100), layout_top, layout_bottom, loading, small_close, lock_screen.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Distance in px a finger must move before a drag seeks. */
    private static final int THRESHOLD = 80;

    // Set in init, which runs from the constructor: none of these may have an initializer in a
    // subclass, or it would overwrite what init found.
    protected Context mContext;
    protected int mCurrentState;
    protected View mStartButton;
    protected ViewGroup mTextureViewContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected ImageView mFullscreenButton;
    protected TextView mTitleTextView;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected View mLoadingProgressBar;
    protected View mSmallClose;
    protected View mLockScreen;

    protected boolean mIfCurrentIsFullscreen;
    protected boolean mChangePosition;
    protected boolean mShowFullAnimation = true;
    protected boolean mAutoFullWithSize;
    protected boolean mIsTouchWiget = true;
    protected boolean mNeedLockFull;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mLockCurScreen;
    protected boolean mCache;
    protected String mUrl;
    protected String mTitle;
    protected GSYSampleCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    private Surface mSurface;
    private GestureDetector mGestureDetector;
    private boolean mPauseBeforePrepared;
    private boolean mTouchingProgressBar;
    private float mDownX;
    private float mDownY;
    private int mDownPosition;
    private int mSeekTimePosition;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && isCurrentMediaListener()) {
                updateProgress();
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Inflates getLayoutId() into this view and wires the views the layout has. */
    protected void init(Context context) {
        mContext = context;
        View.inflate(context, getLayoutId(), this);
        mStartButton = findViewByName("start");
        mTextureViewContainer = findViewByName("surface_container");
        mThumbImageViewLayout = findViewByName("thumb");
        mTopContainer = findViewByName("layout_top");
        mBottomContainer = findViewByName("layout_bottom");
        mBackButton = findViewByName("back");
        mFullscreenButton = findViewByName("fullscreen");
        mTitleTextView = findViewByName("title");
        mCurrentTimeTextView = findViewByName("current");
        mTotalTimeTextView = findViewByName("total");
        mProgressBar = findViewByName("progress");
        mLoadingProgressBar = findViewByName("loading");
        mSmallClose = findViewByName("small_close");
        mLockScreen = findViewByName("lock_screen");

        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mFullscreenButton != null && getEnlargeImageRes() != 0) {
            mFullscreenButton.setImageResource(getEnlargeImageRes());
        }
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mSmallClose, GONE);
        setViewShowState(mLockScreen, GONE);
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> {
                mLockCurScreen = !mLockCurScreen;
                v.setSelected(mLockCurScreen);
            });
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(100);
            mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = true;
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    mTouchingProgressBar = false;
                    if (isCurrentMediaListener()) {
                        getGSYVideoManager().seekTo((long) seekBar.getProgress() * getDuration() / 100);
                    }
                }
            });
        }
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition) {
                    onClickUiToggle(e);
                    if (mVideoAllCallBack != null && !mIfCurrentIsFullscreen) {
                        mVideoAllCallBack.onClickBlank(mUrl, mTitle, GSYVideoPlayer.this);
                    }
                }
                return true;
            }
        });
        if (mTextureViewContainer != null) {
            TextureView textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    mSurface = new Surface(texture);
                    attachSurface();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    if (isCurrentMediaListener()) {
                        getGSYVideoManager().setSurface(null);
                    }
                    mSurface.release();
                    mSurface = null;
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            mTextureViewContainer.addView(textureView, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mTextureViewContainer.setOnTouchListener(this::onSurfaceTouch);
        }
    }

    /** Finds a view of the inflated layout by its id name, or null when the layout has none. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : (T) findViewById(id);
    }

    /** The manager whose MediaPlayer this player plays through. */
    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    /** Hands this view's surface to the manager's MediaPlayer while this view is the one playing. */
    protected void attachSurface() {
        if (mSurface != null && isCurrentMediaListener()) {
            getGSYVideoManager().setSurface(mSurface);
        }
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        // cacheWithPlay is only stored, and nothing in this stub reads mCache, so every url plays
        // straight from its source. GSYVideoPlayer, when this is true, plays through a local
        // caching proxy that keeps the downloaded video.
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /** Prepares the url on the manager's MediaPlayer; playing starts once it is prepared. */
    public void startPlayLogic() {
        GSYVideoManager manager = getGSYVideoManager();
        GSYVideoPlayer previous = manager.listener();
        if (previous != null && previous != this) {
            previous.onCompletion();
        }
        manager.setListener(this);
        manager.setSurface(mSurface);
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(getContext(), mUrl);
    }

    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        switch (mCurrentState) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (mNeedShowWifiTip && !mUrl.startsWith("file") && !CommonUtil.isWifiConnected(getContext())) {
                    new AlertDialog.Builder(mContext)
                            .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                            .setPositiveButton("继续播放", (dialog, which) -> startPlayLogic())
                            .setNegativeButton("停止播放", null)
                            .show();
                } else {
                    startPlayLogic();
                }
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                startPlayLogic();
                break;
            default:
                break;
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            if (isCurrentMediaListener()) {
                getGSYVideoManager().pause();
            }
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        mPauseBeforePrepared = false;
        if (mCurrentState == CURRENT_STATE_PAUSE && isCurrentMediaListener()) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops and releases the manager's MediaPlayer if this player is the one playing. */
    public void release() {
        if (isCurrentMediaListener()) {
            getGSYVideoManager().releaseAll();
        }
    }

    public void onVideoReset() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public int getDuration() {
        return isCurrentMediaListener() ? getGSYVideoManager().getDuration() : 0;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    // ---- called by the manager about its MediaPlayer ----

    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    /** The manager let go of this player (another one started, or all were released). */
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Back pressed while a full-screen copy of this player shows; GSYBaseVideoPlayer leaves it. */
    public void onBackFullscreen() {
    }

    // ---- state and its UI ----

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mProgressTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                resetProgressAndTime();
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                mHandler.post(mProgressTask);
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    private void showUi(int bars, int start, int loading, int thumb) {
        setViewShowState(mTopContainer, bars);
        setViewShowState(mBottomContainer, bars);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
    }

    protected void changeUiToNormal() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        showUi(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPauseShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        showUi(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToError() {
        showUi(VISIBLE, VISIBLE, INVISIBLE, INVISIBLE);
    }

    /** Marks the start button selected while playing; the project's players set their icons. */
    protected void updateStartImage() {
        if (mStartButton != null) {
            mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
        }
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public int getEnlargeImageRes() {
        // Returns a fixed 0, which init reads as no icon, so the fullscreen button keeps whatever
        // image the layout gives it. GSYVideoPlayer instead falls back to its own enlarge drawable
        // when no icon was set. getShrinkImageRes below does the same, and the library likewise
        // falls back to its shrink drawable there.
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    private void updateProgress() {
        GSYVideoManager manager = getGSYVideoManager();
        int position = manager.getCurrentPosition();
        int duration = manager.getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        int buffer = manager.getBufferedPercentage();
        if (mProgressBar != null && !mTouchingProgressBar) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(buffer);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        }
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, buffer, position, duration);
        }
    }

    private void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    // ---- touches on the video ----

    private boolean onSurfaceTouch(View v, MotionEvent e) {
        if (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) {
            if (e.getActionMasked() == MotionEvent.ACTION_UP) {
                onClickUiToggle(e);
            }
            return true;
        }
        mGestureDetector.onTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mChangePosition = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIfCurrentIsFullscreen && !mIsTouchWiget) {
                    break;
                }
                float deltaX = e.getX() - mDownX;
                if (!mChangePosition) {
                    touchSurfaceMoveFullLogic(Math.abs(deltaX), Math.abs(e.getY() - mDownY));
                    if (mChangePosition && isCurrentMediaListener()) {
                        mDownPosition = getGSYVideoManager().getCurrentPosition();
                    }
                }
                if (mChangePosition) {
                    int duration = getDuration();
                    int target = (int) (mDownPosition + deltaX * duration / Math.max(1, getWidth()));
                    mSeekTimePosition = Math.max(0, Math.min(duration, target));
                    if (mCurrentTimeTextView != null) {
                        mCurrentTimeTextView.setText(CommonUtil.stringForTime(mSeekTimePosition));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mChangePosition && isCurrentMediaListener()) {
                    getGSYVideoManager().seekTo(mSeekTimePosition);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Decides from a drag's distances whether it seeks (a mostly horizontal drag past 80 px). */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        // Only the horizontal seek is decided here, and a mostly vertical drag does nothing in
        // this stub. GSYVideoPlayer also turns a vertical drag into a brightness or volume change,
        // depending on which half of the view it starts in.
        if (absDeltaX >= THRESHOLD && absDeltaX >= absDeltaY) {
            mChangePosition = true;
        }
    }

    /** A double tap pauses or resumes. */
    protected void touchDoubleUp(MotionEvent e) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            clickStartIcon();
        }
    }

    /** A single tap shows or hides the control bars (or, when the full screen is locked, the lock). */
    protected void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mNeedLockFull && mLockCurScreen) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        int show = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        setViewShowState(mTopContainer, show);
        setViewShowState(mBottomContainer, show);
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            setViewShowState(mStartButton, show);
        }
    }

    // ---- settings (GSYVideoOptionBuilder.build and callers) ----

    public void setThumbImageView(View view) {
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.removeAllViews();
            mThumbImageViewLayout.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setVideoAllCallBack(GSYSampleCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }
}
