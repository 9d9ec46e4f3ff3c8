/*
 * Gson target for one video's content. Every field, including the nested video list and play-URL
 * lists, is filled by reflection and read back through getters, since there are no setters. The
 * nesting runs content, then videos, then play URLs. TvDetailActivity and
 * VideoVerticalDetailFragment both read the first play URL of the first video.
 */
package com.tj.tjvideo.bean;

import java.util.List;

/**
 * 视频内容（Gson 解析 getVideoContentById 的 data）：标题、摘要、来源、时间、封面、分享地址、计数与播放地址
 */
public class VideoContentBean {

    private String title;
    private String summary;
    private String source;
    private String publishTime;
    private String imgUrl;
    private String shareUlr;
    private int commentCount;
    /**
     * An int field, so if the value is missing from the JSON it stays 0.
     */
    private int topCount;
    private List<VideoListBean> videoList;

    public String getTitle() {
        return title;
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

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * 一个视频及其各码率的播放地址
     */
    public static class VideoListBean {

        private List<PlayUrlsBean> playUrls;

        public List<PlayUrlsBean> getPlayUrls() {
            return playUrls;
        }
    }

    /**
     * One play address for a video; a video's list can hold several of these.
     */
    public static class PlayUrlsBean {

        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
