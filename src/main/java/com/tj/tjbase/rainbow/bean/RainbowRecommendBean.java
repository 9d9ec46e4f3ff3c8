/*
 * Extends RainbowBean with a list of nested RainbowBean entries. The setter stores and the getter
 * returns the same list object, so changes by one holder of the list show through to the other;
 * the constructor forwards its five arguments to RainbowBean.
 */
package com.tj.tjbase.rainbow.bean;

import java.util.List;

public class RainbowRecommendBean extends RainbowBean {

    private List<RainbowBean> recommendList;

    public RainbowRecommendBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }

    public List<RainbowBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<RainbowBean> recommendList) {
        this.recommendList = recommendList;
    }
}
