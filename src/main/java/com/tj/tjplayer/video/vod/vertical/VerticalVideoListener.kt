/*
 * Four abstract stage callbacks; an implementer must provide every one, as none has a default.
 */
package com.tj.tjplayer.video.vod.vertical

/**
 * 竖屏播放器的状态回调
 */
interface VerticalVideoListener {
    fun onPrepareing()

    fun onPlaying()

    fun onPause()

    fun onComplete()
}
