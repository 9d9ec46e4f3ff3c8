/*
 * Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: one change of the player's
 * stage, with the song it concerns.
 */
package com.lzx.starrysky.manager;

import com.lzx.starrysky.SongInfo;

public class PlaybackStage {

    public static final String IDLE = "IDLE";
    /** A song was asked for and is being prepared. */
    public static final String BUFFERING = "BUFFERING";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    public static final String ERROR = "ERROR";

    private final String stage;
    private final SongInfo songInfo;
    private final boolean isStop;

    public PlaybackStage(String stage, SongInfo songInfo, boolean isStop) {
        this.stage = stage;
        this.songInfo = songInfo;
        this.isStop = isStop;
    }

    public String getStage() {
        return stage;
    }

    public SongInfo getSongInfo() {
        return songInfo;
    }

    /** For IDLE: true when stopMusic stopped the song, false when it played to its end. */
    public boolean isStop() {
        return isStop;
    }
}
