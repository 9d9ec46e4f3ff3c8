package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.ui.video.bean.TagVideoBean;
import com.ralralia.zhoukou.ui.video.bean.TagVideoContentBean;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.ServiceUserDetail;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowActivityBean;
import com.tj.tjbase.rainbow.bean.RainbowAdBean;
import com.tj.tjbase.rainbow.bean.RainbowAudioBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.rainbow.bean.RainbowServicesBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Turns server JSON strings into lists of rainbow beans for display. Both methods always return a
 * non-null list. A JSONException stops parsing and returns only the entries completed before it.
 */
public class JsonParser {

    /**
     * Parses a column's contentList into cards. Only items whose contentType equals NEWS or VIDEO
     * are kept. Every other type is skipped, so the result can be shorter than contentList.
     */
    public static List<RainbowBean> getColumnRainbowDataFlyCard(String rtStr) {
        List<RainbowBean> list = new ArrayList<>();
        // Null or empty input returns the empty list without parsing.
        if (TextUtils.isEmpty(rtStr)) {
            return list;
        }
        // A JSONException leaves the loop. Items already added stay in the returned list, while
        // the failing item and all items after it are dropped.
        try {
            JSONObject data = filterData(rtStr);
            JSONArray contentList = data.getJSONArray("contentList");
            if (isEmptyJSONArray(contentList)) {
                return list;
            }
            for (int i = 0; i < contentList.length(); i++) {
                RainbowBean rainbowBean;
                JSONObject item = contentList.getJSONObject(i);
                int contentType = item.getInt("contentType");
                if (contentType == TypeContent.NEWS.value() || contentType == TypeContent.VIDEO.value()) {
                    int id = item.getInt("id");
                    int contentId = item.getInt("contentId");
                    String title = item.getString("title");
                    String publistTime = item.getString("publishTime");
                    String startTime = item.getString("startTime");
                    String endTime = item.getString("endTime");
                    int status = item.getInt("status");
                    // A missing commentCount counts as 0. It is stored as text, so 12 becomes
                    // "12".
                    int commentCount = item.getInt("commentCount", 0);
                    String style = item.getString("style");
                    String source = item.getString("source");
                    int stickStatus = item.getInt("stickStatus");
                    item.getInt("sourceType");
                    String shareUrl;
                    // The link may arrive under "shareUrl" or "shareUlr". When both are present,
                    // "shareUrl" wins.
                    if (item.has("shareUrl")) {
                        shareUrl = item.getString("shareUrl");
                    } else {
                        shareUrl = item.getString("shareUlr");
                    }
                    // Optional fields default to 0 or "", so the bean gets a value even when the
                    // key is absent.
                    int liveType = 0;
                    if (item.has("liveRoomType")) {
                        liveType = item.getInt("liveRoomType");
                    }
                    String thirdPartyUrl = "";
                    if (item.has("thirdPartyUrl")) {
                        thirdPartyUrl = item.getString("thirdPartyUrl");
                    }
                    int isVideo = 0;
                    if (item.has("isVideo")) {
                        isVideo = item.getInt("isVideo");
                    }
                    int playCount = 0;
                    if (item.has("playCount")) {
                        playCount = item.getInt("playCount");
                    }
                    String summary = "";
                    if (item.has("summary")) {
                        summary = item.getString("summary");
                    }

                    // The factory picks the concrete bean class. The instanceof blocks below fill
                    // fields that only that class has.
                    rainbowBean = RainbowContentTypeFactory.getRainbowBean(id, contentId, contentType, 0, style);

                    rainbowBean.setTitle(title);
                    rainbowBean.setTime(publistTime);
                    rainbowBean.setSource(source);
                    rainbowBean.setStickStatus(stickStatus);

                    rainbowBean.setCommentNum(commentCount + "");
                    rainbowBean.setPlayCount(playCount);
                    rainbowBean.setSummary(summary);
                    // An empty share link is not set, so the bean keeps its own default.
                    if (!TextUtils.isEmpty(shareUrl)) {
                        rainbowBean.setShareUlr(shareUrl);
                    }
                    rainbowBean.setLiveRoomType(liveType);
                    rainbowBean.setThirdPartyUrl(thirdPartyUrl);
                    rainbowBean.setIsSpecialVideo(isVideo);

                    JSONArray imgList = item.getJSONArray("imgList");
                    List<String> imgUrls = new ArrayList<>();
                    // Adds one entry per image, in order, so imgUrls keeps the same length and
                    // indexes as imgList. An empty url falls back to bigUrl, then to "".
                    if (!isEmptyJSONArray(imgList)) {
                        for (int j = 0; j < imgList.length(); j++) {
                            JSONObject img = imgList.getJSONObject(j);
                            String url = img.getString("url");
                            String bigUrl = img.getString("bigUrl");
                            if (TextUtils.isEmpty(url)) {
                                if (TextUtils.isEmpty(bigUrl)) {
                                    url = "";
                                } else {
                                    url = bigUrl;
                                }
                            }
                            imgUrls.add(url);
                        }
                    } else {
                        // With no image array, the single top-level imgUrl becomes a one-element
                        // list.
                        imgUrls.add(item.getString("imgUrl"));
                    }

                    rainbowBean.setImgList(imgUrls);

                    // These type checks are separate ifs, not else-if. A bean that is an instance
                    // of several of these classes gets every matching block.
                    if (rainbowBean instanceof RainbowVideoBean) {
                        ((RainbowVideoBean) rainbowBean).setDuration(item.getString("duration"));
                        JSONObject playInfo = item.getJSONObject("playInfo");
                        // Without a playUrl, the play URL is set to "" and the video size is not
                        // read, so the vertical flag keeps the bean default.
                        if (playInfo != null && !TextUtils.isEmpty(playInfo.getString("playUrl"))) {
                            ((RainbowVideoBean) rainbowBean).setPlayUrl(playInfo.getString("playUrl"));
                            int videoWidth = playInfo.getInt("videoWidth");
                            int videoHeight = playInfo.getInt("videoHeight");
                            // Only strictly taller videos count as vertical. 720x1280 sets the
                            // flag, but 1280x720 and 720x720 do not. The flag is never reset to
                            // false here.
                            if (videoHeight > videoWidth) {
                                rainbowBean.setVerticalVideo(true);
                            }
                        } else {
                            ((RainbowVideoBean) rainbowBean).setPlayUrl("");
                        }
                    }
                    if (rainbowBean instanceof RainbowAudioBean) {
                        ((RainbowAudioBean) rainbowBean).setDuration(item.getString("duration"));
                    }
                    if (rainbowBean instanceof RainbowLiveBean) {
                        ((RainbowLiveBean) rainbowBean).setState("" + status);
                        ((RainbowLiveBean) rainbowBean).setStartTime(startTime);
                        ((RainbowLiveBean) rainbowBean).setEndTime(endTime);
                        // A missing participantsNumber shows as "0".
                        int participant = item.getInt("participantsNumber", 0);
                        ((RainbowLiveBean) rainbowBean).setJoinNum("" + participant);
                    }
                    if (rainbowBean instanceof RainbowActivityBean) {
                        ((RainbowActivityBean) rainbowBean).setState("" + status);
                        ((RainbowActivityBean) rainbowBean).setStartTime(startTime);
                        ((RainbowActivityBean) rainbowBean).setEndTime(endTime);
                    }
                    if (rainbowBean instanceof RainbowVoteBean) {
                        ((RainbowVoteBean) rainbowBean).setState("" + status);
                        ((RainbowVoteBean) rainbowBean).setStartTime(startTime);
                        ((RainbowVoteBean) rainbowBean).setEndTime(endTime);
                        int participant = item.getInt("participantsNumber", 0);
                        ((RainbowVoteBean) rainbowBean).setJoinNum("" + participant);
                    }
                    if (rainbowBean instanceof RainbowQueationnaireBean) {
                        ((RainbowQueationnaireBean) rainbowBean).setState("" + status);
                        ((RainbowQueationnaireBean) rainbowBean).setStartTime(startTime);
                        ((RainbowQueationnaireBean) rainbowBean).setEndTime(endTime);
                        ((RainbowQueationnaireBean) rainbowBean).setHasPrize(item.getBoolean("isRelatedDrawRaffle", false));
                    }
                    if (rainbowBean instanceof RainbowAdBean) {
                    }

                    // Service cards carry a ServiceDetail. Each absent key becomes "" or 0, so a
                    // missing key does not stop the parse.
                    if (rainbowBean instanceof RainbowServicesBean) {
                        ServiceDetail serviceDetail = new ServiceDetail();
                        String url = item.has("url") ? item.getString("url") : "";
                        String originalContentType = item.has("serviceContentType") ? item.getString("serviceContentType") : "";
                        int originalContentId = item.has("serviceContentId") ? item.getInt("serviceContentId") : 0;
                        int oriContentId = item.has("originalContentId") ? item.getInt("originalContentId") : 0;
                        String categoryType = item.has("categoryType") ? item.getString("categoryType") : "";
                        String channelIds = item.has("channelIds") ? item.getString("channelIds") : "";
                        String customCode = item.has("customCode") ? item.getString("customCode") : "";
                        String enctype = item.has("enctype") ? item.getString("enctype") : "";
                        String weixinAppletGhid = item.has("weixinAppletGhid") ? item.getString("weixinAppletGhid") : "";
                        String aliAppletUrl = item.has("aliAppletUrl") ? item.getString("aliAppletUrl") : "";
                        JSONObject userParams = item.getJSONObject("urlMemberParam");
                        // A ServiceUserDetail is always attached to the detail. Its fields are
                        // left unset when urlMemberParam is null.
                        ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
                        if (userParams != null) {
                            String userId = item.has("userId") ? item.getString("userId") : "";
                            String userName = item.has("userName") ? item.getString("userName") : "";
                            String mobile = item.has("mobile") ? item.getString("mobile") : "";
                            serviceUserDetail.setUserId(userId);
                            serviceUserDetail.setUserName(userName);
                            serviceUserDetail.setMobile(mobile);
                        }

                        JSONArray serviceImgList = item.getJSONArray("imgList");
                        List<String> imgServiceUrls = new ArrayList<>();
                        // Thumbnails keep their positions: an image without listThumbnail adds ""
                        // instead of being skipped. An empty imgList still sets an empty list.
                        if (!isEmptyJSONArray(serviceImgList)) {
                            for (int j = 0; j < serviceImgList.length(); j++) {
                                JSONObject img = serviceImgList.getJSONObject(j);
                                String listthumbnail = img.has("listThumbnail") ? img.getString("listThumbnail") : "";
                                imgServiceUrls.add(listthumbnail);
                            }
                        }
                        ((RainbowServicesBean) rainbowBean).setImgServiceList(imgServiceUrls);

                        serviceDetail.setUrl(url);
                        serviceDetail.setUrlMemberParam(serviceUserDetail);
                        serviceDetail.setContentType(originalContentType);
                        serviceDetail.setContentId(originalContentId);
                        serviceDetail.setOriginalContentId(oriContentId);
                        serviceDetail.setCategoryType(categoryType);
                        serviceDetail.setChannelIds(channelIds);
                        serviceDetail.setCustomCode(customCode);
                        serviceDetail.setEnctype(enctype);
                        serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
                        serviceDetail.setAliAppletUrl(aliAppletUrl);
                        rainbowBean.setServiceDetail(serviceDetail);
                    }

                    list.add(rainbowBean);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Parses childList into tags, each holding its own parsed contents. Unlike the column parser,
     * every contentType is kept here, and playCount and summary are not read.
     */
    public static List<TagVideoContentBean> getChildList(String rtStr) {
        List<TagVideoContentBean> list = new ArrayList<>();
        // Null or empty input returns the empty list without parsing.
        if (TextUtils.isEmpty(rtStr)) {
            return list;
        }
        try {
            JSONObject data = filterData(rtStr);
            JSONArray childList = data.getJSONArray("childList");
            if (isEmptyJSONArray(childList)) {
                return list;
            }
            // A tag is added only after all its contents parse. If one content item throws, that
            // tag and all later tags are dropped, and earlier tags are kept.
            for (int i = 0; i < childList.length(); i++) {
                TagVideoContentBean contentBean = new TagVideoContentBean();
                TagVideoBean tagVideoBean = new TagVideoBean();
                JSONObject childJson = childList.getJSONObject(i);
                String name = childJson.getString("name");
                String imageUrl = childJson.getString("imageUrl");
                int id = childJson.getInt("id");
                tagVideoBean.setName(name);
                tagVideoBean.setPicUrl(imageUrl);
                tagVideoBean.setId(id);
                contentBean.setTagVideoBean(tagVideoBean);
                JSONArray contentList = childJson.getJSONArray("contentList");
                // The content list is set only when it has entries. A tag with no content keeps
                // whatever default list the bean holds.
                if (isEmptyJSONArray(contentList)) {
                    // a tag without content is still listed
                    list.add(contentBean);
                    continue;
                }
                List<RainbowBean> contents = new ArrayList<>();
                for (int j = 0; j < contentList.length(); j++) {
                    RainbowBean rainbowBean;
                    JSONObject contentJson = contentList.getJSONObject(j);
                    int contentType = contentJson.getInt("contentType");
                    int id1 = contentJson.getInt("id");
                    int contentId = contentJson.getInt("contentId");
                    String title = contentJson.getString("title");
                    String publistTime = contentJson.getString("publishTime");
                    String startTime = contentJson.getString("startTime");
                    String endTime = contentJson.getString("endTime");
                    int status = contentJson.getInt("status");
                    // A missing commentCount counts as 0 and is stored as text.
                    int commentCount = contentJson.getInt("commentCount", 0);
                    String style = contentJson.getString("style");
                    String source = contentJson.getString("source");
                    int stickStatus = contentJson.getInt("stickStatus");
                    contentJson.getInt("sourceType");
                    String shareUrl;
                    // The link may arrive under "shareUrl" or "shareUlr". When both are present,
                    // "shareUrl" wins.
                    if (contentJson.has("shareUrl")) {
                        shareUrl = contentJson.getString("shareUrl");
                    } else {
                        shareUrl = contentJson.getString("shareUlr");
                    }
                    int liveType = 0;
                    if (contentJson.has("liveRoomType")) {
                        liveType = contentJson.getInt("liveRoomType");
                    }
                    String thirdPartyUrl = "";
                    if (contentJson.has("thirdPartyUrl")) {
                        thirdPartyUrl = contentJson.getString("thirdPartyUrl");
                    }
                    int isVideo = 0;
                    if (contentJson.has("isVideo")) {
                        isVideo = contentJson.getInt("isVideo");
                    }

                    // The factory picks the concrete bean class that the instanceof blocks below
                    // rely on.
                    rainbowBean = RainbowContentTypeFactory.getRainbowBean(id1, contentId, contentType, 0, style);

                    rainbowBean.setTitle(title);
                    rainbowBean.setTime(publistTime);
                    rainbowBean.setSource(source);
                    rainbowBean.setStickStatus(stickStatus);

                    rainbowBean.setCommentNum(commentCount + "");
                    // An empty share link is not set, so the bean keeps its own default.
                    if (!TextUtils.isEmpty(shareUrl)) {
                        rainbowBean.setShareUlr(shareUrl);
                    }
                    rainbowBean.setLiveRoomType(liveType);
                    rainbowBean.setThirdPartyUrl(thirdPartyUrl);
                    rainbowBean.setIsSpecialVideo(isVideo);

                    JSONArray imgList = contentJson.getJSONArray("imgList");
                    List<String> imgUrls = new ArrayList<>();
                    // Adds one entry per image, in order, falling back from url to bigUrl to "".
                    // With no image array, the top-level imgUrl becomes a one-element list.
                    if (!isEmptyJSONArray(imgList)) {
                        for (int k = 0; k < imgList.length(); k++) {
                            JSONObject img = imgList.getJSONObject(k);
                            String url = img.getString("url");
                            String bigUrl = img.getString("bigUrl");
                            if (TextUtils.isEmpty(url)) {
                                if (TextUtils.isEmpty(bigUrl)) {
                                    url = "";
                                } else {
                                    url = bigUrl;
                                }
                            }
                            imgUrls.add(url);
                        }
                    } else {
                        imgUrls.add(contentJson.getString("imgUrl"));
                    }

                    rainbowBean.setImgList(imgUrls);

                    // These type checks are separate ifs, so a bean matching several classes gets
                    // every matching block.
                    if (rainbowBean instanceof RainbowVideoBean) {
                        ((RainbowVideoBean) rainbowBean).setDuration(contentJson.getString("duration"));
                        JSONObject playInfo = contentJson.getJSONObject("playInfo");
                        // Without a playUrl, the play URL is "" and the vertical flag is left at
                        // the bean default.
                        if (playInfo != null && !TextUtils.isEmpty(playInfo.getString("playUrl"))) {
                            ((RainbowVideoBean) rainbowBean).setPlayUrl(playInfo.getString("playUrl"));
                            int videoWidth = playInfo.getInt("videoWidth");
                            int videoHeight = playInfo.getInt("videoHeight");
                            // Only strictly taller videos count as vertical. For example, 720x1280
                            // sets the flag, but 720x720 does not.
                            if (videoHeight > videoWidth) {
                                rainbowBean.setVerticalVideo(true);
                            }
                        } else {
                            ((RainbowVideoBean) rainbowBean).setPlayUrl("");
                        }
                    }
                    if (rainbowBean instanceof RainbowAudioBean) {
                        ((RainbowAudioBean) rainbowBean).setDuration(contentJson.getString("duration"));
                    }
                    if (rainbowBean instanceof RainbowLiveBean) {
                        ((RainbowLiveBean) rainbowBean).setState("" + status);
                        ((RainbowLiveBean) rainbowBean).setStartTime(startTime);
                        ((RainbowLiveBean) rainbowBean).setEndTime(endTime);
                        // A missing participantsNumber shows as "0".
                        int participant = contentJson.getInt("participantsNumber", 0);
                        ((RainbowLiveBean) rainbowBean).setJoinNum("" + participant);
                    }
                    if (rainbowBean instanceof RainbowActivityBean) {
                        ((RainbowActivityBean) rainbowBean).setState("" + status);
                        ((RainbowActivityBean) rainbowBean).setStartTime(startTime);
                        ((RainbowActivityBean) rainbowBean).setEndTime(endTime);
                    }
                    if (rainbowBean instanceof RainbowVoteBean) {
                        ((RainbowVoteBean) rainbowBean).setState("" + status);
                        ((RainbowVoteBean) rainbowBean).setStartTime(startTime);
                        ((RainbowVoteBean) rainbowBean).setEndTime(endTime);
                        int participant = contentJson.getInt("participantsNumber", 0);
                        ((RainbowVoteBean) rainbowBean).setJoinNum("" + participant);
                    }
                    if (rainbowBean instanceof RainbowQueationnaireBean) {
                        ((RainbowQueationnaireBean) rainbowBean).setState("" + status);
                        ((RainbowQueationnaireBean) rainbowBean).setStartTime(startTime);
                        ((RainbowQueationnaireBean) rainbowBean).setEndTime(endTime);
                        ((RainbowQueationnaireBean) rainbowBean).setHasPrize(contentJson.getBoolean("isRelatedDrawRaffle", false));
                    }
                    if (rainbowBean instanceof RainbowAdBean) {
                    }

                    // Service fields default to "" or 0 when absent. The user detail is attached
                    // even when urlMemberParam is null.
                    if (rainbowBean instanceof RainbowServicesBean) {
                        ServiceDetail serviceDetail = new ServiceDetail();
                        String url = contentJson.has("url") ? contentJson.getString("url") : "";
                        String originalContentType = contentJson.has("serviceContentType") ? contentJson.getString("serviceContentType") : "";
                        int originalContentId = contentJson.has("serviceContentId") ? contentJson.getInt("serviceContentId") : 0;
                        int oriContentId = contentJson.has("originalContentId") ? contentJson.getInt("originalContentId") : 0;
                        String categoryType = contentJson.has("categoryType") ? contentJson.getString("categoryType") : "";
                        String channelIds = contentJson.has("channelIds") ? contentJson.getString("channelIds") : "";
                        String customCode = contentJson.has("customCode") ? contentJson.getString("customCode") : "";
                        String enctype = contentJson.has("enctype") ? contentJson.getString("enctype") : "";
                        String weixinAppletGhid = contentJson.has("weixinAppletGhid") ? contentJson.getString("weixinAppletGhid") : "";
                        String aliAppletUrl = contentJson.has("aliAppletUrl") ? contentJson.getString("aliAppletUrl") : "";
                        JSONObject userParams = contentJson.getJSONObject("urlMemberParam");
                        ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
                        if (userParams != null) {
                            String userId = contentJson.has("userId") ? contentJson.getString("userId") : "";
                            String userName = contentJson.has("userName") ? contentJson.getString("userName") : "";
                            String mobile = contentJson.has("mobile") ? contentJson.getString("mobile") : "";
                            serviceUserDetail.setUserId(userId);
                            serviceUserDetail.setUserName(userName);
                            serviceUserDetail.setMobile(mobile);
                        }

                        JSONArray serviceImgList = contentJson.getJSONArray("imgList");
                        List<String> imgServiceUrls = new ArrayList<>();
                        // Each image adds one thumbnail entry, or "" when listThumbnail is
                        // missing, so positions match imgList.
                        if (!isEmptyJSONArray(serviceImgList)) {
                            for (int k = 0; k < serviceImgList.length(); k++) {
                                JSONObject img = serviceImgList.getJSONObject(k);
                                String listthumbnail = img.has("listThumbnail") ? img.getString("listThumbnail") : "";
                                imgServiceUrls.add(listthumbnail);
                            }
                        }
                        ((RainbowServicesBean) rainbowBean).setImgServiceList(imgServiceUrls);

                        serviceDetail.setUrl(url);
                        serviceDetail.setUrlMemberParam(serviceUserDetail);
                        serviceDetail.setContentType(originalContentType);
                        serviceDetail.setContentId(originalContentId);
                        serviceDetail.setOriginalContentId(oriContentId);
                        serviceDetail.setCategoryType(categoryType);
                        serviceDetail.setChannelIds(channelIds);
                        serviceDetail.setCustomCode(customCode);
                        serviceDetail.setEnctype(enctype);
                        serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
                        serviceDetail.setAliAppletUrl(aliAppletUrl);
                        rainbowBean.setServiceDetail(serviceDetail);
                    }

                    // A content item is added only after every field above parsed without a
                    // JSONException.
                    contents.add(rainbowBean);
                }
                contentBean.setTagVideoContentList(contents);
                list.add(contentBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

}
