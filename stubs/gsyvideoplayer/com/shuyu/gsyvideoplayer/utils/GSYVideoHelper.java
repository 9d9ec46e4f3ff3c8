/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: plays the videos
 * of a list with one player, which moves into the row that plays (a position and a tag), goes full
 * screen from its full-screen button and to a small window when the list asks.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoHelper {

    private final Context mContext;
    private final StandardGSYVideoPlayer mGsyVideoPlayer;
    private GSYVideoHelperBuilder mVideoOptionBuilder;
    private int mPlayPosition = -1;
    private String mPlayTAG = "NULL";

    public GSYVideoHelper(Context context, StandardGSYVideoPlayer player) {
        mContext = context;
        mGsyVideoPlayer = player;
    }

    public void setGsyVideoOptionBuilder(GSYVideoHelperBuilder builder) {
        mVideoOptionBuilder = builder;
    }

    /**
     * Binds a row: the row that plays gets the player (unless it is full screen) and its play
     * button hides; any other row gets its cover and play button.
     */
    public void addVideoPlayer(int position, View imgView, String tag, ViewGroup container, View playBtn) {
        container.removeAllViews();
        if (position == mPlayPosition && tag.equals(mPlayTAG)) {
            if (!isFull()) {
                ViewGroup parent = (ViewGroup) mGsyVideoPlayer.getParent();
                if (parent != null) {
                    parent.removeView(mGsyVideoPlayer);
                }
                container.addView(mGsyVideoPlayer);
            }
            playBtn.setVisibility(View.INVISIBLE);
        } else {
            playBtn.setVisibility(View.VISIBLE);
            container.addView(imgView);
        }
    }

    public void setPlayPositionAndTag(int playPosition, String playTag) {
        mPlayPosition = playPosition;
        mPlayTAG = playTag;
    }

    /** Plays the builder's url on the player, with the builder's settings. */
    public void startPlay() {
        if (isSmall()) {
            smallVideoToNormal();
        }
        mGsyVideoPlayer.release();
        mVideoOptionBuilder.build(mGsyVideoPlayer);
        if (mGsyVideoPlayer.getBackButton() != null) {
            mGsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        }
        if (mGsyVideoPlayer.getFullscreenButton() != null) {
            mGsyVideoPlayer.getFullscreenButton().setOnClickListener(v -> mGsyVideoPlayer.startWindowFullscreen(
                    mContext, mVideoOptionBuilder.mHideActionBar, mVideoOptionBuilder.mHideStatusBar));
        }
        mGsyVideoPlayer.startPlayLogic();
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public String getPlayTAG() {
        return mPlayTAG;
    }

    public boolean isSmall() {
        return mGsyVideoPlayer.getSmallWindowPlayer() != null;
    }

    public boolean isFull() {
        return mGsyVideoPlayer.getFullWindowPlayer() != null;
    }

    /** Shows the video playing in a small window of the given size. */
    public void showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        if (mGsyVideoPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING) {
            mGsyVideoPlayer.showSmallVideo(size, actionBar, statusBar);
        }
    }

    public void smallVideoToNormal() {
        mGsyVideoPlayer.hideSmallVideo();
    }

    /** Stops the player and takes it out of its row; no row plays. */
    public void releaseVideoPlayer() {
        ViewGroup parent = (ViewGroup) mGsyVideoPlayer.getParent();
        if (parent != null) {
            parent.removeView(mGsyVideoPlayer);
        }
        mGsyVideoPlayer.release();
        mPlayPosition = -1;
        mPlayTAG = "NULL";
    }

    /** The player settings, and whether full screen hides the action bar and the status bar. */
    public static class GSYVideoHelperBuilder extends GSYVideoOptionBuilder {

        private boolean mHideActionBar;
        private boolean mHideStatusBar;

        public GSYVideoHelperBuilder setHideActionBar(boolean hideActionBar) {
            mHideActionBar = hideActionBar;
            return this;
        }

        public GSYVideoHelperBuilder setHideStatusBar(boolean hideStatusBar) {
            mHideStatusBar = hideStatusBar;
            return this;
        }
    }
}
