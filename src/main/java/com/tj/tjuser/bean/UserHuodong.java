/*
 * Page wrapper: total, pageNo and count have setters only, so readers can get just activityList.
 */
package com.tj.tjuser.bean;

import java.util.List;

/**
 * 我的活动：分页信息和活动列表
 */
public class UserHuodong {

    private int total;
    private int pageNo;
    private int count;
    /**
     * The list is stored by reference and stays null until set.
     */
    private List<UserHuodongEntitytem> activityList;

    public void setTotal(int total) {
        this.total = total;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<UserHuodongEntitytem> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<UserHuodongEntitytem> activityList) {
        this.activityList = activityList;
    }
}
