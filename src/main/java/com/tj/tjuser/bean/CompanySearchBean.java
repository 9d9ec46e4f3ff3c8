/*
 * Holds one search hit, displayed by CompanySearchBinder. Being Serializable, it can be put into
 * an Intent extra or Bundle.
 */
package com.tj.tjuser.bean;

import java.io.Serializable;

/**
 * 审核单位搜索结果：单位、所属县区和已加入人数
 */
public class CompanySearchBean implements Serializable {

    private int id;
    private String county;
    private String name;
    /**
     * Shown as "N人已加入", for example 12 gives "12人已加入".
     */
    private int count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
