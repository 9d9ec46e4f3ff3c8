/*
 * A goods category of the points mall with id, name and item count; childCg holds sub-categories
 * of the same type, so categories can form a tree.
 */
package com.ralralia.zhoukou.ui.integral.bean;

import java.util.List;

/**
 * 积分商城的商品分类，可有子分类
 */
public class Category {

    private int id;
    private String name;
    private int commodityCount;
    private List<Category> childCg;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

    public void setChildCg(List<Category> childCg) {
        this.childCg = childCg;
    }
}
