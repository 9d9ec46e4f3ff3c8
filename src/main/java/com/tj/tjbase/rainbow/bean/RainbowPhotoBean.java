/*
 * Adds no fields to RainbowBean; its constructor passes all five arguments straight through.
 */
package com.tj.tjbase.rainbow.bean;

public class RainbowPhotoBean extends RainbowBean {

    public RainbowPhotoBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }
}
