/*
 * Read-only image URL; with no setter, only reflective parsing fills it.
 */
package com.ralralia.zhoukou.ui.duzhe.bean;

/**
 * 读者视吧的一张竖图
 */
public class DZSBBean {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
