/*
 * Business-cloud home data: a list of carousel items and a list of services. Both lists stay null
 * until they are set or filled in.
 */
package com.ralralia.zhoukou.zjg.ilife.bean;

import com.tj.tjbase.rainbow.bean.RainbowBean;
import java.util.List;

/**
 * 商务云首页：轮播内容和服务
 */
public class ShangWuCloudDataBean {

    private List<RainbowBean> turnedContentList;
    private List<ServiceListBean> serviceList;

    public List<RainbowBean> getTurnedContentList() {
        return turnedContentList;
    }

    public void setTurnedContentList(List<RainbowBean> turnedContentList) {
        this.turnedContentList = turnedContentList;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        this.serviceList = serviceList;
    }
}
