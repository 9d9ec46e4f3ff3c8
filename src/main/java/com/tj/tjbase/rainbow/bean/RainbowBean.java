/*
 * Holds the display fields of one home-feed recommendation entry on top of BaseContent: news text,
 * cover images, live-room data, service details, video counts and a tag. It carries two item
 * types: the int passed to BaseContent and a separate String itemType, which the subclasses fix
 * through RainbowItemType. Apart from plain accessors, only getItemTag has logic; it fills in the
 * tag from the content type when none was set.
 */
package com.tj.tjbase.rainbow.bean;

import android.text.TextUtils;

import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.TypeContent;

import java.util.List;

/**
 * description ：首页推荐Bean
 */
public class RainbowBean extends BaseContent {

    protected String title;//新闻标题
    protected String time;//新闻日期
    protected String source;//新闻来源
    protected String commentNum;//新闻评论数量
    /**
     * May be null, since nothing here creates the list; the setter stores the caller's reference
     * as it is.
     */
    protected List<String> imgList;//封面图片集合
    /**
     * This String item type is separate from the int itemType handed to BaseContent. It stays null
     * unless the five-argument constructor or setItemType supplies it.
     */
    protected String itemType;

    //新闻 新闻分类
    protected String itemColumnType;
    private String shareUlr;
    private String columnName1;
    private int liveRoomType;//直播 房间类型
    private String thirdPartyUrl;//直播 第三方地址
    private ServiceDetail serviceDetail;//服务 扩展内容

    private String itemTag;//item标签

    private boolean isHaseMore;//是否有查看更多

    //视频
    private int topCount;//置顶播放量
    private int isVideo;//是否是视频
    private int playCount;
    private String summary;//视频简介
    private int stickStatus;

    /**
     * Runs the four-argument constructor first and then records the String type. Subclasses call
     * it with a fixed value, e.g. RainbowItemType.RAINBOW_ITEM_MULTI_NEWS.getType().
     */
    public RainbowBean(int from, int pid, int itemType, int typeContent, String itemType1) {
        this(from, pid, itemType, typeContent);
        this.itemType = itemType1;
    }

    /**
     * Leaves the String itemType null.
     */
    public RainbowBean(int from, int pid, int itemType, int typeContent) {
        super(from, pid, itemType, typeContent);
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getItemType() {
        return itemType;
    }

    public String getItemColumnType() {
        return itemColumnType;
    }

    public void setItemColumnType(String itemColumnType) {
        this.itemColumnType = itemColumnType;
    }

    public String getShareUlr() {
        return shareUlr;
    }

    public void setShareUlr(String shareUlr) {
        this.shareUlr = shareUlr;
    }

    public String getColumnName1() {
        return columnName1;
    }

    public void setColumnName1(String columnName1) {
        this.columnName1 = columnName1;
    }

    public int getLiveRoomType() {
        return liveRoomType;
    }

    public void setLiveRoomType(int liveRoomType) {
        this.liveRoomType = liveRoomType;
    }

    public String getThirdPartyUrl() {
        return thirdPartyUrl;
    }

    public void setThirdPartyUrl(String thirdPartyUrl) {
        this.thirdPartyUrl = thirdPartyUrl;
    }

    public ServiceDetail getServiceDetail() {
        return serviceDetail;
    }

    public void setServiceDetail(ServiceDetail serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    public String getItemTag() {
        // Lazy fill that runs only while the tag is null or empty. A non-empty value from
        // setItemTag is returned unchanged and takes precedence over the derived one.
        if (TextUtils.isEmpty(itemTag)){
            TypeContent content = getTypeContent();
            // News, video, audio and ad content get a fixed tag instead of their type label. Any
            // other type uses content.label(), so getTypeContent must not return null when this
            // branch is reached.
            if (content == TypeContent.NEWS) {
                itemTag = "";
            } else if (content == TypeContent.VIDEO) {
                itemTag = "";
            } else if (content == TypeContent.AUDIO) {
                itemTag = "";
            } else if (content == TypeContent.AD) {
                itemTag = "";
            } else {
                itemTag = content.label();
            }
        }
        return itemTag;
    }

    public void setItemTag(String itemTag) {
        this.itemTag = itemTag;
    }

    public boolean isHaseMore() {
        return isHaseMore;
    }

    public void setHaseMore(boolean haseMore) {
        isHaseMore = haseMore;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    /**
     * Kept as an int flag rather than a boolean; this bean does not interpret its value.
     */
    public int getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(int isVideo) {
        this.isVideo = isVideo;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int viewCount) {
        this.playCount = viewCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getStickStatus() {
        return stickStatus;
    }

    public void setStickStatus(int stickStatus) {
        this.stickStatus = stickStatus;
    }
}
