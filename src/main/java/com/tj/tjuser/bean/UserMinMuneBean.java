/*
 * A menu row fixed at construction and read by UserMinMuneListBinder. Its name is displayed, its
 * muneIsEnd controls the gap below it, and its muneId picks the page to open.
 */
package com.tj.tjuser.bean;

/**
 * 个人中心列表菜单的一行：名称、类型（UserMuneJumpType）、是否一组的最后一行
 */
public class UserMinMuneBean {

    private String muneName;
    /**
     * Passed to UserMuneJumpType.launchUserMineActivity when the row is tapped.
     */
    private int muneId;
    /**
     * 1：一组的最后一行，下面留出间隔
     */
    private int muneIsEnd;
    private boolean isShow;

    public UserMinMuneBean(String muneName, int muneId, int muneIsEnd, boolean isShow) {
        this.muneName = muneName;
        this.muneId = muneId;
        this.muneIsEnd = muneIsEnd;
        this.isShow = isShow;
    }

    public String getMuneName() {
        return muneName;
    }

    public int getMuneId() {
        return muneId;
    }

    public int getMuneIsEnd() {
        return muneIsEnd;
    }
}
