/*
 * Maps the integer resource codes 1 and 2 to IMG or VIDEO; valueOf(int) returns VIDEO only for 2,
 * and IMG for 1 or any other value, including 0.
 */
package com.ralralia.zhoukou.ui.video.bean;

/**
 * 描述:资源类型
 */
public enum ResourceType {

    IMG(1),   //图片
    VIDEO(2); //视频

    private int value;

    ResourceType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }

    public static ResourceType valueOf(int value) {
        switch (value) {
            case 1:
            default:
                return IMG;
            case 2:
                return VIDEO;
        }
    }
}
