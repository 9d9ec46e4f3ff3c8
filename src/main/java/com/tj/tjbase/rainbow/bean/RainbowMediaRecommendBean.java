/*
 * Extends RainbowBean with a list of MediaBean entries, stored as the list object given.
 */
package com.tj.tjbase.rainbow.bean;

import java.util.List;

public class RainbowMediaRecommendBean extends RainbowBean {

    private List<MediaBean> mediaBeanList;

    /**
     * Fixes RainbowBean's fifth argument to MEDIA_RECOMMEND's type string, so callers supply only
     * the four ints.
     */
    public RainbowMediaRecommendBean(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent, RainbowItemType.MEDIA_RECOMMEND.getType());
    }

    public void setMediaBeanList(List<MediaBean> mediaBeanList) {
        this.mediaBeanList = mediaBeanList;
    }
}
