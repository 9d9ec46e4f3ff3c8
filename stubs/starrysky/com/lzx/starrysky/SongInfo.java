/*
 * Stand-in for StarrySky (com.lzx.starrysky), which no registry serves: a song to play, with the
 * fields the project sets and reads.
 */
package com.lzx.starrysky;

public class SongInfo {

    private String songId = "";
    private String songUrl = "";
    private String songName = "";
    private String songCover = "";
    /** Length in milliseconds when the caller knows it; -1 when not (a live stream). */
    private long duration = -1;
    private Object objectValue;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongCover() {
        return songCover;
    }

    public void setSongCover(String songCover) {
        this.songCover = songCover;
    }

    public long getDuration() {
        return duration;
    }

    public Object getObjectValue() {
        return objectValue;
    }

    public void setObjectValue(Object objectValue) {
        this.objectValue = objectValue;
    }
}
