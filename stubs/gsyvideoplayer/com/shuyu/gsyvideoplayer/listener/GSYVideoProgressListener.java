/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves: the progress
 * report, about once a second while playing.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    /** progress and secProgress (buffered) in percent, positions in milliseconds. */
    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
