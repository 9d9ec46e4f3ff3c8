/*
 * Holds the full record of one activity: name, subject, description and detail text, start and end
 * time, address with latitude and longitude, status, form, and the flags for applying, signing up
 * and voting. Related objects hang off it as lists of sponsor links, ad videos, backers and
 * organizers, plus a single HuodongVote. Several integer raffle ids (raffleId, applyRaffleId,
 * signUpRaffleId, relatedSignedRaffleId) sit beside raffleForm, applyRaffleTimes and voteTimes.
 * Each field has exactly one setter, and the class has no other code.
 */
package com.ralralia.zhoukou.bean;

import com.ralralia.zhoukou.ui.huodong.bean.AdVideoItem;
import com.ralralia.zhoukou.ui.huodong.bean.BackerItem;
import com.ralralia.zhoukou.ui.huodong.bean.HuodongVote;
import com.ralralia.zhoukou.ui.huodong.bean.Organizers;

import java.util.List;

public class HuodongDetail {

    private String activityDetail;
    private String activityName;
    private String address;
    private int applyCount;
    private int applyFormType;
    private int applyRaffleId;
    private int applyRaffleTimes;
    private String description;
    private String endTime;
    private String form;
    private int id;
    private boolean isApplyValid;
    private boolean isLiveSignUp;
    /**
     * Stored as an int while the other is-prefixed fields here are booleans, so its setter takes a
     * number; multiselectNumber next to it is a separate count.
     */
    private int isMultiselect;
    private boolean isNeedApply;
    private boolean isSupportSignUp;
    private boolean isVoteValid;
    /**
     * Latitude and longitude are doubles with no range check, so any value the setters receive is
     * kept, and both stay 0.0 when never set.
     */
    private double latitude;
    /**
     * Kept as a String, unlike the int id of the activity itself.
     */
    private String liveRoomId;
    private double longitude;
    private int multiselectNumber;
    private String pictureUrl;
    private int raffleForm;
    private int raffleId;
    private int relatedSignedRaffleId;
    private String shareUrl;
    private int signUpRaffleId;
    private List<SponsorUrlListItem> sponsorUrlList;
    private String startTime;
    /**
     * A String here, while Content keeps its status as an int.
     */
    private String status;
    private String subject;
    private int voteTimes;
    private List<AdVideoItem> adVideo;
    private List<BackerItem> backers;
    private List<Organizers> organizers;
    /**
     * A single vote object, whereas backers, organizers and ad videos come as lists.
     */
    private HuodongVote vote;

    public void setAdVideo(List<AdVideoItem> adVideo) {
        this.adVideo = adVideo;
    }

    public void setBackers(List<BackerItem> backers) {
        this.backers = backers;
    }

    public void setOrganizers(List<Organizers> organizers) {
        this.organizers = organizers;
    }

    public void setVote(HuodongVote vote) {
        this.vote = vote;
    }

    public void setActivityDetail(String activityDetail) {
        this.activityDetail = activityDetail;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyCount(int applyCount) {
        this.applyCount = applyCount;
    }

    public void setApplyFormType(int applyFormType) {
        this.applyFormType = applyFormType;
    }

    public void setApplyRaffleId(int applyRaffleId) {
        this.applyRaffleId = applyRaffleId;
    }

    public void setApplyRaffleTimes(int applyRaffleTimes) {
        this.applyRaffleTimes = applyRaffleTimes;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsApplyValid(boolean isApplyValid) {
        this.isApplyValid = isApplyValid;
    }

    public void setIsLiveSignUp(boolean isLiveSignUp) {
        this.isLiveSignUp = isLiveSignUp;
    }

    public void setIsMultiselect(int isMultiselect) {
        this.isMultiselect = isMultiselect;
    }

    public void setIsNeedApply(boolean isNeedApply) {
        this.isNeedApply = isNeedApply;
    }

    public void setIsSupportSignUp(boolean isSupportSignUp) {
        this.isSupportSignUp = isSupportSignUp;
    }

    public void setIsVoteValid(boolean isVoteValid) {
        this.isVoteValid = isVoteValid;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLiveRoomId(String liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMultiselectNumber(int multiselectNumber) {
        this.multiselectNumber = multiselectNumber;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setRaffleForm(int raffleForm) {
        this.raffleForm = raffleForm;
    }

    public void setRaffleId(int raffleId) {
        this.raffleId = raffleId;
    }

    public void setRelatedSignedRaffleId(int relatedSignedRaffleId) {
        this.relatedSignedRaffleId = relatedSignedRaffleId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSignUpRaffleId(int signUpRaffleId) {
        this.signUpRaffleId = signUpRaffleId;
    }

    public void setSponsorUrlList(List<SponsorUrlListItem> sponsorUrlList) {
        this.sponsorUrlList = sponsorUrlList;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setVoteTimes(int voteTimes) {
        this.voteTimes = voteTimes;
    }
}
