/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the full-screen
 * and small-window part of a player. Both are copies of the player (made through its (Context,
 * Boolean) or (Context) constructor) laid over the activity's content view; the copy takes over the
 * manager's MediaPlayer and hands it back, with its state, when it goes.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

public abstract class GSYBaseVideoPlayer extends GSYVideoPlayer {

    private boolean mActionBar;
    private boolean mStatusBar;
    private int mOrientationBefore;

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static ViewGroup contentView(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        return activity == null ? null : (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
    }

    private GSYVideoPlayer windowPlayer(int id) {
        ViewGroup vp = contentView(mContext);
        View view = vp == null ? null : vp.findViewById(id);
        return view instanceof GSYVideoPlayer ? (GSYVideoPlayer) view : null;
    }

    private static void removeWindow(ViewGroup vp, View player) {
        if (player != null && player.getParent() instanceof View) {
            vp.removeView((View) player.getParent());
        }
    }

    private GSYBaseVideoPlayer newCopy(boolean full) {
        try {
            return full ? getClass().getConstructor(Context.class, Boolean.class).newInstance(mContext, true)
                    : getClass().getConstructor(Context.class).newInstance(mContext);
        } catch (ReflectiveOperationException e) {
            Debuger.printfWarning("GSYBaseVideoPlayer: cannot copy " + getClass().getName() + ": " + e);
            return null;
        }
    }

    /** The full-screen copy while it shows, else null. */
    public GSYVideoPlayer getFullWindowPlayer() {
        return windowPlayer(getGSYVideoManager().getFullId());
    }

    /** The small-window copy while it shows, else null. */
    public GSYVideoPlayer getSmallWindowPlayer() {
        return windowPlayer(getGSYVideoManager().getSmallId());
    }

    /** The player the user sees: the full-screen copy, the small-window copy, or this one. */
    public GSYVideoPlayer getCurrentPlayer() {
        GSYVideoPlayer full = getFullWindowPlayer();
        if (full != null) {
            return full;
        }
        GSYVideoPlayer small = getSmallWindowPlayer();
        return small != null ? small : this;
    }

    /**
     * Lays a copy of this player over the whole content view, hiding the action bar and the status
     * bar when asked, and turns the screen to landscape unless the video is portrait and the player
     * sizes full screen by the video. Back and the full-screen button of the copy leave it.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        ViewGroup vp = contentView(context);
        if (activity == null || vp == null) {
            return null;
        }
        GSYVideoManager manager = getGSYVideoManager();
        removeWindow(vp, vp.findViewById(manager.getFullId()));
        GSYBaseVideoPlayer full = newCopy(true);
        if (full == null) {
            return null;
        }
        mActionBar = actionBar;
        mStatusBar = statusBar;
        CommonUtil.hideSupportActionBar(activity, actionBar, statusBar);
        full.setId(manager.getFullId());
        full.mIfCurrentIsFullscreen = true;
        cloneParams(this, full);
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        vp.addView(frame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (full.mFullscreenButton != null) {
            if (getShrinkImageRes() != 0) {
                full.mFullscreenButton.setImageResource(getShrinkImageRes());
            }
            full.mFullscreenButton.setOnClickListener(v -> clearFullscreenLayout());
        }
        if (full.mBackButton != null) {
            full.mBackButton.setVisibility(VISIBLE);
            full.mBackButton.setOnClickListener(v -> clearFullscreenLayout());
        }
        mOrientationBefore = activity.getRequestedOrientation();
        boolean portraitVideo = manager.getVideoHeight() > manager.getVideoWidth();
        if (!(mAutoFullWithSize && portraitVideo)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (isCurrentMediaListener()) {
            manager.setListener(full);
            full.attachSurface();
        }
        manager.setLastListener(this);
        return full;
    }

    @Override
    public void onBackFullscreen() {
        clearFullscreenLayout();
    }

    /** Leaves full screen: removes the copy and restores the bars and the orientation. */
    protected void clearFullscreenLayout() {
        Activity activity = CommonUtil.scanForActivity(mContext);
        ViewGroup vp = contentView(mContext);
        View oldF = vp == null ? null : vp.findViewById(getGSYVideoManager().getFullId());
        if (oldF == null) {
            return;
        }
        activity.setRequestedOrientation(mOrientationBefore);
        CommonUtil.showSupportActionBar(activity, mActionBar, mStatusBar);
        resolveNormalVideoShow(oldF, vp, (GSYVideoPlayer) oldF);
    }

    /** Takes playing and its state back from the full-screen copy and removes the copy. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            removeWindow(vp, oldF);
        }
        GSYVideoManager manager = getGSYVideoManager();
        if (gsyVideoPlayer instanceof GSYBaseVideoPlayer) {
            cloneParams((GSYBaseVideoPlayer) gsyVideoPlayer, this);
        }
        if (gsyVideoPlayer != null && manager.listener() == gsyVideoPlayer) {
            manager.setListener(this);
            attachSurface();
        }
        manager.setLastListener(null);
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** Copies the source, title, settings, callbacks and state of one player to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
        to.setStateAndUi(from.mCurrentState);
    }

    /**
     * Lays a copy of this player, of the given size, in the bottom right corner of the content
     * view (above the bars when asked); the copy can be dragged and closed.
     */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(mContext);
        ViewGroup vp = contentView(mContext);
        if (activity == null || vp == null) {
            return null;
        }
        GSYVideoManager manager = getGSYVideoManager();
        removeWindow(vp, vp.findViewById(manager.getSmallId()));
        GSYBaseVideoPlayer small = newCopy(false);
        if (small == null) {
            return null;
        }
        small.setId(manager.getSmallId());
        int marginLeft = CommonUtil.getScreenWidth(mContext) - size.x;
        int marginTop = CommonUtil.getScreenHeight(mContext) - size.y;
        if (actionBar) {
            marginTop -= CommonUtil.getActionBarHeight(activity);
        }
        if (statusBar) {
            marginTop -= CommonUtil.getStatusBarHeight(mContext);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size.x, size.y);
        lp.setMargins(marginLeft, marginTop, 0, 0);
        FrameLayout frame = new FrameLayout(mContext);
        frame.addView(small, lp);
        vp.addView(frame, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cloneParams(this, small);
        small.mIsTouchWiget = false;
        small.setSmallVideoTextureView(new SmallWindowDrag(small));
        if (isCurrentMediaListener()) {
            manager.setListener(small);
            small.attachSurface();
        }
        manager.setLastListener(this);
        return small;
    }

    /** Turns this player into a small window: touches go to the listener, the close button shows. */
    public void setSmallVideoTextureView(View.OnTouchListener onTouchListener) {
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(onTouchListener);
        }
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mFullscreenButton, INVISIBLE);
        setViewShowState(mProgressBar, INVISIBLE);
        setViewShowState(mCurrentTimeTextView, INVISIBLE);
        if (mSmallClose != null) {
            mSmallClose.setVisibility(VISIBLE);
            mSmallClose.setOnClickListener(v -> {
                GSYVideoPlayer owner = getGSYVideoManager().lastListener();
                if (owner instanceof GSYBaseVideoPlayer) {
                    ((GSYBaseVideoPlayer) owner).hideSmallVideo();
                }
                getGSYVideoManager().releaseAll();
            });
        }
    }

    /** Takes playing and its state back from the small window and removes it. */
    public void hideSmallVideo() {
        ViewGroup vp = contentView(mContext);
        GSYVideoManager manager = getGSYVideoManager();
        View small = vp == null ? null : vp.findViewById(manager.getSmallId());
        if (small == null) {
            return;
        }
        removeWindow(vp, small);
        cloneParams((GSYBaseVideoPlayer) small, this);
        if (manager.listener() == small) {
            manager.setListener(this);
            attachSurface();
        }
        manager.setLastListener(null);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitSmallWidget(mUrl, mTitle, this);
        }
    }

    /** Moves the small window with the finger. */
    private static final class SmallWindowDrag implements View.OnTouchListener {
        private final View window;
        private float lastX;
        private float lastY;

        SmallWindowDrag(View window) {
            this.window = window;
        }

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE
                    && window.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) window.getLayoutParams();
                lp.leftMargin += (int) (e.getRawX() - lastX);
                lp.topMargin += (int) (e.getRawY() - lastY);
                window.setLayoutParams(lp);
            }
            lastX = e.getRawX();
            lastY = e.getRawY();
            return true;
        }
    }
}
