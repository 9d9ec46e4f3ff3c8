/*
 * Serializable holder for one live-room camera position, written only through setters, so it can
 * travel inside an Intent or Bundle.
 */
package com.ralralia.zhoukou.ui.liveroom.bean;

import java.io.Serializable;

/**
 * 直播间的一个机位：名称、流地址和封面
 */
public class CameraPositionContent implements Serializable {

    private String label;
    private String url;
    private int isDefault;
    /**
     * A cover may be set as a resource id, a URL or both; nothing in this class picks one over the
     * other.
     */
    private int coverResourceId;
    private String coverResourceUrl;

    public void setLabel(String label) {
        this.label = label;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setCoverResourceId(int coverResourceId) {
        this.coverResourceId = coverResourceId;
    }

    public void setCoverResourceUrl(String coverResourceUrl) {
        this.coverResourceUrl = coverResourceUrl;
    }
}
