/*
 * Video player view built on BaseVideoPlayer that adds a center start button, a share button and
 * an ad image overlay from the layout tjplayer_video_vod. init binds these views, sends ad image
 * taps to VerticalAdImgListener and makes the close button hide the overlay. Each changeUiTo
 * override runs the base state change first and then adjusts the center button, the base start
 * button and the ad overlay. The overlay logic runs only when both the click listener and the data
 * listener are set. isAdImg records whether the overlay should show, and cloneParams and
 * startWindowFullscreen carry it and both listeners to the fullscreen player.
 */
package com.tj.tjplayer.video.vod.noraml

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.tj.tjplayer.R
import com.tj.tjplayer.video.base.BaseVideoPlayer
import com.tj.tjplayer.video.vod.AdImgDataListener
import com.tj.tjplayer.video.vod.VerticalAdImgListener

class VodVideoPlayer : BaseVideoPlayer {
    private var centerStart: ImageView? = null //开始按钮
    private lateinit var share: ImageView  //分享
    private var rlAd: RelativeLayout? = null  //广告布局
    private lateinit var adClose: ImageView  //关闭广告
    private lateinit var adImageVIew: ImageView  //广告图片
    /**
     * Set to true on pause and to false on play, but only while both ad listeners are set; the
     * fullscreen player uses it to decide whether to show the overlay.
     */
    private var isAdImg = false
    private var verticalAdImgListener: VerticalAdImgListener? = null
    private var adImgDataListener: AdImgDataListener? = null

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 设置dataModel
     */
    fun setUp(mVodVideoModel: VodVideoModel): Boolean {
        // Passes the model's cache flag as the base setUp's cache argument and returns whatever
        // the base setUp returns.
        return super.setUp(mVodVideoModel, mVodVideoModel.cache)
    }

    override fun getLayoutId(): Int {
        return R.layout.tjplayer_video_vod
    }

    override fun init(context: Context) {
        super.init(context)
        centerStart = findViewById(R.id.center_start)
        // share, adImageVIew and adClose are non-null properties, so each id must exist in the
        // layout or the assignment throws here.
        share = findViewById(R.id.share)
        rlAd = findViewById(R.id.rl_ad)
        adImageVIew = findViewById(R.id.iv_ad)
        adClose = findViewById(R.id.view_ad_close)
        // Taps on the ad image do nothing until setOnClickAdImgListener has been called.
        adImageVIew.setOnClickListener {
            if (verticalAdImgListener != null) {
                verticalAdImgListener!!.onClickAdImgListener()
            }
        }
        // Closing only hides the overlay and leaves isAdImg unchanged.
        adClose.setOnClickListener { v: View? -> rlAd?.visibility = GONE }
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        //开始播放按钮
        setViewShowState(mStartButton, INVISIBLE)
        centerStart?.visibility = VISIBLE
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        //显示预览图
        setViewShowState(mThumbImageViewLayout as View?, VISIBLE)
        centerStart?.visibility = INVISIBLE
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        //开始播放按钮
        centerStart?.visibility = INVISIBLE
        // With either listener missing, playing leaves rlAd and isAdImg untouched.
        if (verticalAdImgListener != null && adImgDataListener != null) {
            isAdImg = false
            rlAd?.visibility = GONE
            // Ad data is requested on both the playing and the paused transitions.
            adImgDataListener?.onAdImgDataListener()
        }
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        //开始播放按钮
        centerStart?.visibility = INVISIBLE
        if (verticalAdImgListener != null && adImgDataListener != null) {
            isAdImg = true
            rlAd?.visibility = visibility
            adImgDataListener?.onAdImgDataListener()
        }
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        //开始播放按钮
        centerStart?.visibility = INVISIBLE
        // During buffering the base start button shows instead of the center one.
        setViewShowState(mStartButton, VISIBLE)
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        //开始按钮显示
        setViewShowState(mBottomContainer as View?, INVISIBLE)
        setViewShowState(mStartButton, VISIBLE)
        centerStart?.visibility = INVISIBLE
    }

    /**
     * 中央开始按钮逻辑
     *
     * @param listener click
     */
    fun centerStartListener(listener: OnClickListener) {
        centerStart?.setOnClickListener(listener)
    }

    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
        // Both casts assume each player is a VodVideoPlayer; any other type throws
        // ClassCastException.
        var sf = (from as VodVideoPlayer)
        var st = (to as VodVideoPlayer)
        st.isAdImg = sf.isAdImg
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        val vodVideoPlayer =
            super.startWindowFullscreen(context, actionBar, statusBar) as VodVideoPlayer
        // Copying the listeners keeps ad clicks and data requests working in the fullscreen
        // player.
        vodVideoPlayer.verticalAdImgListener = verticalAdImgListener
        vodVideoPlayer.adImgDataListener = adImgDataListener
        // The overlay follows the fullscreen player's isAdImg. For example, a true value shows its
        // rlAd and requests ad data again, while false hides it. This player's flag is set to
        // match in both cases.
        if (vodVideoPlayer.isAdImg) {
            isAdImg = true
            vodVideoPlayer.rlAd?.visibility = VISIBLE
            if (adImgDataListener != null) {
                adImgDataListener!!.onAdImgDataListener()
            }
        } else {
            isAdImg = false
            vodVideoPlayer.rlAd?.visibility = GONE
        }
        return vodVideoPlayer
    }

    /**
     * Exposes the share button so that callers attach their own click handling; nothing here sets
     * a listener on it.
     */
    fun getShareView(): ImageView {
        return share
    }

    fun setOnClickAdImgListener(verticalAdImgListener: VerticalAdImgListener) {
        this.verticalAdImgListener = verticalAdImgListener
    }

    fun setAdImgDataListener(adImgDataListener: AdImgDataListener) {
        this.adImgDataListener = adImgDataListener
    }

    fun getAdImageVIew(): ImageView {
        return adImageVIew
    }
}
