/*
 * Read-only holder for one video's details: fields have getters and no setters, so their values
 * come from deserialization. Nested types model the play streams, the detail-page ad images and
 * the player ads, while related videos use RelatedList. Lists missing from the JSON stay null and
 * numbers stay 0, so callers should check before iterating.
 */
package com.ralralia.zhoukou.ui.video.bean;

import java.util.List;

/**
 * 视频详情（Gson 按字段名读 getVideoContentById 的 data）：内容、视频流、相关视频和广告。
 * ad 是详情页里的广告图，ads 是播放器的贴片广告（片头视频、暂停图）。
 */
public class GetVideoContentById {

    private int id;
    private int contentId;
    private int contentType;
    private String title;
    private String subtitle;
    private String summary;
    private String imgUrl;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    private String publishTime;
    private String source;
    private String editor;
    /**
     * Counts default to 0 when the key is missing.
     */
    private int commentCount;
    private int topCount;
    /**
     * Gson maps by field name, so the JSON key must be spelled shareUlr exactly as here.
     */
    private String shareUlr;
    /**
     * Defaults to false when the key is missing.
     */
    private boolean isCollect;
    /**
     * Each entry is one video with its own list of streams.
     */
    private List<VideoListBean> videoList;
    private List<RelatedList> relatedList;
    private List<AD> ad;
    private List<Ads> ads;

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

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getSource() {
        return source;
    }

    public String getEditor() {
        return editor;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getTopCount() {
        return topCount;
    }

    public String getShareUlr() {
        return shareUlr;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    public List<RelatedList> getRelatedList() {
        return relatedList;
    }

    public List<AD> getAd() {
        return ad;
    }

    public List<Ads> getAds() {
        return ads;
    }

    /**
     * 一段视频和它的各路码流
     */
    public static class VideoListBean {

        /**
         * One entry per stream of this video, kept in the order sent.
         */
        private List<PlayUrlsBean> playUrls;

        public List<PlayUrlsBean> getPlayUrls() {
            return playUrls;
        }

        /**
         * One stream, holding just its play address.
         */
        public static class PlayUrlsBean {

            private String playUrl;

            public String getPlayUrl() {
                return playUrl;
            }
        }
    }

    /**
     * 详情页里的一条广告图
     */
    public static class AD {

        private int adId;
        private String imgUrl;

        public int getAdId() {
            return adId;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }

    /**
     * 播放器的一条贴片广告：adType 是位置（AdType），resourceType 是图片或视频（ResourceType）
     */
    public static class Ads {

        private int id;
        private int adType;
        private int resourceType;
        private String title;
        /**
         * videoUrl and imagePath hold the media; resourceType tells which of the two applies.
         */
        private String videoUrl;
        private String imagePath;
        private String url;

        public int getId() {
            return id;
        }

        public int getAdType() {
            return adType;
        }

        public int getResourceType() {
            return resourceType;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getUrl() {
            return url;
        }
    }
}
