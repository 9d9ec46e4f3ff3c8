/*
 * Callback for a click on the TV player's share control.
 */
package com.tj.tjplayer.video.tv.listener

interface TvVideoShare {
    /**
     * tv分享点击监听
     */
    fun onClickTvShareListener()
}
