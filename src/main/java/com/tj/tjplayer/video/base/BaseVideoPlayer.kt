/*
 * Standard GSY player subclass that swaps in its own layout and icons, reports play, pause and
 * completion to an optional BasePlayerState listener, and customises the small-window mode. When
 * the small floating window is created, the copy hides its start button and total-time text. Its
 * texture view gets a BaseSmallVideoTouch handler that receives the margins computed in init and
 * opens full screen on double click. cloneParams carries the full-screen animation flag over to
 * the copy made when the player switches windows.
 */
package com.tj.tjplayer.video.base

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.tj.tjplayer.R

/**
 * base video 普通视频
 */
open class BaseVideoPlayer : StandardGSYVideoPlayer {
    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var startView: ImageView? = null
    private var mBasePlayerState: BasePlayerState? = null
    private var marginLeft = 0
    private var marginTop = 0

    override fun init(context: Context) {
        super.init(context)
        // The cast requires the player to be created with an Activity context; any other context
        // throws here.
        CommonUtil.getActionBarHeight(mContext as Activity)
        CommonUtil.getStatusBarHeight(mContext)
        // Screen size minus 100 on each axis, handed to the small-window touch handler; for
        // example, a 1080-wide screen gives a marginLeft of 980.
        marginLeft = CommonUtil.getScreenWidth(context) - 100
        marginTop = CommonUtil.getScreenHeight(context) - 100
    }

    override fun getLayoutId(): Int {
        return R.layout.tjplayer_video_base
    }

    /**
     * 刷新暂停按钮显示
     */
    override fun updateStartImage() {
        // Only an ImageView start button gets icons: the playing state shows pause, and every
        // other state shows play.
        if (mStartButton is ImageView) {
            startView = mStartButton as ImageView?
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                startView?.setImageResource(R.mipmap.tjplayer_pause)
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                startView?.setImageResource(R.mipmap.tjplayer_play)
            } else {
                startView?.setImageResource(R.mipmap.tjplayer_play)
            }
        }
    }

    override fun getEnlargeImageRes(): Int {
        return R.mipmap.tjplayer_enlarge
    }

    fun setBasePlayState(basePlayerState: BasePlayerState) {
        mBasePlayerState = basePlayerState
    }

    override fun getShrinkImageRes(): Int {
        return R.mipmap.tjplayer_shrink
    }

    fun setUp(mVideoModel: BaseVideoModel, cacheWithPlay: Boolean): Boolean {
        return setUp(mVideoModel.path, cacheWithPlay, mVideoModel.title)
    }

    override fun showSmallVideo(
        size: Point,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The result is cast to BaseVideoPlayer, so the small-window copy must be of this class.
        // Its start button is hidden and then dropped from the field, and its total-time text is
        // hidden.
        val sampleCutVideo = super.showSmallVideo(size, actionBar, statusBar) as BaseVideoPlayer
        if (sampleCutVideo.mStartButton != null) {
            sampleCutVideo.mStartButton.visibility = View.GONE
        }
        sampleCutVideo.mStartButton = null
        sampleCutVideo.mTotalTimeTextView.visibility = View.GONE
        return sampleCutVideo
    }

    override fun setSmallVideoTextureView(onTouchListener: OnTouchListener) {
        // Replaces the listener passed in with BaseSmallVideoTouch, giving it this player and the
        // margins from init. A double click on the small window opens full screen with both the
        // action bar and the status bar.
        val onTouchListener1 = BaseSmallVideoTouch(this, marginLeft, marginTop,
            object : BaseSmallVideoTouch.DoubleClickCallback {
                override fun onDoubleClick() {
                    startWindowFullscreen(mContext, actionBar = true, statusBar = true)
                }
            })
        super.setSmallVideoTextureView(onTouchListener1)
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        return super.startWindowFullscreen(context, actionBar, statusBar) as BaseVideoPlayer
    }

    override fun cloneParams(from: GSYBaseVideoPlayer?, to: GSYBaseVideoPlayer?) {
        super.cloneParams(from, to)
        // Both players must be BaseVideoPlayer, otherwise these casts throw.
        val sf = from as BaseVideoPlayer
        val st = to as BaseVideoPlayer
        st.mShowFullAnimation = sf.mShowFullAnimation
    }

    /**
     * 暴露状态
     */
    override fun setStateAndUi(state: Int) {
        super.setStateAndUi(state)
        // Reads the state after the superclass has applied it and sends 1000, 2000 or 3000 to the
        // listener. Other states send nothing, and nothing is sent if no listener was set.
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> mBasePlayerState?.currentState(1000)//开始播放
            CURRENT_STATE_PAUSE -> mBasePlayerState?.currentState(2000)//暂停
            CURRENT_STATE_AUTO_COMPLETE -> mBasePlayerState?.currentState(3000)//播放完成
        }
    }
}
