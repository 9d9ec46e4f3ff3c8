/*
 * One business-cloud service, holding its ids, name, logo and large picture url. Getters exist
 * only for id and largePictureUrl; the other fields are reached only through their setters.
 */
package com.ralralia.zhoukou.zjg.ilife.bean;

/**
 * 商务云的一个服务
 */
public class ServiceListBean {

    private int id;
    private int serviceId;
    private String name;
    private String logoPictureUrl;
    private String largePictureUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLogoPictureUrl(String logoPictureUrl) {
        this.logoPictureUrl = logoPictureUrl;
    }

    public String getLargePictureUrl() {
        return largePictureUrl;
    }

    public void setLargePictureUrl(String largePictureUrl) {
        this.largePictureUrl = largePictureUrl;
    }
}
