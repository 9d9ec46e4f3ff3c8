/*
 * A feed entry carrying a HotDuZheList. Its constructor fixes the String itemType to
 * RAINBOW_ITEM_DUZHE, so the type is set from the moment of creation.
 */
package com.tj.tjbase.rainbow.bean;

import com.tj.tjbase.bean.HotDuZheList;

public class RainbowItemHotDuZheBean2 extends RainbowBean {

    private HotDuZheList itemNewsHotList;

    /**
     * Only the int arguments come from the caller; the String type is always supplied here.
     */
    public RainbowItemHotDuZheBean2(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent, RainbowItemType.RAINBOW_ITEM_DUZHE.getType());
    }

    public HotDuZheList getItemNewsHotList() {
        return itemNewsHotList;
    }

    public void setItemNewsHotList(HotDuZheList itemNewsHotList) {
        this.itemNewsHotList = itemNewsHotList;
    }
}
