/*
 * Public fields for one course; payStyle is kept as raw text.
 */
package com.ralralia.zhoukou.ui.duzhe.bean;

/**
 * 读者大学的一门课：图片、名称、副标题、付费方式
 */
public class DzdxBean {
    public String imageUrl;
    public String name;
    public String subTitle;
    public String payStyle;
}
