/*
 * Maps the integer ad codes 1 and 2 to enum constants and back; valueOf(int) returns PAUSE_AD only
 * for 2, and BEFORE_AD for 1 or any other code.
 */
package com.ralralia.zhoukou.ui.video.bean;

/**
 * 描述:广告类型
 */
public enum AdType {

    BEFORE_AD(1),   //播放前广告
    PAUSE_AD(2);    //暂停广告

    private int value;

    AdType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    public static AdType valueOf(int value) {
        switch (value) {
            case 1:
            default:
                return BEFORE_AD;
            case 2:
                return PAUSE_AD;
        }
    }
}
