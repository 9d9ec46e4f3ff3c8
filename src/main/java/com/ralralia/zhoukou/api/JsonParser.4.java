package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.ServiceUserDetail;
import com.tj.tjbase.rainbow.bean.MediaBean;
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
 * Turns server JSON strings into view beans for column pages. Every parser catches JSONException
 * and returns whatever it had built up to that point instead of throwing.
 */
public class JsonParser {

    /**
     * Builds the content list for a column home page. The top-level "style" picks which fields
     * each item is read with. It returns null when the string is empty, when the array is empty,
     * or when style is not 1 to 4. The other parsers here return an empty list in those cases, so
     * callers of this one must null-check.
     */
    public static List<Content> getColumnHomePageData(String jsonString, boolean isHasTopView) {
        if (TextUtils.isEmpty(jsonString)) return null;

        List<Content> list = null;
        JSONObject jsonObject = null;
        JSONArray jsonArray = null;
        try {
            // If this call or the reads of "style" and "contentList" throw, the catch is reached
            // with list still null, so the method returns null.
            jsonObject = JsonParser.filterData(jsonString);
            int style = jsonObject.getInt("style");
            jsonArray = jsonObject.getJSONArray("contentList");
            // Style 1 reads the widest set of fields, including dates, status, city and the image
            // list.
            if (style == 1) {
                if (isEmptyJSONArray(jsonArray)) return null;
                list = new ArrayList<Content>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    int type = obj.getInt("contentType");
                    int id = obj.getInt("id");
                    int contentId = obj.getInt("contentId");
                    String title = obj.getString("title");
                    String summary = obj.getString("summary");
                    int commentCount = obj.getInt("commentCount");
                    int participantsNumber = obj.getInt("participantsNumber");
                    int playCount = obj.getInt("playCount");
                    String publishTime = obj.getString("publishTime");
                    String startDate = obj.getString("startDate");
                    String endDate = obj.getString("endDate");
                    String startTime = obj.getString("startTime");
                    String endTime = obj.getString("endTime");
                    String imgUrl = obj.getString("imgUrl");
                    int imgCount = obj.getInt("imgCount");
                    int status = obj.getInt("status");
                    // This per-item "style" is a string and is separate from the int "style" on
                    // the outer object that chose this branch.
                    String style1 = obj.getString("style");

                    Content content = new Content();
                    content.setId(id);
                    content.setIsHasTopView(isHasTopView);
                    content.setContentId(contentId);
                    content.setTitle(title);
                    content.setContentType(type);
                    content.setSummary(summary);
                    content.setPublishTime(publishTime);
                    content.setPlayCount(playCount);
                    content.setCommentCount(commentCount);
                    content.setSingleStyle(style1);

                    content.setSubtitle(obj.getString("subTitle"));
                    content.setDuration(obj.getString("duration"));
                    content.setPlayCount(obj.getInt("playCount"));
                    content.setTopCount(obj.getInt("topCount"));
                    content.setCommentCount(obj.getInt("commentCount"));

                    String shareUrl = "";
                    // Items without "shareUrl" fall back to the "shareUlr" key, so either spelling
                    // fills the share URL.
                    if(!obj.has("shareUrl")){
                        shareUrl = obj.getString("shareUlr");
                    }else{
                        shareUrl = obj.getString("shareUrl");
                    }
                    content.setShareUrl(shareUrl);

                    content.setImgUrl(imgUrl);
                    content.setImgCount(imgCount);
                    content.setCity(obj.getString("city"));

                    content.setStartTime(startTime);
                    content.setEndTime(endTime);
                    content.setStatus(status);
                    content.setStartDate(startDate);
                    content.setEndDate(endDate);
                    content.setParticipantsNumber(participantsNumber);
                    // The same participantsNumber value goes into both the participants count and
                    // the part count.
                    content.setPartCount(participantsNumber);

                    JSONArray imgList1 = obj.getJSONArray("imgList");
                    // parseImgList takes the array's JSON text, so the array is serialized here
                    // and parsed again inside that method.
                    content.setImages(JsonParser.parseImgList(imgList1.toString()));

                    list.add(content);

                }
            } else if (style == 2) {
                // Style 2 items carry no dates, status or image list, and read the share URL only
                // from "shareUlr".
                if (isEmptyJSONArray(jsonArray)) return null;
                list = new ArrayList<Content>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    Content content = new Content();
                    content.setContentType(obj.getInt("contentType"));
                    content.setId(obj.getInt("id"));
                    content.setContentId(obj.getInt("contentId"));
                    content.setTitle(obj.getString("title"));
                    content.setSubtitle(obj.getString("subTitle"));
                    content.setDuration(obj.getString("duration"));
                    content.setImgUrl(obj.getString("imgUrl"));
                    content.setPublishTime(obj.getString("publishTime"));
                    content.setPlayCount(obj.getInt("playCount"));
                    content.setTopCount(obj.getInt("topCount"));
                    content.setCommentCount(obj.getInt("commentCount"));
                    content.setShareUrl(obj.getString("shareUlr"));

                    list.add(content);
                }
            } else if (style == 3) {
                // Style 3 only fills the fields needed for image tiles: counts, the cover image
                // and the image list.
                if (isEmptyJSONArray(jsonArray)) return null;
                list = new ArrayList<Content>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj1 = jsonArray.getJSONObject(i);
                    int type = obj1.getInt("contentType");
                    int id = obj1.getInt("id");
                    int contentId = obj1.getInt("contentId");
                    String title = obj1.getString("title");
                    String imgUrl = obj1.getString("imgUrl");
                    int imgCount = obj1.getInt("imgCount");
                    int commentCount = obj1.getInt("commentCount");
                    int playCount = obj1.getInt("playCount");

                    Content content = new Content();
                    content.setId(id);
                    content.setContentId(contentId);
                    content.setTitle(title);
                    content.setContentType(type);
                    content.setImgUrl(imgUrl);
                    content.setImgCount(imgCount);
                    content.setPlayCount(playCount);
                    content.setCommentCount(commentCount);
                    JSONArray imgList1 = obj1.getJSONArray("imgList");
                    content.setImages(JsonParser.parseImgList(imgList1.toString()));
                    list.add(content);
                }
            } else if (style == 4) {
                // Style 4 matches style 2 but reads each field into a local first.
                if (isEmptyJSONArray(jsonArray)) return null;
                list = new ArrayList<Content>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    int type = obj.getInt("contentType");
                    int id = obj.getInt("id");
                    int contentId = obj.getInt("contentId");
                    String title = obj.getString("title");
                    String subTitle = obj.getString("subTitle");
                    String imgUrl = obj.getString("imgUrl");
                    String publishTime = obj.getString("publishTime");
                    int commentCount = obj.getInt("commentCount");
                    int playCount = obj.getInt("playCount");
                    String duration = obj.getString("duration");
                    String shareUlr = obj.getString("shareUlr");

                    Content content = new Content();
                    content.setId(id);
                    content.setContentId(contentId);
                    content.setSubtitle(subTitle);
                    content.setTitle(title);
                    content.setPublishTime(publishTime);
                    content.setDuration(duration);
                    content.setContentType(type);
                    content.setImgUrl(imgUrl);
                    content.setPlayCount(playCount);
                    content.setCommentCount(commentCount);
                    content.setShareUrl(shareUlr);

                    list.add(content);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After a JSONException partway through the loop, this returns the items parsed before the
        // failing one.
        return list;
    }

    /**
     * Returns the recommended self-media channels. The result is never null: an empty string, an
     * empty array or a parse error gives an empty or partial list.
     */
    public static List<MediaBean> getColumnRainbowListRecommendMediaData(String jsonString) {
        List<MediaBean> list = new ArrayList<MediaBean>();
        if (TextUtils.isEmpty(jsonString)) return list;

        try {
            JSONObject json = JsonParser.filterData(jsonString);
            JSONArray array = json.getJSONArray("recommendSelfMediaFreChannelList");
            if (!isEmptyJSONArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setName(obj.getString("name"));
                    // The key names "lconImagePath" and "isubscribe" are read exactly as spelled
                    // here.
                    mediaBean.setImagePath(obj.getString("lconImagePath"));
                    mediaBean.setId(obj.getInt("id"));
                    mediaBean.setIsSubscribe(obj.getInt("isubscribe"));
                    list.add(mediaBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Reads the "total" count for paging. It passes 0 as the fallback, and an empty string or a
     * parse error also gives 0.
     */
    public static int getColumnRainbowListDataTotalNum(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) return 0;

        try {
            JSONObject jsonObject = JsonParser.filterData(jsonString);
            return jsonObject.getInt("total", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Parses the pinned "stickList" into RainbowBean subclasses. The result is never null.
     */
    public static List<RainbowBean> getRainbowNewsList(String jsonString) {
        List<RainbowBean> list = new ArrayList<RainbowBean>();
        if (TextUtils.isEmpty(jsonString)) return list;
        try {
            JSONObject jsonObject = JsonParser.filterData(jsonString);
            JSONArray array = jsonObject.getJSONArray("stickList");
            if (!isEmptyJSONArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.getJSONObject(i);
                    int type = json.getInt("contentType");
                    int id = json.getInt("id");
                    int uid = json.getInt("contentId");
                    String title = json.getString("title");
                    String publishTime = json.getString("publishTime");
                    String startTime = json.getString("startTime");
                    String endTime = json.getString("endTime");
                    int status = json.getInt("status");
                    // commentCount passes 0 as its fallback, which keeps setCommentNum from
                    // getting an unset value.
                    int commentCount = json.getInt("commentCount", 0);
                    String style = json.getString("style");
                    String source = json.getString("source");
                    int stickStatus = json.getInt("stickStatus");
                    json.getInt("sourceType");

                    String shareUrl = "";
                    if (json.has("shareUlr"))
                        shareUrl = json.getString("shareUlr");

                    String columnName = "";//栏目名
                    if (json.has("columnName"))
                        columnName = json.getString("columnName");

                    int isSpecialVideo = 0;//是否是专用视频栏目的信息 0:否 1:专用视频栏目的
                    if (json.has("isVideo"))
                        isSpecialVideo = json.getInt("isVideo");

                    // Which subclass this returns for the given type and style decides which of
                    // the instanceof blocks below run.
                    RainbowBean bean = RainbowContentTypeFactory.getRainbowBean(id, uid, type, 0, style);
                    bean.setTitle(title);
                    bean.setTime(publishTime);
                    bean.setSource(source);
                    bean.setStickStatus(stickStatus);
                    // The comment count is stored as a string, for example 12 becomes "12".
                    bean.setCommentNum("" + commentCount);
                    bean.setColumnName1(columnName);
                    // An empty share URL is never passed on, so the bean keeps whatever share URL
                    // it already had.
                    if (!TextUtils.isEmpty(shareUrl)) {
                        bean.setShareUlr(shareUrl);
                    }

                    bean.setIsSpecialVideo(isSpecialVideo);

                    //解析图片资源，如果没有相关数据，就取imgUrl作为图片资源进行解析
                    JSONArray jsonArray = json.getJSONArray("imgList");
                    final List<String> imgList = new ArrayList<String>();
                    // An empty imgList gives exactly one entry, the item's imgUrl.
                    if(isEmptyJSONArray(jsonArray)){
                        imgList.add(json.getString("imgUrl"));
                    }else {
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject img = jsonArray.getJSONObject(j);
                            final String url = img.getString("url");
                            final String bigUrl = img.getString("bigUrl");

                            // Prefers "url" and falls back to "bigUrl". If both are empty it adds
                            // "", so the list stays as long as the imgList array and positions
                            // still match.
                            if (!TextUtils.isEmpty(url)) {
                                imgList.add(url);
                            } else {
                                if (TextUtils.isEmpty(bigUrl)) {
                                    imgList.add("");
                                } else {
                                    imgList.add(bigUrl);
                                }
                            }
                        }
                    }
                    bean.setImgList(imgList);

                    // These type checks are separate ifs rather than else-ifs, so a bean that is
                    // an instance of several types gets each block applied.
                    if (bean instanceof RainbowVideoBean) {
                        ((RainbowVideoBean) bean).setDuration(json.getString("duration"));
                        JSONObject playInfo = json.getJSONObject("playInfo");
                        // A null playInfo or an empty playUrl leaves the play URL as "" and the
                        // vertical flag untouched.
                        if (null != playInfo && !TextUtils.isEmpty(playInfo.getString("playUrl"))) {
                            ((RainbowVideoBean) bean).setPlayUrl(playInfo.getString("playUrl"));

                            //判断是否是竖屏视频
                            final int videoWidth = playInfo.getInt("videoWidth");
                            final int videoHeight = playInfo.getInt("videoHeight");
                            // Only a height strictly greater than the width counts as vertical.
                            // For example, 720x1280 is vertical, while 1280x720 and 1080x1080 are
                            // not.
                            if (videoHeight > videoWidth) {
                                bean.setVerticalVideo(true);
                            }
                        } else {
                            ((RainbowVideoBean) bean).setPlayUrl("");
                        }
                    }

                    if (bean instanceof RainbowAudioBean) {
                        ((RainbowAudioBean) bean).setDuration(json.getString("duration"));
                    }

                    // Status is passed on as a string, for example 2 becomes "2". The start and
                    // end times are copied unchanged.
                    if (bean instanceof RainbowLiveBean) {
                        ((RainbowLiveBean) bean).setState(status + "");
                        ((RainbowLiveBean) bean).setStartTime(startTime);
                        ((RainbowLiveBean) bean).setEndTime(endTime);
                        // A missing participantsNumber passes 0 as the fallback and becomes the
                        // join count "0".
                        int participantsNumber = json.getInt("participantsNumber", 0);
                        ((RainbowLiveBean) bean).setJoinNum(participantsNumber + "");
                    }

                    if (bean instanceof RainbowActivityBean) {
                        ((RainbowActivityBean) bean).setState(status + "");
                        ((RainbowActivityBean) bean).setStartTime(startTime);
                        ((RainbowActivityBean) bean).setEndTime(endTime);
                    }

                    if (bean instanceof RainbowVoteBean) {
                        ((RainbowVoteBean) bean).setState(status + "");
                        ((RainbowVoteBean) bean).setStartTime(startTime);
                        ((RainbowVoteBean) bean).setEndTime(endTime);
                        int participantsNumber = json.getInt("participantsNumber", 0);
                        ((RainbowVoteBean) bean).setJoinNum(participantsNumber + "");
                    }

                    if (bean instanceof RainbowQueationnaireBean) {
                        ((RainbowQueationnaireBean) bean).setState(status + "");
                        ((RainbowQueationnaireBean) bean).setStartTime(startTime);
                        ((RainbowQueationnaireBean) bean).setEndTime(endTime);
                        // isRelatedDrawRaffle passes false as its fallback, so an item without the
                        // key is shown without a prize.
                        boolean isRelatedDrawRaffle = json.getBoolean("isRelatedDrawRaffle", false);
                        ((RainbowQueationnaireBean) bean).setHasPrize(isRelatedDrawRaffle);
                    }

                    if (bean instanceof RainbowAdBean) {

                    }

                    // Service items carry their jump target and member parameters. Each optional
                    // key is guarded by has() and keeps its default ("" or 0) when absent.
                    if (bean instanceof RainbowServicesBean) {
                        ServiceDetail serviceDetail = new ServiceDetail();

                        String url = "";//服务跳转的url
                        if(json.has("url"))
                            url = json.getString("url");
                        String contentType = "";
                        if(json.has("serviceContentType"))
                            contentType = json.getString("serviceContentType");
                        int contentId = 0;
                        if(json.has("serviceContentId"))
                            contentId = json.getInt("serviceContentId");
                        int originalContentId = 0;
                        if(json.has("originalContentId"))
                            originalContentId = json.getInt("originalContentId");
                        String categoryType = "";
                        if(json.has("categoryType"))
                            categoryType = json.getString("categoryType");
                        String channelIds = "";
                        if(json.has("channelIds"))
                            channelIds = json.getString("channelIds");
                        String customCode = "";//自定义服务聚合
                        if(json.has("customCode"))
                            customCode = json.getString("customCode");
                        String enctype = "";
                        if(json.has("enctype"))
                            enctype = json.getString("enctype");

                        String weixinAppletGhid = "";
                        if(json.has("weixinAppletGhid"))
                            weixinAppletGhid = json.getString("weixinAppletGhid");
                        String aliAppletUrl = "";
                        if(json.has("aliAppletUrl"))
                            aliAppletUrl = json.getString("aliAppletUrl");
                        // If urlMemberParam is null, the ServiceUserDetail is still attached, just
                        // with its fields left unset.
                        JSONObject urlMemberParam = json.getJSONObject("urlMemberParam");

                        ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
                        if (null != urlMemberParam) {
                            String userId = "";
                            if (urlMemberParam.has("userId"))
                                userId = urlMemberParam.getString("userId");
                            String userName = "";
                            if (urlMemberParam.has("userName"))
                                userName = urlMemberParam.getString("userName");
                            String mobile = "";
                            if (urlMemberParam.has("mobile"))
                                mobile = urlMemberParam.getString("mobile");
                            serviceUserDetail.setUserId(userId);
                            serviceUserDetail.setUserName(userName);
                            serviceUserDetail.setMobile(mobile);
                        }

                        JSONArray imgArray = json.getJSONArray("imgList");
                        final List<String> iconImgList = new ArrayList<String>();
                        if (!isEmptyJSONArray(imgArray)) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject img = jsonArray.getJSONObject(j);
                                final String listThumbnail = img.has("listThumbnail") ? img.getString("listThumbnail") : "";

                                iconImgList.add(listThumbnail);
                            }
                        }
                        bean.setImgList(imgList);

                        serviceDetail.setUrl(url);
                        serviceDetail.setUrlMemberParam(serviceUserDetail);
                        serviceDetail.setContentType(contentType);
                        serviceDetail.setContentId(contentId);
                        serviceDetail.setOriginalContentId(originalContentId);
                        serviceDetail.setCategoryType(categoryType);
                        serviceDetail.setChannelIds(channelIds);
                        serviceDetail.setCustomCode(customCode);
                        serviceDetail.setEnctype(enctype);

                        serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
                        serviceDetail.setAliAppletUrl(aliAppletUrl);

                        ((RainbowServicesBean) bean).setServiceDetail(serviceDetail);
                    }

                    // Every parsed item is added, including ones whose bean type matched none of
                    // the blocks above.
                    list.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }


}
