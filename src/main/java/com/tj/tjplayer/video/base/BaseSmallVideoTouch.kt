/*
 * Drags the small-window player by rewriting its margins and reports double taps to the optional
 * callback. Each event goes to the GestureDetector first; ACTION_MOVE then adds the raw delta
 * since the previous event and clamps it, and coerceIn throws if marginLeft or marginTop is below
 * 0.
 */
package com.tj.tjplayer.video.base

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer

/**
 * 小窗播放的触摸：拖动小窗（左、上边距限制在 0..marginLeft、0..marginTop 之内），双击回调
 */
class BaseSmallVideoTouch(
    private val player: GSYBaseVideoPlayer,
    private val marginLeft: Int,
    private val marginTop: Int,
    private val doubleClickCallback: DoubleClickCallback?
) : View.OnTouchListener {

    interface DoubleClickCallback {
        fun onDoubleClick()
    }

    private var lastX = 0f
    private var lastY = 0f

    private val gestureDetector = GestureDetector(player.context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                doubleClickCallback?.onDoubleClick()
                return true
            }
        })

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        val lp = player.layoutParams
        if (event.actionMasked == MotionEvent.ACTION_MOVE && lp is ViewGroup.MarginLayoutParams) {
            // The delta is truncated to whole pixels; e.g. leftMargin 100 moved by 40 with
            // marginLeft 120 gives 120, and moved by -130 gives 0.
            lp.leftMargin = (lp.leftMargin + (event.rawX - lastX).toInt()).coerceIn(0, marginLeft)
            lp.topMargin = (lp.topMargin + (event.rawY - lastY).toInt()).coerceIn(0, marginTop)
            player.layoutParams = lp
        }
        // Updated on every event, ACTION_DOWN included, so the first move is measured from the
        // touch point and not from where the last gesture ended.
        lastX = event.rawX
        lastY = event.rawY
        return true
    }
}
