/*
 * Event object carrying only an integer code fixed at construction.
 */
package com.tj.tjbase.utils.even;

/**
 * EventBus 事件，按 code 区分
 */
public class EventMessage {

    private int code;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
