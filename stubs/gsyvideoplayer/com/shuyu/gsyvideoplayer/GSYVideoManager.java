/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the manager that
 * owns the one android.media.MediaPlayer the video players share. The player playing is its
 * listener; a full-screen or small-window copy becomes the listener while it shows and the player
 * it came from is kept as the last listener.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {

    private static GSYVideoManager sInstance;

    private final int mFullId = View.generateViewId();
    private final int mSmallId = View.generateViewId();
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private GSYVideoPlayer mListener;
    private GSYVideoPlayer mLastListener;
    private Surface mSurface;
    private boolean mNeedMute;
    private int mBufferPercent;
    private int mVideoWidth;
    private int mVideoHeight;
    private AudioManager mAudioManager;
    /** Losing audio focus (a call, another player) pauses the video. */
    private final AudioManager.OnAudioFocusChangeListener mFocusListener = change -> {
        if (change < 0 && mListener != null) {
            mListener.onVideoPause();
        }
    };

    protected GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    /** Pauses the video playing (screen left). */
    public static void onPause() {
        instance().pauseCurrent();
    }

    /** Resumes the video paused by onPause. */
    public static void onResume() {
        instance().resumeCurrent();
    }

    /** Stops the video playing, resets its player and releases the MediaPlayer. */
    public static void releaseAllVideos() {
        instance().releaseAll();
    }

    /** Leaves full screen if a full-screen player shows in this activity; true if it did. */
    public static boolean backFromWindowFull(Context context) {
        return instance().backFromFull(context);
    }

    public void pauseCurrent() {
        if (mListener != null) {
            mListener.onVideoPause();
        }
    }

    public void resumeCurrent() {
        if (mListener != null) {
            mListener.onVideoResume();
        }
    }

    public void releaseAll() {
        GSYVideoPlayer listener = mListener;
        mListener = null;
        releaseMediaPlayer();
        if (listener != null) {
            listener.onCompletion();
        }
    }

    protected boolean backFromFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null || activity.findViewById(mFullId) == null) {
            return false;
        }
        if (mLastListener != null) {
            mLastListener.onBackFullscreen();
        }
        return true;
    }

    /** Plays url on a new MediaPlayer; the listener hears of it being prepared, ending or failing. */
    public void prepare(Context context, String url) {
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        mBufferPercent = 0;
        mVideoWidth = 0;
        mVideoHeight = 0;
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mListener != null) {
                mListener.onPrepared();
            }
        });
        player.setOnCompletionListener(mp -> {
            if (mListener != null) {
                mListener.onAutoCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Debuger.printfWarning("GSYVideoManager: error " + what + "/" + extra + " playing " + url);
            if (mListener != null) {
                mListener.onError(what, extra);
            }
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (mListener != null) {
                mListener.onInfo(what, extra);
            }
            return false;
        });
        player.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
        });
        try {
            player.setDataSource(context, Uri.parse(url));
            player.setSurface(mSurface);
            setNeedMute(mNeedMute);
            mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(mFocusListener, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            player.prepareAsync();
        } catch (Exception e) {
            Debuger.printfWarning("GSYVideoManager: cannot play " + url + ": " + e);
            if (mListener != null) {
                mListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(mFocusListener);
        }
    }

    public void start() {
        if (mPrepared) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        if (mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /** Seeks the video playing to time, in milliseconds. */
    public void seekTo(long time) {
        if (mPrepared) {
            mMediaPlayer.seekTo((int) time);
        }
    }

    public int getDuration() {
        return mPrepared ? Math.max(0, mMediaPlayer.getDuration()) : 0;
    }

    public int getCurrentPosition() {
        return mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferedPercentage() {
        return mBufferPercent;
    }

    public int getVideoWidth() {
        return mVideoWidth;
    }

    public int getVideoHeight() {
        return mVideoHeight;
    }

    public void setSurface(Surface surface) {
        mSurface = surface;
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(surface);
        }
    }

    public boolean isNeedMute() {
        return mNeedMute;
    }

    /** Mutes (or unmutes) the video of this manager, now and for the next ones. */
    public void setNeedMute(boolean needMute) {
        mNeedMute = needMute;
        if (mMediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mMediaPlayer.setVolume(volume, volume);
        }
    }

    public GSYVideoPlayer listener() {
        return mListener;
    }

    public void setListener(GSYVideoPlayer listener) {
        mListener = listener;
    }

    public GSYVideoPlayer lastListener() {
        return mLastListener;
    }

    public void setLastListener(GSYVideoPlayer lastListener) {
        mLastListener = lastListener;
    }

    /** View id of this manager's full-screen player. */
    public int getFullId() {
        return mFullId;
    }

    /** View id of this manager's small-window player. */
    public int getSmallId() {
        return mSmallId;
    }
}
