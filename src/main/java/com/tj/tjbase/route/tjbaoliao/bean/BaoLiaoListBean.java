/*
 * Read-only Gson model of one reported item: text, poster, time and place, status, pictures,
 * optional video, counts, inline comments, reply text and the replying media account. Getters
 * return the stored fields directly, including the lists, so callers share the same list objects.
 */
package com.tj.tjbase.route.tjbaoliao.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 问政列表的一项（由 Gson 从 discloseMaterialData 解析）
 */
public class BaoLiaoListBean implements Serializable {

    /**
     * Keys missing from the JSON leave numbers at 0, booleans false, and objects and lists null.
     * Callers must null-check pictureUrlList, streamInfo, commentArr and selfMediaFre.
     */
    private int id;
    private String title;
    private String description;
    private String memberId;
    private String memberNickname;
    private String memberResourceUrl;
    private String publishTime;
    private String address;
    private int status;
    private List<BLPicBean> pictureUrlList;
    /**
     * The getter is named isIsExistStream. Gson reads the value into the field, not through the
     * getter, so the getter's name has no effect on parsing.
     */
    private boolean isExistStream;
    private BLVideoBean streamInfo;
    private int commentCount;
    private int topCount;
    /**
     * Every nested type here implements Serializable, which Java serialization of this bean needs.
     * A new field of a non-serializable type would make serialization throw
     * NotSerializableException.
     */
    private ArrayList<CommentArrBean> commentArr;
    private String replyContent;
    private SelfMediaFreClass selfMediaFre;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberNickname() {
        return memberNickname;
    }

    public String getMemberResourceUrl() {
        return memberResourceUrl;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getAddress() {
        return address;
    }

    public int getStatus() {
        return status;
    }

    public List<BLPicBean> getPictureUrlList() {
        return pictureUrlList;
    }

    public boolean isIsExistStream() {
        return isExistStream;
    }

    public BLVideoBean getStreamInfo() {
        return streamInfo;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getTopCount() {
        return topCount;
    }

    public ArrayList<CommentArrBean> getCommentArr() {
        return commentArr;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public SelfMediaFreClass getSelfMediaFre() {
        return selfMediaFre;
    }

    /**
     * 回复该问政的媒体号；selfMediaFre 为 false 时是管理员回复
     */
    public static class SelfMediaFreClass implements Serializable {

        private boolean selfMediaFre;
        private String logoUrl;
        private String selfMediaFreChannelName;

        public boolean isSelfMediaFre() {
            return selfMediaFre;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getSelfMediaFreChannelName() {
            return selfMediaFreChannelName;
        }
    }
}
