/*
 * Holds one string, the row's background picture url.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

/**
 * 个性化服务补充行：contentStr 是这一行的背景图地址
 */
public class ButtonTextBean {
    private String contentStr;

    public String getContentStr() {
        return contentStr;
    }
}
