/*
 * Holds one content record (article, activity, vote, live room and the like) in a Serializable
 * bean whose fields are filled through setters, with nested lists of images, ads, comments and
 * further Content items. The content type is stored as a TypeContent, and the derived accessors
 * all read it: getContentType turns it back into a number, getRealId picks between contentId and
 * id, and toTop builds a like record from both. setIconType and setIconTypeWhite use it to show or
 * hide a label view. getCommentById and getRelatedContentById scan topComments and relatedContents
 * by id, while getImgUrlBig and getAd take the first element of their lists.
 */
package com.ralralia.zhoukou.bean;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.ralralia.zhoukou.ui.liveroom.bean.CameraPositionContent;
import com.ralralia.zhoukou.ui.liveroom.bean.Flower;
import com.ralralia.zhoukou.ui.liveroom.bean.Reward;
import com.tj.tjbase.bean.Top;
import com.tj.tjbase.bean.TypeContent;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable; classifyContents, relatedContents and mBackersList hold further Content
 * objects, and each Image may hold one too, so serializing one Content walks that whole nested
 * graph.
 */
public class Content implements Serializable {

    /**
     * Only the first entry is handed out, by getAd, and there a null list and an empty one both
     * yield null.
     */
    private List<Ad> ads;
    private int anwserNum;
    private String award;
    private String awardName;
    private int awardNum;
    private String awardRule;
    private int awardType;
    private String awardid;
    private String backerName;
    private int backerResourceId;
    private String backerThumbnail;
    private String backerURL;
    private int backgroundMusicId;
    private String barrageServerUrl;
    private int bindRaffleForm;
    private int bindRaffleId;
    private String city;
    private List<Content> classifyContents;
    private String code;
    private boolean collect;
    private int commentCount;
    /**
     * Returned by getRealId instead of id when the type's isUseRealId() is true.
     */
    private int contentId;
    private int countId;
    private String dataPath;
    private int dataResourceid;
    private String description;
    private String details;
    private int drawMingrade;
    private String duration;
    private String endDate;
    private String endTime;
    private String fillingJson;
    private String fillingTitle;
    private String focusPicUrl;
    private int focusPictureId;
    private int fromFlag;
    /**
     * The default key for getRealId, and the value getRelatedContentById matches on in each
     * related item.
     */
    private int id;
    /**
     * getImgUrlBig uses the first image's big URL whenever this list has at least one entry.
     */
    private List<Image> images;
    private int imgCount;
    /**
     * Returned by getImgUrl and getShareImg, and by getImgUrlBig when images is null or empty.
     */
    private String imgUrl;
    private String introduction;
    private int involvementNumber;
    private boolean isAllowComment;
    private boolean isAnswer;
    private int isDepartment;
    private boolean isDraw;
    private boolean isDrawRaffle;
    private boolean isGrade;
    private boolean isHasTopView;
    private boolean isMemberInfo;
    private int isMemberName;
    private int isMemberPhone;
    private boolean isMultiagent;
    private int isOrganization;
    private int isOrganizationCode;
    private boolean isSubmitDraw;
    private boolean isdefult;
    private String linkUrl;
    private int lottery_type;
    private String mainbodyName;
    private int maxWordcount;
    private int minWordcount;
    private int mostOptions;
    private String nodeCode;
    private int nodeUserId;
    private int partCount;
    private int participantsNumber;
    private String payType;
    private int playCount;
    private int points;
    private String publishTime;
    private String questChar;
    private int questionAnswerId;
    private int questionnaireId;
    private int raffleForm;
    private int raffleId;
    private int raffleType;
    /**
     * Searched by getRelatedContentById, comparing each element's id.
     */
    private List<Content> relatedContents;
    private int relatedGradeDrawid;
    private int relatedRaffleChance;
    private int relatedRaffleId;
    private int relatedSubmitDrawid;
    private String relatedVideoPlayUrl;
    private int relatedVoteId;
    private int relatedVoteRaffleId;
    private String replayUrl;
    private int resourceId;
    private String resourceUrl;
    private int result;
    private String rootJson;
    private int score;
    private List<Segment> segments;
    private SelfMediaFre selfMediaFre;
    private String shareUrl;
    private String singleStyle;
    private String source;
    private String startDate;
    private String startTime;
    private int status;
    /**
     * Also returned by getShareSubTitle.
     */
    private String subtitle;
    private String summary;
    private boolean supportBarrage;
    private boolean supportCustom;
    private boolean supportDonation;
    private boolean supportFlowers;
    private boolean supportPicture;
    private int surplusTimes;
    private Survey survey;
    private TemplateStyle templateStyle;
    private String text;
    /**
     * Also returned by getShareTitle.
     */
    private String title;
    /**
     * Searched in order by getCommentById, so when two comments share an id the earlier one is
     * returned.
     */
    private List<Comment> topComments;
    /**
     * Passed as the count when toTop builds a like record.
     */
    private int topCount;
    /**
     * Written only by setType; getContentType reads typeContent instead, so after setContentType
     * or setTypeContent this field keeps its earlier value.
     */
    private int type;
    /**
     * The one type value the derived accessors read: getContentType, getRealId, toTop and the
     * label methods all go through it. A null here means type 0, the plain id and a hidden label.
     */
    private TypeContent typeContent;
    private List<Content> mBackersList;
    // 直播间：打赏金额、可送的花、各机位的流
    private List<Reward> donationOption;
    private List<Flower> flowersOption;
    private List<CameraPositionContent> playStreamInfo;

    public void setDonationOption(List<Reward> donationOption) {
        this.donationOption = donationOption;
    }

    public void setFlowersOption(List<Flower> flowersOption) {
        this.flowersOption = flowersOption;
    }

    public void setPlayStreamInfo(List<CameraPositionContent> playStreamInfo) {
        this.playStreamInfo = playStreamInfo;
    }

    public void setAds(List<Ad> ads) {
        this.ads = ads;
    }

    public void setAnwserNum(int anwserNum) {
        this.anwserNum = anwserNum;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardNum(int awardNum) {
        this.awardNum = awardNum;
    }

    public void setAwardRule(String awardRule) {
        this.awardRule = awardRule;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public void setAwardid(String awardid) {
        this.awardid = awardid;
    }

    public void setBackerName(String backerName) {
        this.backerName = backerName;
    }

    public void setBackerResourceId(int backerResourceId) {
        this.backerResourceId = backerResourceId;
    }

    public void setBackerThumbnail(String backerThumbnail) {
        this.backerThumbnail = backerThumbnail;
    }

    public void setBackerURL(String backerURL) {
        this.backerURL = backerURL;
    }

    public void setBackgroundMusicId(int backgroundMusicId) {
        this.backgroundMusicId = backgroundMusicId;
    }

    public void setBarrageServerUrl(String barrageServerUrl) {
        this.barrageServerUrl = barrageServerUrl;
    }

    public void setBindRaffleForm(int bindRaffleForm) {
        this.bindRaffleForm = bindRaffleForm;
    }

    public void setBindRaffleId(int bindRaffleId) {
        this.bindRaffleId = bindRaffleId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClassifyContents(List<Content> classifyContents) {
        this.classifyContents = classifyContents;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    /**
     * Pairs with setCountId; both use the countId field.
     */
    public int getCountID() {
        return countId;
    }

    public void setCountId(int countId) {
        this.countId = countId;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public void setDataResourceid(int dataResourceid) {
        this.dataResourceid = dataResourceid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDrawMingrade(int drawMingrade) {
        this.drawMingrade = drawMingrade;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFillingJson(String fillingJson) {
        this.fillingJson = fillingJson;
    }

    public void setFillingTitle(String fillingTitle) {
        this.fillingTitle = fillingTitle;
    }

    public void setFocusPicUrl(String focusPicUrl) {
        this.focusPicUrl = focusPicUrl;
    }

    public void setFocusPictureId(int focusPictureId) {
        this.focusPictureId = focusPictureId;
    }

    public int getFromFlag() {
        return fromFlag;
    }

    public void setFromFlag(int fromFlag) {
        this.fromFlag = fromFlag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * The share image is the same imgUrl as getImgUrl, not the first image's big picture that
     * getImgUrlBig gives.
     */
    public String getShareImg() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setInvolvementNumber(int involvementNumber) {
        this.involvementNumber = involvementNumber;
    }

    public boolean isAllowComment() {
        return isAllowComment;
    }

    public void setIsAllowComment(boolean isAllowComment) {
        this.isAllowComment = isAllowComment;
    }

    public void setIsAnswer(boolean isAnswer) {
        this.isAnswer = isAnswer;
    }

    public void setIsDepartment(int isDepartment) {
        this.isDepartment = isDepartment;
    }

    public void setIsDraw(boolean isDraw) {
        this.isDraw = isDraw;
    }

    public void setIsDrawRaffle(boolean isDrawRaffle) {
        this.isDrawRaffle = isDrawRaffle;
    }

    public void setIsGrade(boolean isGrade) {
        this.isGrade = isGrade;
    }

    public void setIsHasTopView(boolean isHasTopView) {
        this.isHasTopView = isHasTopView;
    }

    public void setIsMemberInfo(boolean isMemberInfo) {
        this.isMemberInfo = isMemberInfo;
    }

    public void setIsMemberName(int isMemberName) {
        this.isMemberName = isMemberName;
    }

    public void setIsMemberPhone(int isMemberPhone) {
        this.isMemberPhone = isMemberPhone;
    }

    public void setIsMultiagent(boolean isMultiagent) {
        this.isMultiagent = isMultiagent;
    }

    public void setIsOrganization(int isOrganization) {
        this.isOrganization = isOrganization;
    }

    public void setIsOrganizationCode(int isOrganizationCode) {
        this.isOrganizationCode = isOrganizationCode;
    }

    public void setIsSubmitDraw(boolean isSubmitDraw) {
        this.isSubmitDraw = isSubmitDraw;
    }

    public void setIsdefult(boolean isdefult) {
        this.isdefult = isdefult;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLottery_type(int lottery_type) {
        this.lottery_type = lottery_type;
    }

    public void setMainbodyName(String mainbodyName) {
        this.mainbodyName = mainbodyName;
    }

    public void setMaxWordcount(int maxWordcount) {
        this.maxWordcount = maxWordcount;
    }

    public void setMinWordcount(int minWordcount) {
        this.minWordcount = minWordcount;
    }

    public void setMostOptions(int mostOptions) {
        this.mostOptions = mostOptions;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public void setNodeUserId(int nodeUserId) {
        this.nodeUserId = nodeUserId;
    }

    public void setPartCount(int partCount) {
        this.partCount = partCount;
    }

    public void setParticipantsNumber(int participantsNumber) {
        this.participantsNumber = participantsNumber;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getPlayCount() {
        return playCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setQuestChar(String questChar) {
        this.questChar = questChar;
    }

    public void setQuestionAnswerId(int questionAnswerId) {
        this.questionAnswerId = questionAnswerId;
    }

    public void setQuestionnaireId(int questionnaireId) {
        this.questionnaireId = questionnaireId;
    }

    public void setRaffleForm(int raffleForm) {
        this.raffleForm = raffleForm;
    }

    public void setRaffleId(int raffleId) {
        this.raffleId = raffleId;
    }

    public void setRaffleType(int raffleType) {
        this.raffleType = raffleType;
    }

    public void setRelatedContents(List<Content> relatedContents) {
        this.relatedContents = relatedContents;
    }

    public void setRelatedGradeDrawid(int relatedGradeDrawid) {
        this.relatedGradeDrawid = relatedGradeDrawid;
    }

    public void setRelatedRaffleChance(int relatedRaffleChance) {
        this.relatedRaffleChance = relatedRaffleChance;
    }

    public void setRelatedRaffleId(int relatedRaffleId) {
        this.relatedRaffleId = relatedRaffleId;
    }

    public void setRelatedSubmitDrawid(int relatedSubmitDrawid) {
        this.relatedSubmitDrawid = relatedSubmitDrawid;
    }

    public void setRelatedVideoPlayUrl(String relatedVideoPlayUrl) {
        this.relatedVideoPlayUrl = relatedVideoPlayUrl;
    }

    public void setRelatedVoteId(int relatedVoteId) {
        this.relatedVoteId = relatedVoteId;
    }

    public void setRelatedVoteRaffleId(int relatedVoteRaffleId) {
        this.relatedVoteRaffleId = relatedVoteRaffleId;
    }

    public void setReplayUrl(String replayUrl) {
        this.replayUrl = replayUrl;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getRootJson() {
        return rootJson;
    }

    public void setRootJson(String rootJson) {
        this.rootJson = rootJson;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
    }

    public SelfMediaFre getSelfMediaFre() {
        return selfMediaFre;
    }

    public void setSelfMediaFre(SelfMediaFre selfMediaFre) {
        this.selfMediaFre = selfMediaFre;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSingleStyle(String singleStyle) {
        this.singleStyle = singleStyle;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * The share subtitle is simply the subtitle field.
     */
    public String getShareSubTitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setSupportBarrage(boolean supportBarrage) {
        this.supportBarrage = supportBarrage;
    }

    public void setSupportCustom(boolean supportCustom) {
        this.supportCustom = supportCustom;
    }

    public void setSupportDonation(boolean supportDonation) {
        this.supportDonation = supportDonation;
    }

    public void setSupportFlowers(boolean supportFlowers) {
        this.supportFlowers = supportFlowers;
    }

    public void setSupportPicture(boolean supportPicture) {
        this.supportPicture = supportPicture;
    }

    public void setSurplusTimes(int surplusTimes) {
        this.surplusTimes = surplusTimes;
    }

    public void setSurvey(Survey survey) {
        this.survey = survey;
    }

    public void setTemplateStyle(TemplateStyle templateStyle) {
        this.templateStyle = templateStyle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The share title is simply the title field.
     */
    public String getShareTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopComments(List<Comment> topComments) {
        this.topComments = topComments;
    }

    public int getTopCount() {
        return topCount;
    }

    public void setTopCount(int topCount) {
        this.topCount = topCount;
    }

    /**
     * The parsers that read a content type into "type" (outer links, recommendations, links from
     * the article page) set the TypeContent with it, so the content opens by its type.
     */
    public void setType(int type) {
        // The raw number is kept as given, and typeContent is recomputed from it on every call,
        // replacing any value set earlier by setTypeContent or setContentType.
        this.type = type;
        this.typeContent = TypeContent.valueOf(type);
    }

    public TypeContent getTypeContent() {
        return typeContent;
    }

    /**
     * Leaves the type field untouched; only typeContent changes, and with it getContentType,
     * getRealId and the label.
     */
    public void setTypeContent(TypeContent typeContent) {
        this.typeContent = typeContent;
    }

    public void setmBackersList(List<Content> mBackersList) {
        this.mBackersList = mBackersList;
    }

    /**
     * The content type is kept once, as TypeContent; the number form reads and writes the same
     * value.
     */
    public int getContentType() {
        // Example: a typeContent whose value() is 3 gives 3; a null typeContent, before any type
        // has been set, gives 0 rather than throwing.
        return typeContent == null ? 0 : typeContent.value();
    }

    /**
     * Unlike setType this writes only typeContent, so a later getContentType returns the new
     * typeContent's value() while the type field keeps whatever it held.
     */
    public void setContentType(int contentType) {
        this.typeContent = TypeContent.valueOf(contentType);
    }

    /**
     * The id that comment, collection and report requests name: contentId for the types that
     * keep their own record (activities, votes, live rooms …), id otherwise.
     */
    public int getRealId() {
        // Example: with id 12 and contentId 57, a type whose isUseRealId() is true yields 57; any
        // other type, or a null typeContent, yields 12.
        return typeContent != null && typeContent.isUseRealId() ? contentId : id;
    }

    /**
     * The big picture of the first image, or imgUrl when there is no image list.
     */
    public String getImgUrlBig() {
        // Checks both null and empty, so the get(0) below cannot throw on an absent or empty list.
        if (images != null && !images.isEmpty()) {
            // The first image's big URL is returned as it is, even when it is null; imgUrl is only
            // the fallback for a missing or empty list.
            return images.get(0).getImgUrlBig();
        }
        return imgUrl;
    }

    /**
     * The like record of this content, keyed by its real id.
     */
    public Top toTop() {
        // Passes getContentType(), the real id as a string, topCount and Top.NORMAL to the Top
        // constructor; e.g. type 3, realId 57 and topCount 8 give Top(3, "57", 8, Top.NORMAL).
        // With no type set, 0 and the plain id are passed.
        return new Top(getContentType(), String.valueOf(getRealId()), topCount, Top.NORMAL);
    }

    /**
     * The article's ad: the first of its ads, or null.
     */
    public Ad getAd() {
        // Returns ads.get(0) only for a list with at least one element; a null or empty list
        // returns null.
        return ads == null || ads.isEmpty() ? null : ads.get(0);
    }

    /**
     * Scans topComments in order and returns the first comment whose getId() equals commentId; a
     * null list or no match gives null.
     */
    public Comment getCommentById(String commentId) {
        if (topComments != null) {
            for (Comment comment : topComments) {
                if (comment.getId().equals(commentId)) {
                    return comment;
                }
            }
        }
        return null;
    }

    /**
     * Linear search over relatedContents returning the first element whose id equals relatedId, or
     * null. relatedId is unboxed at the comparison, so a null argument throws NullPointerException
     * once the list has an element, while a null or empty list returns null first.
     */
    public Content getRelatedContentById(Integer relatedId) {
        if (relatedContents != null) {
            for (Content related : relatedContents) {
                // The int from getId and the Integer argument are compared as numbers after
                // unboxing, e.g. id 12 matches any Integer holding 12.
                if (related.getId() == relatedId) {
                    return related;
                }
            }
        }
        return null;
    }

    /**
     * Shows the type label in the given view, or hides it for the types that carry none (news,
     * video, audio, ads).
     */
    public void setIconType(TextView icon) {
        // showIcon runs first and sets visibility, text and background; the colour is applied only
        // when it returned true, which guarantees typeContent is non-null here.
        if (showIcon(icon)) {
            // The colour comes from the type's own colour resource, so each visible type draws its
            // label in the colour its TypeContent names.
            icon.setTextColor(icon.getResources().getColor(typeContent.getColorResId()));
        }
    }

    /**
     * As setIconType, in white for a label over a picture.
     */
    public void setIconTypeWhite(TextView icon) {
        // Same visibility, text and background as setIconType; only the text colour differs, fixed
        // to white.
        if (showIcon(icon)) {
            icon.setTextColor(Color.WHITE);
        }
    }

    /**
     * Shared first step of both label methods: hides the view and returns false for a missing type
     * or a type without a label, otherwise shows it with the type's label and background and
     * returns true.
     */
    private boolean showIcon(TextView icon) {
        if (typeContent == null || typeContent == TypeContent.NEWS || typeContent == TypeContent.VIDEO
                || typeContent == TypeContent.AUDIO || typeContent == TypeContent.AD) {
            // GONE rather than INVISIBLE, so a hidden label takes no space in the layout.
            icon.setVisibility(View.GONE);
            return false;
        }
        // Set back to VISIBLE on every call, since the same view may have been hidden by an
        // earlier call for another content.
        icon.setVisibility(View.VISIBLE);
        icon.setText(typeContent.label());
        icon.setBackgroundResource(typeContent.getIconResId());
        return true;
    }
}
