/*
 * A feed entry that groups several RainbowBean children under one item. Its constructor fixes the
 * String itemType to RAINBOW_ITEM_MULTI_NEWS.
 */
package com.tj.tjbase.rainbow.bean;

import java.util.List;

/**
 * description ：多图新闻模型
 */
public class RainbowItemMultiNewsBean extends RainbowBean {

    /**
     * The child entries stay null until setItemNewsBeanList is called, and the setter keeps the
     * given reference.
     */
    private List<RainbowBean> itemNewsBeanList;

    public RainbowItemMultiNewsBean(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent, RainbowItemType.RAINBOW_ITEM_MULTI_NEWS.getType());
    }

    public List<RainbowBean> getItemNewsBeanList() {
        return itemNewsBeanList;
    }

    public void setItemNewsBeanList(List<RainbowBean> itemNewsBeanList) {
        this.itemNewsBeanList = itemNewsBeanList;
    }

}
