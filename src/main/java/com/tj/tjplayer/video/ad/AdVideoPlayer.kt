/*
 * Wraps the GSY ad player with its own layout, a mute toggle and a download row, and keeps the
 * thumbnail layout visible in every UI state it overrides. Mute state lives in the shared
 * GSYVideoADManager instance. currentVolume mirrors that state and is refreshed by setVolumeSwitch
 * after a toggle click and once playback is prepared, so the toggle icon follows whatever the
 * manager holds.
 */
package com.tj.tjplayer.video.ad

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.shuyu.gsyvideoplayer.GSYVideoADManager
import com.shuyu.gsyvideoplayer.video.GSYADVideoPlayer
import com.tj.tjplayer.R

/**
 * ad video 广告视频
 */
class AdVideoPlayer : GSYADVideoPlayer {
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var ivAdVolumeSwitch: ImageView? = null
    private var llAdDown:LinearLayout? = null
    /**
     * Cached copy of the manager's mute flag as last read by setVolumeSwitch; true means muted.
     */
    private var currentVolume = false

    override fun getLayoutId(): Int {
        return R.layout.tjplayer_video_ad
    }

    override fun init(context: Context) {
        super.init(context)
        ivAdVolumeSwitch = findViewById(R.id.iv_ad_volume_switch)
        llAdDown = findViewById(R.id.ll_ad_down)
        // A click sets the manager's flag to the opposite of the cached value and then re-reads
        // it. For example, a cached false sets mute to true and clears the icon's selected state,
        // since selected means sound is on.
        ivAdVolumeSwitch?.setOnClickListener {
            GSYVideoADManager.instance().isNeedMute = !currentVolume
            setVolumeSwitch()
        }
    }

    override fun onClickUiToggle(e: MotionEvent?) {
        super.onClickUiToggle(e)
    }
    
    /**
     * Exposes the library's skip-ad view to callers.
     */
    val jumpAdBtn: View? get() = mJumpAd
    fun setUp(adVideoModel: AdVideoModel): Boolean {
        return setUp(adVideoModel.path, false, adVideoModel.title)
    }

    override fun onPrepared() {
        super.onPrepared()
        // Re-syncs the icon on prepare, because setNeedVolumeMute changes the flag without
        // touching the icon.
        setVolumeSwitch()
    }


    override fun changeUiToNormal() {
        super.changeUiToNormal()
        setViewShowState(mThumbImageViewLayout,View.VISIBLE)
    }


    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        setViewShowState(mThumbImageViewLayout,View.VISIBLE)
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mThumbImageViewLayout,View.VISIBLE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mThumbImageViewLayout,View.VISIBLE)
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mThumbImageViewLayout,View.VISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        setViewShowState(mThumbImageViewLayout,View.VISIBLE)
    }

    //设置是否需要静音
    fun setNeedVolumeMute(isNeed:Boolean){
        // Only writes the shared flag; the icon catches up on the next prepare or toggle click.
        GSYVideoADManager.instance().isNeedMute = isNeed
    }

    /**
     * 静音 设置
     */
    private fun setVolumeSwitch() {
        currentVolume = GSYVideoADManager.instance().isNeedMute
        ivAdVolumeSwitch?.isSelected = !currentVolume
    }

    val adDown: LinearLayout? get() = llAdDown
}
