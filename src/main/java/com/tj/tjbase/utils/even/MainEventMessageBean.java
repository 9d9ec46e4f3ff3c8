/*
 * EventMessage subclass adding a tab position, channel id and channel name, filled through setters
 * after construction with a code.
 */
package com.tj.tjbase.utils.even;

/**
 * 主界面事件：code 1000 跳转到 position 位置的 Tab，并按 channelId 或 channelName 选中栏目
 */
public class MainEventMessageBean extends EventMessage {

    /**
     * Unset fields keep their defaults: 0 for position and channelId, null for channelName.
     */
    private int position;
    private int channelId;
    private String channelName;

    public MainEventMessageBean(int code) {
        super(code);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
