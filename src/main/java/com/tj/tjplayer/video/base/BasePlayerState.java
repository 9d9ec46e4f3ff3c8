package com.tj.tjplayer.video.base;

/**
 * Title: 播放器 几种状态
 */

public interface BasePlayerState {

    /** 播放之中。开始，播放，继续播放*/
    int STATE_PLAY = 1000;
    /**暂停之中*/
    int STATE_PAUSE = 2000;
    /**播放完成之中*/
    int STATE_COMPLETE = 3000;

    /**返回几种状态*/
    void currentState(int currentState);

}
