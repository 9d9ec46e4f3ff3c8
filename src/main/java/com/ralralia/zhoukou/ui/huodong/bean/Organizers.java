/*
 * Holds one organiser of an activity: id, name, resource id, thumbnail url and link url, each set
 * through its own setter. Its fields match BackerItem's one for one, with organizer in place of
 * backer in each name.
 */
package com.ralralia.zhoukou.ui.huodong.bean;

/**
 * 活动的一个主办单位
 */
public class Organizers {

    private int id;
    private String organizerName;
    private int organizerResourceId;
    private String organizerThumbnail;
    private String organizerURL;

    public void setId(int id) {
        this.id = id;
    }

    public void setOrganizerName(String organizerName) {
        this.organizerName = organizerName;
    }

    public void setOrganizerResourceId(int organizerResourceId) {
        this.organizerResourceId = organizerResourceId;
    }

    public void setOrganizerThumbnail(String organizerThumbnail) {
        this.organizerThumbnail = organizerThumbnail;
    }

    public void setOrganizerURL(String organizerURL) {
        this.organizerURL = organizerURL;
    }
}
