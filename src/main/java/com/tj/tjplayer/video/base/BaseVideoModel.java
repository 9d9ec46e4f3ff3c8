/*
 * Carries a title, play path and cover, set once in the constructor; with no setters they stay
 * fixed, and the subclasses only add to them.
 */
package com.tj.tjplayer.video.base;

/**
 * 播放器数据模型：标题、播放地址、封面
 */
public class BaseVideoModel {

    private String title;
    private String path;
    private String thumb;

    public BaseVideoModel(String title, String path, String thumb) {
        this.title = title;
        this.path = path;
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getThumb() {
        return thumb;
    }
}
