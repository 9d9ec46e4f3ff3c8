/*
 * Holds one program entry: its name, two string ids, start time and duration as strings, the three
 * parameter strings countParams, mobileParams and params, the Channel it belongs to and its list
 * of Stream objects, each field set through its own setter.
 */
package com.ralralia.zhoukou.bean;

import java.util.List;

public class Program {

    private Channel channel;
    private String countParams;
    private String duration;
    /**
     * localProgramID and programid are both Strings kept in separate fields, so a program carries
     * two distinct ids.
     */
    private String localProgramID;
    private String mobileParams;
    private String name;
    private String params;
    private String programid;
    private String startTime;
    private List<Stream> streamList;

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setCountParams(String countParams) {
        this.countParams = countParams;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setLocalProgramID(String localProgramID) {
        this.localProgramID = localProgramID;
    }

    public void setMobileParams(String mobileParams) {
        this.mobileParams = mobileParams;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setProgramid(String programid) {
        this.programid = programid;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStreamList(List<Stream> streamList) {
        this.streamList = streamList;
    }
}
