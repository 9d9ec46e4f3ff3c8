/*
 * Adds nothing to RainbowBean; its constructor forwards all five arguments unchanged.
 */
package com.tj.tjbase.rainbow.bean;

public class RainbowH5Bean extends RainbowBean {

    public RainbowH5Bean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }
}
