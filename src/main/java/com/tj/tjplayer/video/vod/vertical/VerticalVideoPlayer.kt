/*
 * Player view for tjplayer_video_vertical in which a single tap toggles pause and resume and a
 * double tap does nothing. Each UI state it overrides keeps the thumbnail layout visible, and the
 * base start button shows when idle or complete. setStateAndUi forwards the preparing, playing,
 * pause and auto-complete states to a VerticalVideoListener. When an ad click listener is set, it
 * also hides the ad overlay on play and updates it on pause. The overlay's close button hides it,
 * and taps on the ad image go to VerticalAdImgListener.
 */
package com.tj.tjplayer.video.vod.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tj.tjplayer.R
import com.tj.tjplayer.video.base.BaseVideoPlayer
import com.tj.tjplayer.video.vod.VerticalAdImgListener

class VerticalVideoPlayer : BaseVideoPlayer {
    private var verticalVideoListener: VerticalVideoListener? = null
    private var rlAd: RelativeLayout? = null  //广告布局
    private lateinit var adClose: ImageView  //关闭广告
    private lateinit var adImageVIew: ImageView  //广告图片
    /**
     * Nothing in this class reads or writes this flag.
     */
    private var isNeedImd = false
    private var verticalAdImgListener: VerticalAdImgListener? = null


    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId(): Int {
        return R.layout.tjplayer_video_vertical
    }

    override fun init(context: Context) {
        super.init(context)
        rlAd = findViewById(R.id.rl_ad)
        // adImageVIew and adClose are non-null properties, so their ids must exist in the layout
        // or the assignment throws.
        adImageVIew = findViewById(R.id.iv_ad)
        adClose = findViewById(R.id.view_ad_close)
        // Ad image taps are ignored until setOnClickAdImgListener has been called.
        adImageVIew.setOnClickListener {
            if (verticalAdImgListener != null) {
                verticalAdImgListener!!.onClickAdImgListener()
            }
        }
        adClose.setOnClickListener { v: View? -> rlAd?.visibility = GONE }
    }

    /**
     * 双击暂停/播放
     * 如果不需要，重载为空方法即可
     */
    override fun touchDoubleUp(e: MotionEvent?) {}

    /**
     * 单击切换暂停/播放
     */
    override fun onClickUiToggle(e: MotionEvent?) {
        // The base toggle runs first, then the state decides: playing pauses, paused resumes, and
        // any other state gets only the base toggle.
        super.onClickUiToggle(e)
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause()
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume()
        }
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(mStartButton, VISIBLE)
        setViewShowState(mThumbImageViewLayout as View?, VISIBLE)
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mStartButton, INVISIBLE)
        // The preview image stays visible while buffering, and the base start button is hidden.
        setViewShowState(mThumbImageViewLayout as View?, VISIBLE) //显示预览图
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        //显示预览图
        setViewShowState(mThumbImageViewLayout as View?, VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        //显示预览图
        setViewShowState(mThumbImageViewLayout as View?, VISIBLE)
    }

    /**
     * 暂停状态
     */
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        //显示预览图
        setViewShowState(mThumbImageViewLayout as View?, VISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        // After completion both the start button and the preview image are shown again, as in the
        // idle state.
        setViewShowState(mStartButton, VISIBLE) //重置时候显示开始按钮
        setViewShowState(mThumbImageViewLayout as View?, VISIBLE) //重置时候显示预览图
    }

    /**
     * 状态变化时通知监听并切换广告显示
     */
    override fun setStateAndUi(state: Int) {
        // The base state change runs before listeners are notified, so mCurrentState already holds
        // the new state.
        super.setStateAndUi(state)
        // Any state not listed here notifies no listener.
        when (state) {
            CURRENT_STATE_PREPAREING -> verticalVideoListener?.onPrepareing()
            CURRENT_STATE_PLAYING -> {
                verticalVideoListener?.onPlaying()
                // The overlay is changed only after setOnClickAdImgListener has been called;
                // without it, play and pause leave rlAd as it is.
                if (verticalAdImgListener != null) {
                    rlAd?.visibility = GONE
                }
            }
            CURRENT_STATE_PAUSE -> {
                verticalVideoListener?.onPause()
                if (verticalAdImgListener != null) {
                    rlAd?.visibility = visibility
                }
            }
            CURRENT_STATE_AUTO_COMPLETE -> verticalVideoListener?.onComplete()
        }
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnVerticalVideoListener(verticalVideoListener: VerticalVideoListener) {
        this.verticalVideoListener = verticalVideoListener
    }

    fun setOnClickAdImgListener(verticalAdImgListener: VerticalAdImgListener) {
        this.verticalAdImgListener = verticalAdImgListener
    }

    /**
     * Exposes the ad image view so that callers can load the ad picture into it.
     */
    fun getAdImageVIew(): ImageView {
        return adImageVIew
    }
}
