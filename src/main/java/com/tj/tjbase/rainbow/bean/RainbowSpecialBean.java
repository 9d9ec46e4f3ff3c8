/*
 * Adds no fields to RainbowBean; its constructor hands all five arguments to RainbowBean
 * unchanged.
 */
package com.tj.tjbase.rainbow.bean;

public class RainbowSpecialBean extends RainbowBean {

    public RainbowSpecialBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }
}
