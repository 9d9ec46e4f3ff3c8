/*
 * Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: the progress report, once a
 * second while a song plays.
 */
package com.lzx.starrysky;

public interface OnPlayProgressListener {

    /** Position and length in milliseconds (the length is 0 or less for a live stream). */
    void onPlayProgress(long currPos, long duration);
}
