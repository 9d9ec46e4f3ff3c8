/*
 * Gson binds total and shareURL by field name by default, and binds the JSON key contentList to
 * relatedAudioBeanList; absent fields stay 0 or null.
 */
package com.tj.tjaudio.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 音频栏目的一页内容（getColumnHomePageData 的 data）：总期数、栏目分享地址和本页的音频
 */
public class AudioColumnPageData {

    private int total;
    private String shareURL;
    @SerializedName("contentList")
    private List<RelatedAudioBean> relatedAudioBeanList;

    public int getTotal() {
        return total;
    }

    public String getShareURL() {
        return shareURL;
    }

    public List<RelatedAudioBean> getRelatedAudioBeanList() {
        return relatedAudioBeanList;
    }
}
