/*
 * Base video model plus a cache flag that VodVideoPlayer.setUp forwards, and an ad flag.
 */
package com.tj.tjplayer.video.vod.noraml

import com.tj.tjplayer.video.base.BaseVideoModel

class VodVideoModel(title: String, path: String, imgUrl: String, var cache: Boolean) :
    BaseVideoModel(title, path, imgUrl) {
    var isNeedAd = false
}
