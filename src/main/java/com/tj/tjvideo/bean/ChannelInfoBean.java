/*
 * Plain holder for one live channel. Setters fill every field, and getters read back the name, the
 * share link and the stream list.
 */
package com.tj.tjvideo.bean;

import java.util.List;

/**
 * 直播频道详情与直播流（VideoParse.getChannelInfo）
 */
public class ChannelInfoBean {

    private int id;
    private String name;
    private String currentProgram;
    private int commentCount;
    private String shareUlr;
    /**
     * Starts null and stays null until setStreamList runs, because no default list is created. The
     * setter keeps the caller's list object itself.
     */
    private List<ChannelInfoStreamListBean> streamList;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCurrentProgram(String currentProgram) {
        this.currentProgram = currentProgram;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getShareUlr() {
        return shareUlr;
    }

    public void setShareUlr(String shareUlr) {
        this.shareUlr = shareUlr;
    }

    public List<ChannelInfoStreamListBean> getStreamList() {
        return streamList;
    }

    public void setStreamList(List<ChannelInfoStreamListBean> streamList) {
        this.streamList = streamList;
    }
}
