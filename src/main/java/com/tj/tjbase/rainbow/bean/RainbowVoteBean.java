/*
 * Extends RainbowBean with a vote entry's start and end times, joinNum and state as strings, plus
 * an int drawRaffleId. Every value is stored exactly as set, and the constructor forwards its five
 * arguments to RainbowBean.
 */
package com.tj.tjbase.rainbow.bean;

public class RainbowVoteBean extends RainbowBean {

    private String endTime;
    private String joinNum;
    private String startTime;
    private String state;
    /**
     * Reads 0 until setDrawRaffleId is called, the default for an int field.
     */
    private int drawRaffleId;

    public RainbowVoteBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public void setJoinNum(String joinNum) {
        this.joinNum = joinNum;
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

    public int getDrawRaffleId() {
        return drawRaffleId;
    }

    public void setDrawRaffleId(int drawRaffleId) {
        this.drawRaffleId = drawRaffleId;
    }
}
