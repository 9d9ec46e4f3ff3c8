/*
 * No-argument callback; the implementer chooses where the ad image comes from.
 */
package com.tj.tjplayer.video.vod;

/**
 * 暂停广告显示时回调，由调用方加载广告图片
 */
public interface AdImgDataListener {

    void onAdImgDataListener();
}
