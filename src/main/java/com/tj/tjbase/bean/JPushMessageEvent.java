/*
 * Event carrying the new push-switch state. It has a string key built from a shared prefix.
 */
package com.tj.tjbase.bean;

/**
 * 推送开关变化事件
 */
public class JPushMessageEvent {

    private static String BASE = "tjjpush";
    /**
     * The value is the prefix plus the suffix, that is "tjjpushopen_state".
     */
    public static String REFRESH_JPUSH_OPEN_STATE = BASE + "open_state";
    private boolean openState;

    public JPushMessageEvent(boolean openState) {
        this.openState = openState;
    }

    public boolean isOpenState() {
        return openState;
    }
}
