/*
 * Holds one submitted entry: its id, the submitting member's id, the like count topTimes, title,
 * profile text, apply time, the member's nickname and profile, and the list of custom fields. Each
 * field is set through its own setter. The custom list holds CustomeItem entries whose value shape
 * depends on each entry's custom type.
 */
package com.ralralia.zhoukou.ui.huodong.bean;

import java.util.List;

/**
 * 一件报名作品的详情
 */
public class ContentDetailBean {

    private int id;
    private int memberId;
    private int topTimes;
    private String title;
    private String profile;
    private String applyTime;
    private String memberNickName;
    private String memberProfile;
    private List<CustomeItem> custom;

    public void setId(int id) {
        this.id = id;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setTopTimes(int topTimes) {
        this.topTimes = topTimes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public void setMemberProfile(String memberProfile) {
        this.memberProfile = memberProfile;
    }

    public void setCustom(List<CustomeItem> custom) {
        this.custom = custom;
    }
}
