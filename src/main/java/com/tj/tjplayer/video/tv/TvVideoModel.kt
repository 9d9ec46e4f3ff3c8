package com.tj.tjplayer.video.tv

import com.tj.tjplayer.video.base.BaseVideoModel

/**
 * 电视节目数据模型
 */
class TvVideoModel(title: String, path: String, thumb: String) : BaseVideoModel(title, path, thumb)
