/*
 * One header image URL, a public field filled from JSON.
 */
package com.ralralia.zhoukou.ui.duzhe.bean;

/**
 * 读者首页头部的一张图片
 */
public class HomeBean {
    public String imageUrl;
}
