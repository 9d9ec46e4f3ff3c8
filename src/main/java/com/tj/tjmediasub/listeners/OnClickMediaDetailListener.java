/*
 * Passes only the media id; the implementer opens the detail itself.
 */
package com.tj.tjmediasub.listeners;

/**
 * 点击媒体号，进入媒体号详情
 */
public interface OnClickMediaDetailListener {
    void onItemClickMediaDetail(int mediaId);
}
