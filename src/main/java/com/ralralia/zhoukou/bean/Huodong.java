/*
 * Holds one page of an activity list: the HuodongListItem entries together with count, pageNo and
 * total, each filled through its own setter.
 */
package com.ralralia.zhoukou.bean;

import java.util.List;

public class Huodong {

    private List<HuodongListItem> activityList;
    private int count;
    private int pageNo;
    private int total;

    public void setActivityList(List<HuodongListItem> activityList) {
        this.activityList = activityList;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
