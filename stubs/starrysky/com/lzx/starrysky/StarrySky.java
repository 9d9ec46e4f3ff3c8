/*
 * Stand-in for StarrySky (com.lzx.starrysky), the audio player library, which no registry serves.
 * Written from the project's callers: init(context) once from the Application, then with() is the
 * one player. It plays a SongInfo's url through android.media.MediaPlayer and reports the stages
 * (playbackState() and the event listeners), the progress (once a second) and audio focus changes
 * (focusStateChange()); with its notification switch on, a notification shows the song while it
 * plays or is paused.
 */
package com.lzx.starrysky;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.playback.FocusInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class StarrySky {

    private static final String TAG = "StarrySky";
    private static final String CHANNEL = "starrysky";
    private static final int NOTIFICATION_ID = 0x5ae;
    private static StarrySky sInstance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MutableLiveData<PlaybackStage> playbackState = new MutableLiveData<>();
    private final MutableLiveData<FocusInfo> focusState = new MutableLiveData<>();
    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private boolean autoManagerFocus = true;
    private boolean notificationSwitch;
    private MediaPlayer player;
    private boolean prepared;
    private SongInfo nowPlaying;
    private String stage = PlaybackStage.IDLE;
    private float volume = 1f;
    private OnPlayProgressListener progressListener;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (PlaybackStage.PLAYING.equals(stage) && progressListener != null) {
                progressListener.onPlayProgress(player.getCurrentPosition(), player.getDuration());
            }
            if (PlaybackStage.PLAYING.equals(stage)) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    private final AudioManager.OnAudioFocusChangeListener focusListener = change -> {
        int state;
        switch (change) {
            case AudioManager.AUDIOFOCUS_GAIN:
                state = FocusInfo.AUDIO_FOCUS_STATE_HAVE_FOCUS;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                state = FocusInfo.AUDIO_FOCUS_STATE_LOSS_TRANSIENT;
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                state = FocusInfo.AUDIO_FOCUS_STATE_LOSS_TRANSIENT_DUCK;
                break;
            default:
                state = FocusInfo.AUDIO_FOCUS_STATE_NO_FOCUS;
                break;
        }
        if (autoManagerFocus) {
            if (state == FocusInfo.AUDIO_FOCUS_STATE_LOSS_TRANSIENT_DUCK) {
                applyVolume(volume / 2);
            } else if (state == FocusInfo.AUDIO_FOCUS_STATE_HAVE_FOCUS) {
                applyVolume(volume);
            } else {
                pauseMusic();
            }
        }
        focusState.setValue(new FocusInfo(state));
    };

    private StarrySky(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sets the player up; the settings take effect at apply(). */
    public static Install init(Context context) {
        return new Install(context);
    }

    /** The player, or null before init(...).apply(). */
    public static StarrySky with() {
        return sInstance;
    }

    public static final class Install {
        private final Context context;
        private boolean autoManagerFocus = true;
        private boolean notificationSwitch;

        private Install(Context context) {
            this.context = context;
        }

        /** true: the player pauses and ducks by itself on focus loss; false: it only reports. */
        public Install setAutoManagerFocus(boolean autoManagerFocus) {
            this.autoManagerFocus = autoManagerFocus;
            return this;
        }

        public Install setNotificationSwitch(boolean notificationSwitch) {
            this.notificationSwitch = notificationSwitch;
            return this;
        }

        public void apply() {
            if (sInstance == null) {
                sInstance = new StarrySky(context);
            }
            sInstance.autoManagerFocus = autoManagerFocus;
            sInstance.notificationSwitch = notificationSwitch;
        }
    }

    /**
     * Plays the song from its start. The song already playing goes on; the song paused resumes.
     */
    public void playMusicByInfo(SongInfo info) {
        if (isSameSong(info) && PlaybackStage.PLAYING.equals(stage)) {
            return;
        }
        if (isSameSong(info) && PlaybackStage.PAUSE.equals(stage)) {
            restoreMusic();
            return;
        }
        releasePlayer();
        nowPlaying = info;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build());
        mp.setOnPreparedListener(p -> {
            prepared = true;
            applyVolume(volume);
            p.start();
            changeStage(PlaybackStage.PLAYING, false);
        });
        mp.setOnCompletionListener(p -> {
            releasePlayer();
            changeStage(PlaybackStage.IDLE, false);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            Log.w(TAG, "error " + what + "/" + extra + " playing " + info.getSongUrl());
            releasePlayer();
            changeStage(PlaybackStage.ERROR, false);
            return true;
        });
        changeStage(PlaybackStage.BUFFERING, false);
        try {
            mp.setDataSource(info.getSongUrl());
            audioManager().requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + info.getSongUrl() + ": " + e);
            releasePlayer();
            changeStage(PlaybackStage.ERROR, false);
        }
    }

    private boolean isSameSong(SongInfo info) {
        return nowPlaying != null && info != null && Objects.equals(nowPlaying.getSongId(), info.getSongId())
                && Objects.equals(nowPlaying.getSongUrl(), info.getSongUrl());
    }

    public void pauseMusic() {
        if (PlaybackStage.PLAYING.equals(stage)) {
            player.pause();
            changeStage(PlaybackStage.PAUSE, false);
        }
    }

    public void restoreMusic() {
        if (PlaybackStage.PAUSE.equals(stage)) {
            audioManager().requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            player.start();
            changeStage(PlaybackStage.PLAYING, false);
        }
    }

    /** Stops the song; the stage turns IDLE with isStop() true. The song stays the now playing one. */
    public void stopMusic() {
        if (player == null && PlaybackStage.IDLE.equals(stage)) {
            return;
        }
        releasePlayer();
        changeStage(PlaybackStage.IDLE, true);
    }

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(stage);
    }

    public boolean isIdle() {
        return PlaybackStage.IDLE.equals(stage);
    }

    public SongInfo getNowPlayingSongInfo() {
        return nowPlaying;
    }

    /** Seeks to pos (milliseconds); a paused song resumes when isPlayWhenPaused. */
    public void seekTo(long pos, boolean isPlayWhenPaused) {
        if (prepared) {
            player.seekTo((int) pos);
            if (isPlayWhenPaused) {
                restoreMusic();
            }
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        applyVolume(volume);
    }

    private void applyVolume(float value) {
        if (prepared) {
            player.setVolume(value, value);
        }
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        progressListener = listener;
    }

    /** Adds a listener of the stage changes; a listener added again under its tag replaces it. */
    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        listeners.put(tag, listener);
    }

    public void removePlayerEventListener(String tag) {
        listeners.remove(tag);
    }

    public LiveData<PlaybackStage> playbackState() {
        return playbackState;
    }

    public LiveData<FocusInfo> focusStateChange() {
        return focusState;
    }

    private AudioManager audioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
        audioManager().abandonAudioFocus(focusListener);
    }

    private void changeStage(String newStage, boolean isStop) {
        stage = newStage;
        handler.removeCallbacks(progressTask);
        if (PlaybackStage.PLAYING.equals(newStage)) {
            handler.post(progressTask);
        }
        updateNotification();
        PlaybackStage playbackStage = new PlaybackStage(newStage, nowPlaying, isStop);
        handler.post(() -> {
            playbackState.setValue(playbackStage);
            for (OnPlayerEventListener listener : new ArrayList<>(listeners.values())) {
                listener.onPlaybackStageChange(playbackStage);
            }
        });
    }

    private void updateNotification() {
        if (!notificationSwitch) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean show = PlaybackStage.PLAYING.equals(stage) || PlaybackStage.PAUSE.equals(stage);
        if (!show) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "播放", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        manager.notify(NOTIFICATION_ID, builder
                .setSmallIcon(PlaybackStage.PLAYING.equals(stage) ? android.R.drawable.ic_media_play
                        : android.R.drawable.ic_media_pause)
                .setContentTitle(nowPlaying.getSongName())
                .setContentText(PlaybackStage.PLAYING.equals(stage) ? "正在播放" : "已暂停")
                .setOngoing(PlaybackStage.PLAYING.equals(stage))
                .build());
    }
}
