/*
 * A feed entry carrying a HotNewsList. Its constructor fixes the String itemType to
 * RAINBOW_ITEM_NEWS_HOT.
 */
package com.tj.tjbase.rainbow.bean;

import com.tj.tjbase.bean.HotNewsList;

/**
 * description ：头条的新闻bean
 */
public class RainbowItemHotNewsBean extends RainbowBean {

    private HotNewsList itemNewsHotList;

    /**
     * The caller supplies only the int arguments; the String type is always RAINBOW_ITEM_NEWS_HOT.
     */
    public RainbowItemHotNewsBean(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent, RainbowItemType.RAINBOW_ITEM_NEWS_HOT.getType());
    }

    public HotNewsList getItemNewsHotList() {
        return itemNewsHotList;
    }

    public void setItemNewsHotList(HotNewsList itemNewsHotList) {
        this.itemNewsHotList = itemNewsHotList;
    }
}
