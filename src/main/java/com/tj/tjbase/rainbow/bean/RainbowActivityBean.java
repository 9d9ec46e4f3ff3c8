/*
 * Extends RainbowBean with an activity's start time, end time and state, all kept as strings
 * exactly as set. The constructor only forwards its five arguments to RainbowBean's matching
 * constructor.
 */
package com.tj.tjbase.rainbow.bean;

public class RainbowActivityBean extends RainbowBean {

    /**
     * Times and state are plain strings, so nothing here parses them or checks that start comes
     * before end.
     */
    private String endTime;
    private String startTime;
    private String state;

    public RainbowActivityBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
