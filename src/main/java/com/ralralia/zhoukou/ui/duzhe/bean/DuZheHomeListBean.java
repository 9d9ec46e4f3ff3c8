package com.ralralia.zhoukou.ui.duzhe.bean;

/**
 * 读者首页的回答（Gson 读入），页面直接取 data
 */
public class DuZheHomeListBean {

    public DataBean data;
}
