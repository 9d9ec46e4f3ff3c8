/*
 * Extends RainbowBean with a nested list of RainbowBean entries, handed out as the same object
 * that is stored.
 */
package com.tj.tjbase.rainbow.bean;

import java.util.List;

/**
 * description ：综合栏目的大家都在看
 */
public class RainbowItemNewsBean extends RainbowBean {

    private List<RainbowBean> itemNewsBeanList;

    /**
     * RainbowBean's fifth argument is fixed to RAINBOW_ITEM_NEWS's type string, so callers pass
     * only the four ints.
     */
    public RainbowItemNewsBean(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent, RainbowItemType.RAINBOW_ITEM_NEWS.getType());
    }

    public List<RainbowBean> getItemNewsBeanList() {
        return itemNewsBeanList;
    }
}
