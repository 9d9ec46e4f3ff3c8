/*
 * Serializable holder for one reward option's name and amount, both kept as text and written
 * through setters.
 */
package com.ralralia.zhoukou.ui.liveroom.bean;

import java.io.Serializable;

/**
 * 直播间的一个打赏金额
 */
public class Reward implements Serializable {

    private String name;
    private String amount;

    public void setName(String name) {
        this.name = name;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
