/*
 * Public fields; playCount is text and is shown as given.
 */
package com.ralralia.zhoukou.ui.duzhe.bean;

/**
 * 读者之声的一项：图片、名称、播放数（文本）
 */
public class DzzsBean {
    public String imageUrl;
    public String name;
    public String playCount;
}
