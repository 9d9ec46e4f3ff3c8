/*
 * Adds the publishing account and an optional play link to the shared content fields.
 * MediaFollowNewsListBinder treats a non-empty playUrl as a video item and uses the account id as
 * the target of the account tap.
 */
package com.tj.tjmediasub.bean;

/**
 * 最新页面的一项：一篇稿件和发布它的媒体号；视频稿件带 playUrl
 */
public class MediaNewestListBean extends MediaContentBean {

    private int selfMediaFreChannelId;
    private String selfMediaFreChannelName;
    /**
     * The binder loads this as the account's round logo.
     */
    private String lconImagePath;
    private String playUrl;

    public int getSelfMediaFreChannelId() {
        return selfMediaFreChannelId;
    }

    public String getSelfMediaFreChannelName() {
        return selfMediaFreChannelName;
    }

    public String getLconImagePath() {
        return lconImagePath;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
