/*
 * Extends RainbowBean with an audio duration kept as a string exactly as set. The constructor just
 * forwards its five arguments to RainbowBean.
 */
package com.tj.tjbase.rainbow.bean;

public class RainbowAudioBean extends RainbowBean {

    private String duration;

    public RainbowAudioBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
