/*
 * No-argument click callback; implementers keep their own link to open.
 */
package com.tj.tjplayer.video.vod;

/**
 * 暂停广告图片的点击回调
 */
public interface VerticalAdImgListener {

    void onClickAdImgListener();
}
