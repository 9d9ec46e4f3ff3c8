/*
 * Immutable page-position payload, observed on LiveEventBus under the EVENT_DOUYIN_POSITION key.
 */
package com.tj.tjvideo.douyin;

class EventDouYin {
    private int position;
    public static final String EVENT_DOUYIN_POSITION="event_douyin_position";

    public EventDouYin(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
