/*
 * Site record with code, name and two mms values. It has setters only.
 */
package com.tj.tjbase.bean;

/**
 * 站点
 */
public class Node {

    private String nodeCode;
    private String name;
    private String mmsUrl;
    private String mmsToken;

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMmsUrl(String mmsUrl) {
        this.mmsUrl = mmsUrl;
    }

    public void setMmsToken(String mmsToken) {
        this.mmsToken = mmsToken;
    }

}
