/*
 * One goods item in the points mall: name, a cover picUrl plus a pics list, int price and
 * remaining stock, detail text, merchant name, commodity and delivery types, and pick-up address,
 * each set through its own setter.
 */
package com.ralralia.zhoukou.ui.integral.bean;

import java.util.List;

/**
 * 积分商城的一件商品
 */
public class Product {

    private int id;
    private String name;
    private String picUrl;
    /**
     * pics is a list of urls kept beside the single picUrl; it stays null when never set.
     */
    private List<String> pics;
    private int price;
    private int remain;
    private String detail;
    private String merchantName;
    private int commodityType;
    private int deliveryType;
    private String pickUpAddress;
    /**
     * restriction turns the purchase limit on, while restrictionNum and restrictionTime hold its
     * values as ints and stay 0 when never set.
     */
    private boolean restriction;
    private int restrictionNum;
    private int restrictionTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }

    public void setRestrictionNum(int restrictionNum) {
        this.restrictionNum = restrictionNum;
    }

    public void setRestrictionTime(int restrictionTime) {
        this.restrictionTime = restrictionTime;
    }
}
