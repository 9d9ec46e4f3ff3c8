/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the player
 * callbacks that the project overrides. Each gets the url, then the title and the player.
 */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** The video is prepared and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The video played to its end. */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** The video (not in full screen) was tapped. */
    public void onClickBlank(String url, Object... objects) {
    }

    /** The player left full screen. */
    public void onQuitFullscreen(String url, Object... objects) {
    }

    /** The small window closed and playing went back to the player. */
    public void onQuitSmallWidget(String url, Object... objects) {
    }
}
