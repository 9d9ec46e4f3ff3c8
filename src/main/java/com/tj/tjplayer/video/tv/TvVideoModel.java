/*
 * Passes its three values straight to BaseVideoModel and adds nothing; only its type sets it
 * apart.
 */
package com.tj.tjplayer.video.tv;

import com.tj.tjplayer.video.base.BaseVideoModel;

/**
 * 电视节目数据模型：标题、播放地址、封面
 */
public class TvVideoModel extends BaseVideoModel {

    public TvVideoModel(String title, String path, String thumb) {
        super(title, path, thumb);
    }
}
