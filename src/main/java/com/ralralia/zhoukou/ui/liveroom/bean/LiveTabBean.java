/*
 * Holds one live-room tab's name, type and introduction tag, all set once by the constructor and
 * not changed afterwards.
 */
package com.ralralia.zhoukou.ui.liveroom.bean;

/**
 * 直播间的一个标签页：名称、类型和介绍标签
 */
public class LiveTabBean {

    private String tabName;
    private int tabType;
    private String introductionTag;

    public LiveTabBean(String tabName, int tabType, String introductionTag) {
        this.tabName = tabName;
        this.tabType = tabType;
        this.introductionTag = introductionTag;
    }
}
