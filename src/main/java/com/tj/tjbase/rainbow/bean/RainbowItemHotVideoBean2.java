/*
 * A feed entry carrying a HotVideoList, stored in a field named itemNewsHotList with accessors of
 * the same name. Its constructor fixes the String itemType to RAINBOW_ITEM_VIDEO_HOT_2.
 */
package com.tj.tjbase.rainbow.bean;

import com.tj.tjbase.bean.HotVideoList;

/**
 * description ：行专视频
 */
public class RainbowItemHotVideoBean2 extends RainbowBean {

    private HotVideoList itemNewsHotList;

    /**
     * Only the int arguments vary; the String type is always RAINBOW_ITEM_VIDEO_HOT_2.
     */
    public RainbowItemHotVideoBean2(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent, RainbowItemType.RAINBOW_ITEM_VIDEO_HOT_2.getType());
    }

    public HotVideoList getItemNewsHotList() {
        return itemNewsHotList;
    }

    public void setItemNewsHotList(HotVideoList itemNewsHotList) {
        this.itemNewsHotList = itemNewsHotList;
    }

}
