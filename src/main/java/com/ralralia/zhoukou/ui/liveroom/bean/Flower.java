/*
 * Serializable holder for one kind of flower a viewer can send, written only through setters.
 */
package com.ralralia.zhoukou.ui.liveroom.bean;

import java.io.Serializable;

/**
 * 直播间可送的一种花
 */
public class Flower implements Serializable {

    private int type;
    private String title;
    private String imageUrl;
    /**
     * Kept as text, so no number parsing or rounding happens in this class.
     */
    private String amount;
    private int chargeType;

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }
}
