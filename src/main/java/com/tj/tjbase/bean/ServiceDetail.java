/*
 * Serializable description of a service entry. It holds the target url, the names of member
 * parameters to append, content and channel ids, and values for the two applet fields. Some
 * fields, such as id, name and channelName, have getters but no setter. The others have setters.
 * No field is checked or converted.
 */
package com.tj.tjbase.bean;

import java.io.Serializable;

/**
 * 服务详情
 */
public class ServiceDetail implements Serializable {

    /**
     * A String, unlike contentId, which is an int.
     */
    private String id;
    private String name;
    private String url;
    /**
     * Holds parameter names, not values; see ServiceUserDetail.
     */
    private ServiceUserDetail urlMemberParam;
    /**
     * Has a setter but no getter.
     */
    private String contentType;
    /**
     * Both content ids are ints and read 0 until set.
     */
    private int contentId;
    private int originalContentId;
    private String categoryType;
    /**
     * Kept as one String, even though the name is plural.
     */
    private String channelIds;
    private String channelName;
    private String customCode;
    /**
     * Stored and returned unchanged.
     */
    private String enctype;
    private String weixinAppletGhid;
    /**
     * A String with a getter and setter, like weixinAppletGhid.
     */
    private String aliAppletUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ServiceUserDetail getUrlMemberParam() {
        return urlMemberParam;
    }

    public void setUrlMemberParam(ServiceUserDetail urlMemberParam) {
        this.urlMemberParam = urlMemberParam;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public int getOriginalContentId() {
        return originalContentId;
    }

    public void setOriginalContentId(int originalContentId) {
        this.originalContentId = originalContentId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(String channelIds) {
        this.channelIds = channelIds;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public String getEnctype() {
        return enctype;
    }

    public void setEnctype(String enctype) {
        this.enctype = enctype;
    }

    public String getWeixinAppletGhid() {
        return weixinAppletGhid;
    }

    public void setWeixinAppletGhid(String weixinAppletGhid) {
        this.weixinAppletGhid = weixinAppletGhid;
    }

    public String getAliAppletUrl() {
        return aliAppletUrl;
    }

    public void setAliAppletUrl(String aliAppletUrl) {
        this.aliAppletUrl = aliAppletUrl;
    }

}
