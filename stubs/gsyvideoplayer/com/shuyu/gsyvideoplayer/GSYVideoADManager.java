/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the manager of
 * the ad players (GSYADVideoPlayer), with its own MediaPlayer and mute setting, so that an ad and
 * the video after it don't share one.
 */
package com.shuyu.gsyvideoplayer;

public class GSYVideoADManager extends GSYVideoManager {

    private static GSYVideoADManager sADInstance;

    protected GSYVideoADManager() {
    }

    public static synchronized GSYVideoADManager instance() {
        if (sADInstance == null) {
            sADInstance = new GSYVideoADManager();
        }
        return sADInstance;
    }

    public static void onPause() {
        instance().pauseCurrent();
    }

    public static void onResume() {
        instance().resumeCurrent();
    }

    public static void releaseAllVideos() {
        instance().releaseAll();
    }
}
