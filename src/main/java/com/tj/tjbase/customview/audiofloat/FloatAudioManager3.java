/*
 * Manages one app-wide floating audio control built with EasyFloat and driven by the StarrySky
 * player. getInstance returns a lazily built singleton. createAppFloat inflates the layout, binds
 * its views into fields and wires the play/pause, close and collapse clicks; after that,
 * setPlayBackState updates the icon, title and cover from player stages. Show, hide and dismiss
 * all address the window by TAG, which must match the tag given at creation. A countdown timer
 * collapses the control panel eight seconds after it starts, and isShowControl records whether the
 * panel is expanded so that background taps toggle it.
 */
package com.tj.tjbase.customview.audiofloat;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzx.starrysky.SongInfo;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.manager.PlaybackStage;
import com.tj.tjbase.R;
import com.tj.tjbase.config.apptheme.GrayUitls;
import com.tj.tjbase.utils.ScreenUtils;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.lang.ref.WeakReference;

public class FloatAudioManager3 implements FloatAudioInterface3 {

    /**
     * Show, hide and dismiss find the window by this tag, and createAppFloat passes the same
     * literal, so the two must stay equal.
     */
    public static final String TAG = "FloatAudioManager3";

    /**
     * Starts true, so the first background tap collapses the panel and the timer's finish marks it
     * collapsed.
     */
    private boolean isShowControl = true;
    /**
     * These view fields stay null until the layout's invoke callback runs; both the timer and
     * setPlayBackState check them before use.
     */
    private ConstraintLayout clContainer;
    private ConstraintLayout clControl;
    private ImageView ivFloatPlay;
    private TextView tvFloatTitle;
    private ImageView tvFloatMenu;
    private ImageView ivBg;

    /**
     * Runs for 8 s in 1 s ticks and does nothing on each tick. On finish it collapses the panel
     * exactly as a collapsing background tap does, including marking the container selected.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(8 * 1000l, 1 * 1000l) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (null != clContainer && null != clControl) {
                clContainer.setSelected(true);
                clControl.setVisibility(View.GONE);
                isShowControl = false;
            }
        }
    };

    private FloatAudioManager3() {
    }
    //静态内部类
    private static class SingletonHolder {
        private static final FloatAudioManager3  INSTANCE = new FloatAudioManager3();
    }

    /**
     * 获取FloatAudioManager3的实例
     */
    public static final FloatAudioManager3  getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * 创建全局应用显示的悬浮窗
     */
    public void createAppFloat(WeakReference<Context> weakReference) {
        // With no reference given, nothing is created.
        if (null == weakReference) {
            return;
        }
        EasyFloat.with(weakReference.get())
                // 设置浮窗显示类型
                .setShowPattern(ShowPattern.FOREGROUND)
                // 设置吸附方式
                .setSidePattern(SidePattern.LEFT)
                // 设置浮窗的标签，用于区分多个浮窗
                .setTag("FloatAudioManager3")
                .setGravity(Gravity.START | Gravity.BOTTOM, 3, -(ScreenUtils.dp2px(weakReference.get(), 50)))
                .setLayout(R.layout.tjbase_float_audio, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        // Any exception while binding stops the remaining wiring and is only
                        // printed, which leaves later fields and listeners unset.
                        try {
                            ivFloatPlay = view.findViewById(R.id.iv_float_play);
                            tvFloatTitle = view.findViewById(R.id.tv_float_title);
                            tvFloatMenu = view.findViewById(R.id.iv_float_menu);
                            ImageView ivFloatClose = view.findViewById(R.id.iv_float_close);
                            ivBg = view.findViewById(R.id.iv_bg);
                            clControl = view.findViewById(R.id.cl_control);
                            clContainer = view.findViewById(R.id.cl_container);

                            //控制播放暂停
                            ivFloatPlay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Toggles on the player's live state rather than a stored
                                    // flag, so it stays correct when playback changes elsewhere.
                                    if (StarrySky.with().isPlaying()) {
                                        StarrySky.with().pauseMusic();
                                    } else {
                                        StarrySky.with().restoreMusic();
                                    }
                                }
                            });

                            // Starts the 8 s auto-collapse as soon as the views are bound.
                            countDownTimer.start();

                            // Background taps toggle the panel. Expanding restarts the 8 s timer
                            // and clears the container's selected state; collapsing cancels the
                            // timer so it cannot fire on a panel that is already hidden, then sets
                            // selected.
                            ivBg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    /**
                                     * 点击背景显示出控制面板
                                     */
                                    if (!isShowControl) {
                                        if (null != countDownTimer) {
                                            countDownTimer.start();
                                        }
                                        clContainer.setSelected(false);
                                        clControl.setVisibility(View.VISIBLE);
                                        isShowControl = true;

                                    } else {
                                        /**
                                         * 点击背景收起控制面板
                                         */
                                        if (null != countDownTimer) {
                                            countDownTimer.cancel();
                                        }
                                        clContainer.setSelected(true);
                                        clControl.setVisibility(View.GONE);
                                        isShowControl = false;
                                    }
                                }
                            });

                            ivFloatClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //点击关闭后，停止播放，并且移除悬浮窗
                                    StarrySky.with().stopMusic();
                                    // Music stops before the window is dismissed by TAG. The
                                    // singleton keeps its view fields, and a later createAppFloat
                                    // binds them again.
                                    cancelAppFloat();
                                }
                            });

                            tvFloatTitle.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SongInfo songInfo = StarrySky.with().getNowPlayingSongInfo();
                                    if (songInfo != null) {
                                        String id = songInfo.getSongId();
                                        if (!TextUtils.isEmpty(id)) {
                                        }
                                    }
                                }
                            });

                            tvFloatMenu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ToastUtils.showToast("音频列表开发中...");
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean isCreated, @Nullable String msg, @Nullable View view) {
                        // Creation already shows the float. It is hidden here while the player
                        // is idle, otherwise showAppFloat keeps it shown.
                        if (isCreated) {
                            //   createdResult(true)代表内存中创建成功
                            if (null != StarrySky.with() && StarrySky.with().isIdle()) {
                                hideAppFloat();
                            } else {
                                showAppFloat();
                            }
                        }
                    }

                    @Override
                    public void show(@NonNull View view) {
                    }

                    @Override
                    public void hide(@NonNull View view) {
                    }

                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void touchEvent(@NonNull View view, @NonNull MotionEvent event) {
                    }

                    @Override
                    public void drag(@NonNull View view, @NonNull MotionEvent event) {
                    }

                    @Override
                    public void dragEnd(@NonNull View view) {
                    }
                })
                .show();
    }

    /**
     * 取消应用悬浮窗
     */
    public void cancelAppFloat() {
        // Dismisses the window registered under TAG.
        EasyFloat.dismissAppFloat(TAG);
    }

    /**
     * 显示悬浮窗
     */
    public void showAppFloat() {
        // Without a player instance, the window is left as it is.
        if (null == StarrySky.with()) {
            return;
        }
        // 播放器空闲时，不要弹出悬浮层
        if (StarrySky.with().isIdle()) {
            return;
        }
        EasyFloat.showAppFloat(TAG);
    }

    /**
     * 隐藏悬浮窗
     */
    public void hideAppFloat() {
        // Unlike showAppFloat, hiding does not depend on the player's state.
        EasyFloat.hideAppFloat(TAG);
    }

    /**
     * Does nothing before createAppFloat has bound the views. PLAYING shows the pause icon and
     * loads the title and cover; PAUSE shows the play icon; IDLE and ERROR hide the window. Any
     * other stage string leaves the window unchanged.
     */
    public void setPlayBackState(PlaybackStage stage) {
        if (stage == null) {
            return;
        }
        if (ivFloatPlay == null || tvFloatTitle == null) {
            return;
        }
        switch (stage.getStage()) {
            case "PLAYING":
                ivFloatPlay.setImageResource(R.mipmap.icon_float_audio_pause);
                // A PLAYING stage is expected to carry song info; its cover is loaded into the
                // background image view.
                SongInfo songInfo = stage.getSongInfo();
                String title = songInfo.getSongName();
                tvFloatTitle.setText(title);
                GlideUtils.loaderHanldeRoundImage(songInfo.getSongCover(), ivBg);
                GrayUitls.setGray(ivFloatPlay);
                break;
            case "PAUSE":
                ivFloatPlay.setImageResource(R.mipmap.icon_float_audio_play);
                GrayUitls.setGray(ivFloatPlay);
                break;
            case "IDLE":
            case "ERROR":
                hideAppFloat();
                break;
        }
    }
}
