/*
 * Series-episode variant of BaseVideoPlayer with its own layout and live-style icons, a centre
 * start image and a share button whose clicks go to a TvVideoShare set by setOnLandShareListener.
 * Each changeUiTo override runs the base version first and then adjusts the centre image: it is
 * shown in the normal and completed states, and hidden while preparing, playing, paused or
 * buffering. Double-tap handling is emptied, and horizontal swipes in full screen never start a
 * seek. Entering full screen hides share on the new player, and returning to normal shows it again
 * on this one.
 */
package com.tj.tjplayer.video.tv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.tj.tjplayer.R
import com.tj.tjplayer.video.base.BaseVideoPlayer
import com.tj.tjplayer.video.tv.listener.TvVideoShare

/**
 * tv 电视剧 视频
 */
class TvVideoPlayer : BaseVideoPlayer {
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Separate from the base class's private field of the same name; after updateStartImage runs,
     * both refer to mStartButton.
     */
    private var startView: ImageView? = null
    private var centerStart: ImageView? = null

    private var ivShare: ImageView?=null
    private var mTvVideoShare:TvVideoShare?=null
    override fun init(context: Context) {
        super.init(context)
        centerStart = findViewById(R.id.center_start)
        ivShare = findViewById(R.id.share)
        // A click before setOnLandShareListener is called does nothing, because the listener is
        // still null.
        ivShare?.setOnClickListener { mTvVideoShare?.onClickTvShareListener() }
    }

    override fun getLayoutId(): Int {
        return R.layout.tjplayer_video_tv
    }

    fun setUp(mLiveVideoModel: TvVideoModel): Boolean {
        // Passes the model on to BaseVideoPlayer.setUp as a BaseVideoModel, with cacheWithPlay set
        // to false.
        return setUp(mLiveVideoModel, false)
    }

    /**
     * 刷新暂停按钮显示
     */
    override fun updateStartImage() {
        // Same rule as the base class, but with live icons: the playing state shows pause, and
        // every other state shows play.
        if (mStartButton is ImageView) {
            startView = mStartButton as ImageView?
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                startView?.setImageResource(R.mipmap.tjplayer_live_pause)
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                startView?.setImageResource(R.mipmap.tjplayer_live_play)
            } else {
                startView?.setImageResource(R.mipmap.tjplayer_live_play)
            }
        }
    }

    /**
     * 屏蔽双击
     */
    override fun touchDoubleUp(e: MotionEvent) {}

    /**
     * 禁止滑动调整进度
     */
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // Whatever the superclass decided from the swipe distances, seeking is switched off
        // afterwards.
        mChangePosition = false
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The cast requires the full-screen copy to be a TvVideoPlayer; share is hidden on that
        // copy only.
        val tvLivePlayer = super.startWindowFullscreen(context, actionBar, statusBar) as TvVideoPlayer
        tvLivePlayer.ivShare?.visibility = View.GONE
        return tvLivePlayer
    }

    override fun resolveNormalVideoShow(
        oldF: View?,
        vp: ViewGroup?,
        gsyVideoPlayer: GSYVideoPlayer?
    ) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
        // Runs when the player leaves full screen and restores share on this in-page player.
        ivShare?.visibility = View.VISIBLE
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // In the normal state the regular start button is hidden and the centre image takes its
        // place.
        setViewShowState(mStartButton, INVISIBLE)
        centerStart?.visibility= View.VISIBLE
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
        centerStart?.visibility = INVISIBLE
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        centerStart?.visibility = INVISIBLE
    }


    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        centerStart?.visibility = INVISIBLE
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        centerStart?.visibility = INVISIBLE
        // Buffering hides the centre image but shows the regular start button.
        setViewShowState(mStartButton, View.VISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        // Completion hides the bottom bar and the start button and falls back to the centre image,
        // as in the normal state.
        setViewShowState(mBottomContainer, INVISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        centerStart?.visibility = View.VISIBLE
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // Keeps the thumbnail showing when playback fails.
        setViewShowState(mThumbImageViewLayout, View.VISIBLE)
    }

    fun centerStartListener(listener: OnClickListener) {
        // Only the centre image gets this listener; the regular start button keeps its own
        // handling.
        centerStart?.setOnClickListener(listener)
    }

    fun setOnLandShareListener(tvVideoShare: TvVideoShare){
        mTvVideoShare = tvVideoShare
    }
}
