/*
 * Event object for a media subscription change, carrying the new state plus an optional
 * subscription id and list position; the two keys are plain concatenations such as
 * tjmediasubsub_state.
 */
package com.tj.tjbase.bean;

public class MediaSubMessageEvent {

    private static String BASE = "tjmediasub";
    public static String REFRESH_MEDIA_SUB_STATE = BASE + "sub_state";
    public static String REFRESH_MEDIA_SUB_FOLLOW = BASE + "sub_follow";
    /**
     * Defaults to 0 when setSubId is not called.
     */
    private int subId = 0;
    /**
     * -1 is the default when setPosition is not called.
     */
    private int position = -1;
    private int subState = 0;

    public MediaSubMessageEvent(int subState) {
        this.subState = subState;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSubId() {
        return subId;
    }

    public int getSubState() {
        return subState;
    }

    public int getPosition() {
        return position;
    }

}
