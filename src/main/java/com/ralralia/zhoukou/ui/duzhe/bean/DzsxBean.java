/*
 * Public fields for one book: cover image URL and title.
 */
package com.ralralia.zhoukou.ui.duzhe.bean;

/**
 * 读者书香的一本书：封面、书名
 */
public class DzsxBean {
    public String imageUrl;
    public String name;
}
