/*
 * Extends RainbowBean with a questionnaire entry's start time, end time, state and hasPrize flag.
 * Each is read and written through plain accessors without checks, and the constructor forwards
 * its five arguments to RainbowBean.
 */
package com.tj.tjbase.rainbow.bean;

public class RainbowQueationnaireBean extends RainbowBean {

    private String endTime;
    /**
     * Reads false until setHasPrize is called, since a boolean field starts false in Java.
     */
    private boolean hasPrize;
    private String startTime;
    private String state;

    public RainbowQueationnaireBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isHasPrize() {
        return hasPrize;
    }

    public void setHasPrize(boolean hasPrize) {
        this.hasPrize = hasPrize;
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
