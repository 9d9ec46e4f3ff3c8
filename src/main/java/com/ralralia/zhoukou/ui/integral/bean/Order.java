/*
 * Holds one exchange order of the points mall: order id, serial number and status, the exchanged
 * goods' id, name, detail, number, type, picture and price, the order and exchange times, and
 * delivery and contact data. Each field is set through its own setter, and the class has no
 * getters.
 */
package com.ralralia.zhoukou.ui.integral.bean;

/**
 * 积分商城的一个兑换订单
 */
public class Order {

    private int id;
    private String serialNumber;
    /**
     * status is a plain int code; this class defines no meanings for its values.
     */
    private int status;
    private int commodityId;
    private String commodityName;
    private String commodityDetail;
    private int commodityNumber;
    private int commodityType;
    private String picUrl;
    /**
     * price is kept as a whole int, with no fractional part.
     */
    private int price;
    private String orderFormTime;
    private String exchangeTime;
    /**
     * deliveryType is an int code; the delivery time and the two address strings below are null
     * until their setters are called.
     */
    private int deliveryType;
    private String deliveryTime;
    private String deliveryAddress;
    private String pickUpAddress;
    /**
     * linkMan and phoneNumber hold the order's contact as given to the setters.
     */
    private String linkMan;
    private String phoneNumber;
    /**
     * authenticationCode, expressName and expressSerialNumber stay null unless set, so any reader
     * has to handle null for each.
     */
    private String authenticationCode;
    private String expressName;
    private String expressSerialNumber;

    public void setId(int id) {
        this.id = id;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityDetail(String commodityDetail) {
        this.commodityDetail = commodityDetail;
    }

    public void setCommodityNumber(int commodityNumber) {
        this.commodityNumber = commodityNumber;
    }

    public void setCommodityType(int commodityType) {
        this.commodityType = commodityType;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setOrderFormTime(String orderFormTime) {
        this.orderFormTime = orderFormTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAuthenticationCode(String authenticationCode) {
        this.authenticationCode = authenticationCode;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressSerialNumber(String expressSerialNumber) {
        this.expressSerialNumber = expressSerialNumber;
    }
}
