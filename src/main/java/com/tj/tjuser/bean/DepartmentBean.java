/*
 * Top level of the unit data, holding one DepartmentListBean per county group.
 */
package com.tj.tjuser.bean;

import java.util.List;

/**
 * 审核单位信息（Gson 解析）：按县区分组的单位
 */
public class DepartmentBean {

    private List<DepartmentListBean> list;

    public List<DepartmentListBean> getList() {
        return list;
    }
}
