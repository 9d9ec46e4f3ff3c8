/*
 * Extends RainbowBean with a list of nested RainbowBean entries, stored and returned as the same
 * list object. Each constructor forwards its arguments unchanged to the RainbowBean constructor of
 * the same shape; the four-argument one passes no string type.
 */
package com.tj.tjbase.rainbow.bean;

import java.util.List;

public class RainbowAdBean extends RainbowBean {

    private List<RainbowBean> adList;

    public RainbowAdBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }

    public RainbowAdBean(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent);
    }

    public List<RainbowBean> getAdList() {
        return adList;
    }

    public void setAdList(List<RainbowBean> adList) {
        this.adList = adList;
    }
}
