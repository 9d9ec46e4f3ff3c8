/*
 * One county and its units. toString returns the county, so any picker that labels items with
 * toString lists county names. unitList supplies the second level.
 */
package com.tj.tjuser.bean;

import java.util.List;

/**
 * 一个县区和它的单位，选择器第一级
 */
public class DepartmentListBean {

    private String county;
    private List<DepartmentChildrenListBean> unitList;

    public String getCounty() {
        return county;
    }

    public List<DepartmentChildrenListBean> getUnitList() {
        return unitList;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String toString() {
        return county;
    }
}
