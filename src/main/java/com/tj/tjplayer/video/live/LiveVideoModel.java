/*
 * Adds nothing to BaseVideoModel: it only passes its three values up and differs by type alone.
 */
package com.tj.tjplayer.video.live;

import com.tj.tjplayer.video.base.BaseVideoModel;

/**
 * 直播数据模型：频道名、直播流地址、封面
 */
public class LiveVideoModel extends BaseVideoModel {

    public LiveVideoModel(String title, String path, String thumb) {
        super(title, path, thumb);
    }
}
