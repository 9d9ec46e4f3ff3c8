/*
 * Wraps only the button list for the hot-service header, and that list stays null until the setter
 * is called.
 */
package com.ralralia.zhoukou.zjg.politicsservice2.bean;

import java.util.List;

/**
 * 热点服务的头部数据返回
 */
public class PoliticsRecommendBean {
    private List<ButtonListBean> buttonListBeans;

    public List<ButtonListBean> getButtonListBeans() {
        return buttonListBeans;
    }

    public void setButtonListBeans(List<ButtonListBean> buttonListBeans) {
        this.buttonListBeans = buttonListBeans;
    }
}
