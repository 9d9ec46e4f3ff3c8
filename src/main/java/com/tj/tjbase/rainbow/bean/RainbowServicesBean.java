/*
 * Extends RainbowBean with a list of strings named imgServiceList, stored and returned as the same
 * list object. The constructor forwards its five arguments to RainbowBean unchanged.
 */
package com.tj.tjbase.rainbow.bean;

import java.util.List;

public class RainbowServicesBean extends RainbowBean {

    private List<String> imgServiceList;

    public RainbowServicesBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        super(from, pid, itemType, typeContent, itemType1);
    }

    public List<String> getImgServiceList() {
        return imgServiceList;
    }

    public void setImgServiceList(List<String> imgServiceList) {
        this.imgServiceList = imgServiceList;
    }
}
