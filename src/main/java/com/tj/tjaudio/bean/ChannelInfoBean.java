/*
 * Read-only channel data with getters only; streamList holds ChannelInfoStreamListBean entries,
 * and null or 0 stand for absent values.
 */
package com.tj.tjaudio.bean;

import java.util.List;

/**
 * 广播频道详情（getChannelInfo 的 data）：频道名、分享地址和直播流
 */
public class ChannelInfoBean {

    private int id;
    private String name;
    private String shareUlr;
    private List<ChannelInfoStreamListBean> streamList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShareUlr() {
        return shareUlr;
    }

    public List<ChannelInfoStreamListBean> getStreamList() {
        return streamList;
    }
}
