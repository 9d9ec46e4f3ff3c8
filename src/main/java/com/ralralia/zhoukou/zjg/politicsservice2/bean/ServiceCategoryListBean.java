/*
 * One service category for the government page's navigation bar: id, name, logo url and
 * description, each with a getter and a setter.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

/**
 * 政务页导航栏的一个服务分类
 */
public class ServiceCategoryListBean {

    private int id;
    private String name;
    private String logoUrl;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
