/*
 * Public fields; label is a list of plain strings and stays null when absent.
 */
package com.ralralia.zhoukou.ui.duzhe.bean;

import java.util.List;

/**
 * 悦读成长的一项：图片、名称、更新时间、付费方式、标签
 */
public class YdczBean {
    public String imageUrl;
    public String name;
    public String time;
    public String payStyle;
    public List<String> label;
}
