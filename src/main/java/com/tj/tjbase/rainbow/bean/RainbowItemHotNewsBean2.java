/*
 * A feed entry with the same HotNewsList payload as RainbowItemHotNewsBean. It differs only in its
 * String itemType, which is fixed to RAINBOW_ITEM_NEWS_HOT_2.
 */
package com.tj.tjbase.rainbow.bean;

import com.tj.tjbase.bean.HotNewsList;

/**
 * description ：行专资讯
 */
public class RainbowItemHotNewsBean2 extends RainbowBean {

    private HotNewsList itemNewsHotList;

    /**
     * The String type is always RAINBOW_ITEM_NEWS_HOT_2, whatever int arguments are passed.
     */
    public RainbowItemHotNewsBean2(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent, RainbowItemType.RAINBOW_ITEM_NEWS_HOT_2.getType());
    }

    public HotNewsList getItemNewsHotList() {
        return itemNewsHotList;
    }

    public void setItemNewsHotList(HotNewsList itemNewsHotList) {
        this.itemNewsHotList = itemNewsHotList;
    }
}
