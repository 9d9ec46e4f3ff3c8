package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.HotNewsList;
import com.tj.tjbase.bean.HotNewsListSection;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.ServiceUserDetail;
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
 * Static parsers that turn a server JSON string into RainbowBean lists for display. Neither method
 * returns null. Input that is empty gives an empty list, and input that fails to parse gives
 * whatever was collected before the failure.
 */
public class JsonParser {
    /**
     * Builds one RainbowBean per entry of "lzttList", in server order. Keys read with a plain
     * getInt/getString are expected on every entry; keys behind has() or a default argument are
     * optional.
     */
    public static List<RainbowBean> getLZTTList(String result) {
        List<RainbowBean> listRainbowBean = new ArrayList<>();
        String string = "" ;
        JSONObject jsonObject ;
        JSONObject urlMemberParam;
        // Null or empty input returns the empty list rather than null, so callers can iterate the
        // result without a check.
        if(TextUtils.isEmpty(result)) {
            return listRainbowBean;
        }
        try {
            String serviceContentTypeString ;
            int serviceContentId ;
            int originalContentId ;
            String categoryTypeString ;
            String channelIdsString ;
            String customCodeString ;
            String enctypeString ;
            String weixinAppletGhidString ;
            String aliAppletUrlString ;
            JSONArray infoList = filterData(result).getJSONArray("lzttList");
            // When isEmptyJSONArray reports the list empty, the caller gets the same empty list as
            // for empty input.
            if (isEmptyJSONArray(infoList)) {
                return listRainbowBean;
            }

            for (int position = 0; position < infoList.length(); position++) {
                jsonObject = infoList.getJSONObject(position);
                int contentType = jsonObject.getInt("contentType");
                int id = jsonObject.getInt("id");
                int contentId = jsonObject.getInt("contentId");
                String title = jsonObject.getString("title");
                String publishTime = jsonObject.getString("publishTime");
                String startTime = jsonObject.getString("startTime");
                String endTime = jsonObject.getString("endTime");
                int state = jsonObject.getInt("status");
                // commentCount is optional and counts as 0 when absent, so a new entry shows "0"
                // comments.
                int commentCount = jsonObject.getInt("commentCount", 0);
                String style = jsonObject.getString("style");
                String source = jsonObject.getString("source");
                int stickStatus = jsonObject.getInt("stickStatus");
                // sourceType is read but its value is not kept.
                jsonObject.getInt("sourceType");

                // The variable string is shared across the whole loop and is overwritten with the
                // duration for video and audio items. The share URL must therefore be read and
                // applied before the duration block reuses it.
                string = jsonObject.has("shareUlr") ? jsonObject.getString("shareUlr") : "";
                String columnName = jsonObject.has("columnName") ? jsonObject.getString("columnName") : "";

                int isSpecialVideo = jsonObject.has("isVideo") ? jsonObject.getInt("isVideo") : 0;

                // The factory picks the concrete bean subclass from contentType and style. Each
                // instanceof block below fills only the fields of the subclass it returned.
                RainbowBean rainbowBean = RainbowContentTypeFactory.getRainbowBean(id, contentId, contentType, 0, style);
                rainbowBean.setTitle(title);
                rainbowBean.setTime(publishTime);
                rainbowBean.setSource(source);
                rainbowBean.setStickStatus(stickStatus);
                // Counts are stored as text, so 12 becomes "12".
                rainbowBean.setCommentNum(commentCount + "");
                rainbowBean.setColumnName1(columnName);
                // The share URL is only set when non-empty, so an absent one leaves the bean's own
                // value in place.
                if (!TextUtils.isEmpty(string)) {
                    rainbowBean.setShareUlr(string);
                }
                rainbowBean.setIsSpecialVideo(isSpecialVideo);

                // Image list rules: when imgList has entries, each one contributes exactly one
                // string, so the result keeps the same length and order as imgList. When it has
                // none, the single top-level imgUrl is used, so listImg always holds at least one
                // element.
                JSONArray imgList = jsonObject.getJSONArray("imgList");
                List<String> listImg = new ArrayList<>();
                String imgUrl = "";
                if (!isEmptyJSONArray(imgList)) {
                    for (int i = 0; i < imgList.length(); i++) {
                        org.json.JSONObject jsonObject1 = imgList.getJSONObject(i);
                        imgUrl = jsonObject1.getString("url");
                        String bigUrl = jsonObject1.getString("bigUrl");

                        // Fallback order is url, then bigUrl, then "". For {url:"",
                        // bigUrl:"b.jpg"} the entry becomes "b.jpg", and when both are empty the
                        // entry stays as "" instead of being dropped.
                        if (TextUtils.isEmpty(imgUrl)) {
                            if (TextUtils.isEmpty(bigUrl)) {
                                imgUrl = "";
                            } else {
                                imgUrl = bigUrl;
                            }
                        }
                        listImg.add(imgUrl);
                    }
                } else {
                    imgUrl = jsonObject.getString("imgUrl");
                    listImg.add(imgUrl);
                }

                rainbowBean.setImgList(listImg);

                if (rainbowBean instanceof RainbowVideoBean) {
                    string = jsonObject.getString("duration");
                    ((RainbowVideoBean) rainbowBean).setDuration(string);
                    // A missing playInfo or an empty playUrl gives an empty play URL, and the
                    // video size is then not read at all.
                    JSONObject playInfo = jsonObject.getJSONObject("playInfo");
                    if (playInfo == null || TextUtils.isEmpty(playInfo.getString("playUrl"))) {
                        ((RainbowVideoBean) rainbowBean).setPlayUrl("");
                    } else {
                        ((RainbowVideoBean) rainbowBean).setPlayUrl(playInfo.getString("playUrl"));
                        int videoWidth = playInfo.getInt("videoWidth");
                        int videoHeight = playInfo.getInt("videoHeight");
                        // A video is marked vertical only when it is strictly taller than wide:
                        // 720x1280 is vertical, while 1280x720 and 720x720 are not. Nothing here
                        // sets it back to false, so the bean's default stands otherwise.
                        if (videoHeight > videoWidth) {
                            rainbowBean.setVerticalVideo(true);
                        }
                    }
                }// 视频

                if (rainbowBean instanceof RainbowAudioBean) {
                    string = jsonObject.getString("duration");
                    ((RainbowAudioBean) rainbowBean).setDuration(string);
                }

                // Live, activity, vote and questionnaire items share the same window fields. The
                // integer status is stored as text, for example 2 becomes "2".
                if (rainbowBean instanceof RainbowLiveBean) {
                    ((RainbowLiveBean) rainbowBean).setState(state + "");
                    ((RainbowLiveBean) rainbowBean).setStartTime(startTime);
                    ((RainbowLiveBean) rainbowBean).setEndTime(endTime);
                    // participantsNumber is optional and shows as "0" when absent.
                    int participantsNumber = jsonObject.getInt("participantsNumber", 0);
                    ((RainbowLiveBean) rainbowBean).setJoinNum(participantsNumber + "");
                }

                if (rainbowBean instanceof RainbowActivityBean) {
                    ((RainbowActivityBean) rainbowBean).setState(state + "");
                    ((RainbowActivityBean) rainbowBean).setStartTime(startTime);
                    ((RainbowActivityBean) rainbowBean).setEndTime(endTime);

                }

                if (rainbowBean instanceof RainbowVoteBean) {
                    ((RainbowVoteBean) rainbowBean).setState(state + "");
                    ((RainbowVoteBean) rainbowBean).setStartTime(startTime);
                    ((RainbowVoteBean) rainbowBean).setEndTime(endTime);
                    int participantsNumber = jsonObject.getInt("participantsNumber", 0);
                    ((RainbowVoteBean) rainbowBean).setJoinNum(participantsNumber + "");

                }

                if (rainbowBean instanceof RainbowQueationnaireBean) {
                    ((RainbowQueationnaireBean) rainbowBean).setState(state + "");
                    ((RainbowQueationnaireBean) rainbowBean).setStartTime(startTime);
                    ((RainbowQueationnaireBean) rainbowBean).setEndTime(endTime);
                    // isRelatedDrawRaffle is optional and a questionnaire without it is treated as
                    // having no prize.
                    boolean hasPrize = jsonObject.getBoolean("isRelatedDrawRaffle", false);
                    ((RainbowQueationnaireBean) rainbowBean).setHasPrize(hasPrize);

                }

                if (rainbowBean instanceof RainbowAdBean) {


                }

                // For service items every optional key falls back to "" or 0. The ServiceDetail
                // therefore gets a value for each field whether or not the server sent it.
                if (rainbowBean instanceof RainbowServicesBean) {
                    ServiceDetail serviceDetail = new ServiceDetail();
                    String urlString = jsonObject.has("url") ? jsonObject.getString("url") : "";

                    serviceContentTypeString = jsonObject.has("serviceContentType") ? jsonObject.getString("serviceContentType") : "";
                    serviceContentId = jsonObject.has("serviceContentId") ? jsonObject.getInt("serviceContentId") : 0;
                    originalContentId = jsonObject.has("originalContentId") ? jsonObject.getInt("originalContentId") : 0;
                    categoryTypeString = jsonObject.has("categoryType") ? jsonObject.getString("categoryType") : "";
                    channelIdsString = jsonObject.has("channelIds") ? jsonObject.getString("channelIds") : "";
                    customCodeString = jsonObject.has("customCode") ? jsonObject.getString("customCode") : "";
                    enctypeString = jsonObject.has("enctype") ? jsonObject.getString("enctype") : "";
                    weixinAppletGhidString = jsonObject.has("weixinAppletGhid") ? jsonObject.getString("weixinAppletGhid") : "";
                    aliAppletUrlString = jsonObject.has("aliAppletUrl") ? jsonObject.getString("aliAppletUrl") : "";
                    // A ServiceUserDetail is always attached to the ServiceDetail. When
                    // urlMemberParam is absent, its user fields are left as its constructor sets
                    // them.
                    urlMemberParam = jsonObject.getJSONObject("urlMemberParam");
                    ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
                    if(urlMemberParam != null) {
                        String userId = jsonObject.has("userId") ? jsonObject.getString("userId") : "";
                        String userName = jsonObject.has("userName") ? jsonObject.getString("userName") : "";
                        String mobile = jsonObject.has("mobile") ? jsonObject.getString("mobile") : "";
                        serviceUserDetail.setUserId(userId);
                        serviceUserDetail.setUserName(userName);
                        serviceUserDetail.setMobile(mobile);
                    }

                    String listThumbnail = "";
                    JSONArray listThumbnailJsonArray = jsonObject.getJSONArray("imgList");
                    List<String> listThumbnailString = new ArrayList<>();
                    if (!isEmptyJSONArray(listThumbnailJsonArray)) {
                        for (int i = 0; i < imgList.length(); i++) {
                            org.json.JSONObject jsonObject1 = imgList.getJSONObject(i);
                            listThumbnail = jsonObject1.has("listThumbnail") ? jsonObject1.getString("listThumbnail") : "";
                            listThumbnailString.add(listThumbnail);
                        }
                    }

                    rainbowBean.setImgList(listImg);
                    serviceDetail.setUrl(urlString);
                    serviceDetail.setUrlMemberParam(serviceUserDetail);

                    serviceDetail.setContentType(serviceContentTypeString);
                    serviceDetail.setContentId(serviceContentId);
                    serviceDetail.setOriginalContentId(originalContentId);
                    serviceDetail.setCategoryType(categoryTypeString);
                    serviceDetail.setChannelIds(channelIdsString);
                    serviceDetail.setCustomCode(customCodeString);
                    serviceDetail.setEnctype(enctypeString);
                    serviceDetail.setWeixinAppletGhid(weixinAppletGhidString);
                    serviceDetail.setAliAppletUrl(aliAppletUrlString);
                    rainbowBean.setServiceDetail(serviceDetail);


                }
                // Every parsed entry is added, whatever its type, so the output has one bean per
                // input entry up to the first exception.
                listRainbowBean.add(rainbowBean);
            }

        } catch (JSONException e) {
            // The exception is only logged. Beans parsed before the failing entry are still
            // returned, and the failing entry and everything after it are lost.
            e.printStackTrace();
        }
        return listRainbowBean;
    }

    /**
     * Builds one HotNewsList per column of "hotColumnList". Each pairs a HotNewsListSection made
     * from the column's id and name with the beans parsed from its "contentList", using the same
     * per-item rules as getLZTTList.
     */
    public static List<HotNewsList> getRainbowHotNewsList(String result) {
        List<HotNewsList> rainbowHotNewsList = new ArrayList<>();
        String string = "" ;
        String shareUrlString;
        JSONObject jsonObject ;
        JSONObject urlMemberParam;
        // Null or empty input returns the empty list rather than null.
        if(TextUtils.isEmpty(result)) {
            return rainbowHotNewsList;
        }
        try {
            String serviceContentTypeString ;
            int serviceContentId ;
            int originalContentId ;
            String categoryTypeString ;
            String channelIdsString ;
            String customCodeString ;
            String enctypeString ;
            String weixinAppletGhidString ;
            String aliAppletUrlString ;
            JSONArray infoList = filterData(result).getJSONArray("hotColumnList");
            // Column order follows the server order.
            for (int i = 0; i < infoList.length(); i++) {
                JSONObject jsonObj = infoList.getJSONObject(i);
                int id = jsonObj.getInt("id");
                String name = jsonObj.getString("name");
                HotNewsListSection hotNewsListSection = new HotNewsListSection(id, name);
                HotNewsList hotNewsList = new HotNewsList();

                JSONArray listReturn = jsonObj.getJSONArray("contentList");
                // A column with no content is skipped entirely, so no header appears for it. The
                // output can therefore have fewer entries than hotColumnList.
                if(isEmptyJSONArray(listReturn)) {
                    continue;
                }
                List<RainbowBean> listRainbowBean = new ArrayList<>();

                for (int position = 0; position < listReturn.length(); position++) {
                    jsonObject = listReturn.getJSONObject(position);
                    int contentType = jsonObject.getInt("contentType");
                    // The item's "id" goes in as the first factory argument, as in getLZTTList;
                    // contentId2 is only a local name.
                    int contentId2 = jsonObject.getInt("id");
                    int contentId = jsonObject.getInt("contentId");
                    String title = jsonObject.getString("title");
                    String publishTime = jsonObject.getString("publishTime");
                    String startTime = jsonObject.getString("startTime");
                    String endTime = jsonObject.getString("endTime");
                    int state = jsonObject.getInt("status");
                    int stickStatus = jsonObject.getInt("stickStatus");
                    int commentCount = jsonObject.getInt("commentCount", 0);
                    String style = jsonObject.getString("style");
                    String source = jsonObject.getString("source");
                    jsonObject.getInt("sourceType");

                    // The share URL has its own variable here, so the later reuse of string for
                    // durations cannot affect it.
                    shareUrlString = jsonObject.has("shareUlr") ? jsonObject.getString("shareUlr") : "";
                    String columnName = jsonObject.has("columnName") ? jsonObject.getString("columnName") : "";

                    int isSpecialVideo = jsonObject.has("isVideo") ? jsonObject.getInt("isVideo") : 0;

                    RainbowBean rainbowBean = RainbowContentTypeFactory.getRainbowBean(contentId2, contentId, contentType, 0, style);
                    rainbowBean.setTitle(title);
                    rainbowBean.setTime(publishTime);
                    rainbowBean.setSource(source);
                    rainbowBean.setStickStatus(stickStatus);
                    rainbowBean.setCommentNum(commentCount + "");
                    rainbowBean.setColumnName1(columnName);
                    if (!TextUtils.isEmpty(shareUrlString)) {
                        rainbowBean.setShareUlr(shareUrlString);
                    }
                    rainbowBean.setIsSpecialVideo(isSpecialVideo);

                    JSONArray imgList = jsonObject.getJSONArray("imgList");
                    List<String> listImg = new ArrayList<>();
                    String imgUrl = "";
                    if (!isEmptyJSONArray(imgList)) {
                        for (int j = 0; j < imgList.length(); j++) {
                            org.json.JSONObject jsonObject1 = imgList.getJSONObject(j);
                            imgUrl = jsonObject1.getString("url");
                            String bigUrl = jsonObject1.getString("bigUrl");

                            // Same fallback as above: url, then bigUrl, then "". One entry is kept
                            // per image.
                            if (TextUtils.isEmpty(imgUrl)) {
                                if (TextUtils.isEmpty(bigUrl)) {
                                    imgUrl = "";
                                } else {
                                    imgUrl = bigUrl;
                                }
                            }
                            listImg.add(imgUrl);
                        }
                    } else {
                        imgUrl = jsonObject.getString("imgUrl");
                        listImg.add(imgUrl);
                    }

                    rainbowBean.setImgList(listImg);
                    if (rainbowBean instanceof RainbowVideoBean) {
                        string = jsonObject.getString("duration");
                        ((RainbowVideoBean) rainbowBean).setDuration(string);
                        JSONObject playInfo = jsonObject.getJSONObject("playInfo");
                        if (playInfo == null || TextUtils.isEmpty(playInfo.getString("playUrl"))) {
                            ((RainbowVideoBean) rainbowBean).setPlayUrl("");
                        } else {
                            ((RainbowVideoBean) rainbowBean).setPlayUrl(playInfo.getString("playUrl"));
                            int videoWidth = playInfo.getInt("videoWidth");
                            int videoHeight = playInfo.getInt("videoHeight");
                            // Vertical only when height is strictly greater than width.
                            if (videoHeight > videoWidth) {
                                rainbowBean.setVerticalVideo(true);
                            }
                        }
                    }// 视频

                    if (rainbowBean instanceof RainbowAudioBean) {
                        string = jsonObject.getString("duration");
                        ((RainbowAudioBean) rainbowBean).setDuration(string);
                    }

                    if (rainbowBean instanceof RainbowLiveBean) {
                        ((RainbowLiveBean) rainbowBean).setState(state + "");
                        ((RainbowLiveBean) rainbowBean).setStartTime(startTime);
                        ((RainbowLiveBean) rainbowBean).setEndTime(endTime);
                        int participantsNumber = jsonObject.getInt("participantsNumber", 0);
                        ((RainbowLiveBean) rainbowBean).setJoinNum(participantsNumber + "");
                    }

                    if (rainbowBean instanceof RainbowActivityBean) {
                        ((RainbowActivityBean) rainbowBean).setState(state + "");
                        ((RainbowActivityBean) rainbowBean).setStartTime(startTime);
                        ((RainbowActivityBean) rainbowBean).setEndTime(endTime);

                    }

                    if (rainbowBean instanceof RainbowVoteBean) {
                        ((RainbowVoteBean) rainbowBean).setState(state + "");
                        ((RainbowVoteBean) rainbowBean).setStartTime(startTime);
                        ((RainbowVoteBean) rainbowBean).setEndTime(endTime);
                        int participantsNumber = jsonObject.getInt("participantsNumber", 0);
                        ((RainbowVoteBean) rainbowBean).setJoinNum(participantsNumber + "");

                    }

                    if (rainbowBean instanceof RainbowQueationnaireBean) {
                        ((RainbowQueationnaireBean) rainbowBean).setState(state + "");
                        ((RainbowQueationnaireBean) rainbowBean).setStartTime(startTime);
                        ((RainbowQueationnaireBean) rainbowBean).setEndTime(endTime);
                        boolean hasPrize = jsonObject.getBoolean("isRelatedDrawRaffle", false);
                        ((RainbowQueationnaireBean) rainbowBean).setHasPrize(hasPrize);

                    }

                    if (rainbowBean instanceof RainbowAdBean) {


                    }

                    if (rainbowBean instanceof RainbowServicesBean) {
                        ServiceDetail serviceDetail = new ServiceDetail();
                        String urlString = jsonObject.has("url") ? jsonObject.getString("url") : "";
                        serviceContentTypeString = jsonObject.has("serviceContentType") ? jsonObject.getString("serviceContentType") : "";
                        serviceContentId = jsonObject.has("serviceContentId") ? jsonObject.getInt("serviceContentId") : 0;
                        originalContentId = jsonObject.has("originalContentId") ? jsonObject.getInt("originalContentId") : 0;
                        categoryTypeString = jsonObject.has("categoryType") ? jsonObject.getString("categoryType") : "";
                        channelIdsString = jsonObject.has("channelIds") ? jsonObject.getString("channelIds") : "";
                        customCodeString = jsonObject.has("customCode") ? jsonObject.getString("customCode") : "";
                        enctypeString = jsonObject.has("enctype") ? jsonObject.getString("enctype") : "";
                        weixinAppletGhidString = jsonObject.has("weixinAppletGhid") ? jsonObject.getString("weixinAppletGhid") : "";
                        aliAppletUrlString = jsonObject.has("aliAppletUrl") ? jsonObject.getString("aliAppletUrl") : "";
                        urlMemberParam = jsonObject.getJSONObject("urlMemberParam");
                        ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
                        if(urlMemberParam != null) {
                            String userId = jsonObject.has("userId") ? jsonObject.getString("userId") : "";
                            String userName = jsonObject.has("userName") ? jsonObject.getString("userName") : "";
                            String mobile = jsonObject.has("mobile") ? jsonObject.getString("mobile") : "";
                            serviceUserDetail.setUserId(userId);
                            serviceUserDetail.setUserName(userName);
                            serviceUserDetail.setMobile(mobile);
                        }

                        String listThumbnail = "";
                        JSONArray listThumbnailJsonArray = jsonObject.getJSONArray("imgList");
                        List<String> listThumbnailString = new ArrayList<>();
                        if (!isEmptyJSONArray(listThumbnailJsonArray)) {
                            for (int j = 0; j < imgList.length(); j++) {
                                org.json.JSONObject jsonObject1 = imgList.getJSONObject(j);
                                listThumbnail = jsonObject1.has("listThumbnail") ? jsonObject1.getString("listThumbnail") : "";
                                listThumbnailString.add(listThumbnail);
                            }
                        }

                        rainbowBean.setImgList(listImg);
                        serviceDetail.setUrl(urlString);
                        serviceDetail.setUrlMemberParam(serviceUserDetail);

                        serviceDetail.setContentType(serviceContentTypeString);
                        serviceDetail.setContentId(serviceContentId);
                        serviceDetail.setOriginalContentId(originalContentId);
                        serviceDetail.setCategoryType(categoryTypeString);
                        serviceDetail.setChannelIds(channelIdsString);
                        serviceDetail.setCustomCode(customCodeString);
                        serviceDetail.setEnctype(enctypeString);
                        serviceDetail.setWeixinAppletGhid(weixinAppletGhidString);
                        serviceDetail.setAliAppletUrl(aliAppletUrlString);
                        rainbowBean.setServiceDetail(serviceDetail);

                    }
                    listRainbowBean.add(rainbowBean);
                }
                // The section and its beans are attached only after every item in the column has
                // parsed. A JSONException inside a column drops that whole column and all later
                // ones, while earlier columns are kept.
                hotNewsList.setHotNewsListSection(hotNewsListSection);
                hotNewsList.setRainbowBeanList(listRainbowBean);
                rainbowHotNewsList.add(hotNewsList);
            }

        } catch (JSONException e) {
            // The exception is only logged, and the columns completed so far are returned.
            e.printStackTrace();
        }
        return rainbowHotNewsList;

    }
}
