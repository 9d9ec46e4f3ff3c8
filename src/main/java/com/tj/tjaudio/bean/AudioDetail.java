/*
 * A read-only detail holder: every field has a getter and none has a setter or constructor. Values
 * come only from the fields being filled directly, and unset ints read 0, the boolean reads false
 * and references read null.
 */
package com.tj.tjaudio.bean;

import java.util.List;

/**
 * 音频详情（getAudionContentById 的 data）：音频、摘要、收藏评论点赞数据和相关音频
 */
public class AudioDetail {

    private int id;
    private int contentId;
    private int contentType;
    private String title;
    private String subtitle;
    private String summary;
    private String source;
    private String publishTime;
    private String imgUrl;
    private String shareUlr;
    /**
     * commentCount and topCount read 0 when they are absent.
     */
    private int commentCount;
    private int topCount;
    /**
     * Its getter is isCollect(), not getIsCollect().
     */
    private boolean isCollect;
    /**
     * Each entry holds that audio's list of play URLs.
     */
    private List<AudioDetailListBean> audioList;
    /**
     * The entries are the AudioDetailRelatedBean items that AudioDetailRelatedBinder shows.
     */
    private List<AudioDetailRelatedBean> relatedList;

    public int getId() {
        return id;
    }

    public int getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShareUlr() {
        return shareUlr;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getTopCount() {
        return topCount;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public List<AudioDetailListBean> getAudioList() {
        return audioList;
    }

    public List<AudioDetailRelatedBean> getRelatedList() {
        return relatedList;
    }
}
