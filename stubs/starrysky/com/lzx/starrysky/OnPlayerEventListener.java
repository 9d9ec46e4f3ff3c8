/*
 * Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: hears every change of the
 * playback stage, like the playbackState() LiveData.
 */
package com.lzx.starrysky;

import com.lzx.starrysky.manager.PlaybackStage;

public interface OnPlayerEventListener {

    void onPlaybackStageChange(PlaybackStage stage);
}
