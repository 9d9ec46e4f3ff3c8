package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.HotNewsList;
import com.tj.tjbase.bean.HotNewsListSection;
import com.tj.tjbase.bean.HotVideoList;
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

public class JsonParser {
    
    /**
     * Builds one HotNewsList per entry of "yaowenColumnList", keeping the JSON order. Null or
     * empty input returns an empty list, and the method never returns null.
     */
    public static List<HotNewsList> getYaoWenList(String json) {
        List<HotNewsList> hotNewsLists = new ArrayList<>();
        if(TextUtils.isEmpty(json)) {
            return hotNewsLists;
        }
        
        try { 
            // Any JSONException raised from here on ends parsing early. The catch below then
            // returns the sections already added, so callers can receive a partial result.
            JSONObject root = filterData(json);
            JSONArray yaoWenColumnList = root.getJSONArray("yaowenColumnList");
            for (int i1 = 0; i1 < yaoWenColumnList.length(); i1++) {
                JSONObject object = yaoWenColumnList.getJSONObject(i1);
                {
                    int id = object.getInt("id");
                    String name = object.getString("name");
                    HotNewsListSection hotNewsListSection = new HotNewsListSection(id,name);
                    HotNewsList hotNewsList = new HotNewsList();
                    JSONArray contentList =  object.getJSONArray("contentList");
                    // A column with no content is dropped completely, section header included, so
                    // the result can hold fewer sections than the JSON has columns.
                    if(isEmptyJSONArray(contentList)) {
                        continue;
                    }
                    List<RainbowBean> rainbowBeanList = new ArrayList<>();
                    for (int i =0;i<contentList.length();i++) {
                        JSONObject contentObject = contentList.getJSONObject(i);
                        int contentType = contentObject.getInt("contentType");
                        int id1 = contentObject.getInt("id");
                        int contentId = contentObject.getInt("contentId");
                        String mainTitle = contentObject.getString("title");
                        String updateTime = contentObject.getString("publishTime");
                        String startTime = contentObject.getString("startTime");
                        String endTime = contentObject.getString("endTime");
                        int status = contentObject.getInt("status");
                        int commentCount = contentObject.getInt("commentCount",0);
                        String style = contentObject.getString("style");
                        String source = contentObject.getString("source");
                        int stickStatus = contentObject.getInt("stickStatus");
                        int sourceType = contentObject.getInt("sourceType");
                        String shareUlr = "";
                        if (contentObject.has("shareUlr")) {
                            shareUlr = contentObject.getString("shareUlr");
                        }
                        String columnName = "";
                        if (contentObject.has("columnName")) {
                            columnName = contentObject.getString("columnName");
                        }
                        
                        int isVideo = 0;
                        if (contentObject.has("isVideo")) {
                            isVideo = contentObject.getInt("isVideo");
                        }
                        
                        // The factory chooses the concrete bean type from contentType and style.
                        // The instanceof blocks below only fill the fields of that type, so a type
                        // the factory does not produce gets no extra fields.
                        RainbowBean rainbowBean = RainbowContentTypeFactory.getRainbowBean(id1,contentId,contentType,0,style);
                        rainbowBean.setTitle(mainTitle);
                        rainbowBean.setTime(updateTime);
                        rainbowBean.setSource(source);
                        rainbowBean.setStickStatus(stickStatus);
                        rainbowBean.setCommentNum(""+commentCount);
                        rainbowBean.setColumnName1(columnName);
                        rainbowBean.setIsSpecialVideo(isVideo);
                        // Only the last item of each column is flagged. With three items, indices
                        // 0 and 1 get false and index 2 gets true.
                        if(i==(contentList.length()-1)) {
                            rainbowBean.setHaseMore(true);
                        }else {
                            rainbowBean.setHaseMore(false);
                        }
                        
                        // A missing or empty share link leaves the bean's own default in place
                        // instead of overwriting it with "".
                        if(!TextUtils.isEmpty(shareUlr)) {
                            rainbowBean.setShareUlr(shareUlr);
                        }
                        JSONArray imgList = contentObject.getJSONArray("imgList");
                        List<String> imgArr = new ArrayList<>();
                        // Each image object adds exactly one entry, so imgArr has the same length
                        // as imgList. An entry is "" when both url and bigUrl are empty.
                        if (!isEmptyJSONArray(imgList)) {
                            for (int j =0;j<imgList.length();j++) {
                                JSONObject imgObject = imgList.getJSONObject(j);
                                String imgurl = imgObject.getString("url");
                                String bigUrl = imgObject.getString("bigUrl");
                                // bigUrl is used only when url is empty. If both are set, url
                                // wins.
                                if(TextUtils.isEmpty(imgurl)) {
                                    imgurl = TextUtils.isEmpty(bigUrl)?"":bigUrl;
                                }
                                imgArr.add(imgurl);
                            }
                        }else {
                            // Without an image array the single imgUrl is used, so imgArr always
                            // has at least one element.
                            String imgUrl = contentObject.getString("imgUrl");
                            imgArr.add(imgUrl);
                        }
                        
                        rainbowBean.setImgList(imgArr);
                        
                        // These are separate if statements, not else-if. A bean matching several
                        // types gets every matching block applied in this order.
                        if (rainbowBean instanceof RainbowVideoBean) {
                            String duration = contentObject.getString("duration");
                            ((RainbowVideoBean)rainbowBean).setDuration(duration);
                            JSONObject playInfoObject = contentObject.getJSONObject("playInfo");
                            // A missing playInfo or an empty playUrl stores "" as the play URL and
                            // never touches the vertical flag.
                            if (playInfoObject != null && !TextUtils.isEmpty(playInfoObject.getString("playUrl"))) {
                                ((RainbowVideoBean)rainbowBean).setPlayUrl(playInfoObject.getString("playUrl"));
                                int width = playInfoObject.getInt("videoWidth");
                                int height = playInfoObject.getInt("videoHeight");
                                // Only strictly taller videos count as vertical. A 720x720 video
                                // stays horizontal, and so does a missing size read as 0x0.
                                if (height > width) {
                                    rainbowBean.setVerticalVideo(true);
                                }
                            } else {
                                ((RainbowVideoBean)rainbowBean).setPlayUrl("");
                            }
                        }
                        if (rainbowBean instanceof RainbowAudioBean) {
                            String duration = contentObject.getString("duration");
                            ((RainbowAudioBean)rainbowBean).setDuration(duration);
                        }
                        // The numeric status is stored as text, e.g. 2 becomes "2". Live,
                        // activity, vote and questionnaire beans all share the same status, start
                        // and end fields.
                        if (rainbowBean instanceof RainbowLiveBean) {
                            ((RainbowLiveBean) rainbowBean).setState(status + "");
                            ((RainbowLiveBean) rainbowBean).setStartTime(startTime);
                            ((RainbowLiveBean) rainbowBean).setEndTime(endTime);

                            // Items without participantsNumber show a join count of "0".
                            int personNum = contentObject.getInt("participantsNumber", 0);
                            ((RainbowLiveBean) rainbowBean).setJoinNum(personNum + "");
                        }
                        if (rainbowBean instanceof RainbowActivityBean) {
                            ((RainbowActivityBean) rainbowBean).setState(status + "");
                            ((RainbowActivityBean) rainbowBean).setStartTime(startTime);
                            ((RainbowActivityBean) rainbowBean).setEndTime(endTime);
                        }
                        if (rainbowBean instanceof RainbowVoteBean) {
                            ((RainbowVoteBean) rainbowBean).setState(status + "");
                            ((RainbowVoteBean) rainbowBean).setStartTime(startTime);
                            ((RainbowVoteBean) rainbowBean).setEndTime(endTime);

                            int personNum = contentObject.getInt("participantsNumber", 0);
                            ((RainbowVoteBean) rainbowBean).setJoinNum(personNum + "");
                        }
                        // The prize flag defaults to false when isRelatedDrawRaffle is absent.
                        if (rainbowBean instanceof RainbowQueationnaireBean) {
                            ((RainbowQueationnaireBean) rainbowBean).setState(status + "");
                            ((RainbowQueationnaireBean) rainbowBean).setStartTime(startTime);
                            ((RainbowQueationnaireBean) rainbowBean).setEndTime(endTime);
                            ((RainbowQueationnaireBean) rainbowBean).setHasPrize(contentObject.getBoolean("isRelatedDrawRaffle",false));
                        }
                        if (rainbowBean instanceof RainbowAdBean) {

                        }
                        // Every service field is optional. Absent keys become "" for text and 0
                        // for ids, so ServiceDetail never receives a null from a missing key.
                        if (rainbowBean instanceof RainbowServicesBean) {
                            ServiceDetail serviceDetail = new ServiceDetail();
                            String url = contentObject.has("url")?contentObject.getString("url"):"";
                            String contentType1 = contentObject.has("serviceContentType")?contentObject.getString("serviceContentType"):"";
                            int serviceContentId = contentObject.has("serviceContentId")?contentObject.getInt("serviceContentId"):0;
                            int originalContentId = contentObject.has("originalContentId")?contentObject.getInt("originalContentId"):0;
                            String categoryType1 = contentObject.has("categoryType")?contentObject.getString("categoryType"):"";
                            String channelIds1 = contentObject.has("channelIds")?contentObject.getString("channelIds"):"";
                            String customCode = contentObject.has("customCode")?contentObject.getString("customCode"):"";
                            String enctype = contentObject.has("enctype")?contentObject.getString("enctype"):"";
                            String weixinAppletGhid = contentObject.has("weixinAppletGhid")?contentObject.getString("weixinAppletGhid"):"";
                            String aliAppletUrl = contentObject.has("aliAppletUrl")?contentObject.getString("aliAppletUrl"):"";
                            JSONObject urlMemberParam = contentObject.getJSONObject("urlMemberParam");
                            ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
                            // The user fields are filled only when urlMemberParam is present.
                            // Otherwise an empty ServiceUserDetail is still attached.
                            if(urlMemberParam!=null) {
                                String userId = contentObject.has("userId")?contentObject.getString("userId"):"";
                                String userName = contentObject.has("userName")?contentObject.getString("userName"):"";
                                String mobile = contentObject.has("mobile")?contentObject.getString("mobile"):"";
                                serviceUserDetail.setUserId(userId);
                                serviceUserDetail.setUserName(userName);
                                serviceUserDetail.setMobile(mobile);
                            }
                            JSONArray imgList1 = contentObject.getJSONArray("imgList");
                            List<String> listThumbnailArr = new ArrayList<>();
                            if(!isEmptyJSONArray(imgList1)) {
                                for (int j =0;j<imgList.length();j++) {
                                    JSONObject imgObject = imgList.getJSONObject(j);
                                    String listThumbnail = imgObject.has("listThumbnail")?imgObject.getString("listThumbnail"):"";
                                    listThumbnailArr.add(listThumbnail);
                                }
                            }
                            rainbowBean.setImgList(imgArr);
                            serviceDetail.setUrl(url);
                            serviceDetail.setUrlMemberParam(serviceUserDetail);
                            serviceDetail.setContentType(contentType1);
                            serviceDetail.setContentId(serviceContentId);
                            serviceDetail.setOriginalContentId(originalContentId);
                            serviceDetail.setCategoryType(categoryType1);
                            serviceDetail.setChannelIds(channelIds1);
                            serviceDetail.setCustomCode(customCode);
                            serviceDetail.setEnctype(enctype);
                            serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
                            serviceDetail.setAliAppletUrl(aliAppletUrl);
                            rainbowBean.setServiceDetail(serviceDetail);
                        }
                        // Every parsed item is added, including beans that matched none of the
                        // type blocks above.
                        rainbowBeanList.add(rainbowBean);
                    }

                    // The section is attached only after all of its items parse. An exception
                    // inside the item loop leaves this column out of the result.
                    hotNewsList.setHotNewsListSection(hotNewsListSection);
                    hotNewsList.setRainbowBeanList(rainbowBeanList);
                    hotNewsLists.add(hotNewsList);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return  hotNewsLists;
    }

    /**
     * Reads "dspList" into at most one HotVideoList under a fixed section. Null or empty input, or
     * an empty list, returns an empty result.
     */
    public static List<HotVideoList> getHotVideoList(String json) {
        List<HotVideoList> hotVideoLists = new ArrayList<>();
        if(TextUtils.isEmpty(json)) {
            return hotVideoLists;
        }

        try {
            JSONObject root = filterData(json);
            // The section id and name are fixed here and never read from the JSON.
            HotNewsListSection hotVideoListSection = new HotNewsListSection(12,"短视频");
            HotVideoList hotVideoList = new HotVideoList();
            JSONArray hotVideoColumnList =  root.getJSONArray("dspList");
            // An empty dspList returns before any section is built, so callers get no header with
            // zero items.
            if(isEmptyJSONArray(hotVideoColumnList)) {
                return hotVideoLists;
            }
            List<RainbowBean> rainbowBeanList = new ArrayList<>();
            // The per-item mapping repeats getYaoWenList step by step. Keep the two in step when
            // changing the fields either one reads.
            for (int i =0;i<hotVideoColumnList.length();i++) {
                JSONObject contentObject = hotVideoColumnList.getJSONObject(i);
                int contentType = contentObject.getInt("contentType");
                int id1 = contentObject.getInt("id");
                int contentId = contentObject.getInt("contentId");
                String mainTitle = contentObject.getString("title");
                String updateTime = contentObject.getString("publishTime");
                String startTime = contentObject.getString("startTime");
                String endTime = contentObject.getString("endTime");
                int status = contentObject.getInt("status");
                int commentCount = contentObject.getInt("commentCount",0);
                String style = contentObject.getString("style");
                String source = contentObject.getString("source");
                int stickStatus = contentObject.getInt("stickStatus");
                int sourceType = contentObject.getInt("sourceType");
                String shareUlr = "";
                if (contentObject.has("shareUlr")) {
                    shareUlr = contentObject.getString("shareUlr");
                }
                String columnName = "";
                if (contentObject.has("columnName")) {
                    columnName = contentObject.getString("columnName");
                }

                int isVideo = 0;
                if (contentObject.has("isVideo")) {
                    isVideo = contentObject.getInt("isVideo");
                }
                RainbowBean rainbowBean = RainbowContentTypeFactory.getRainbowBean(id1,contentId,contentType,0,style);
                rainbowBean.setTitle(mainTitle);
                rainbowBean.setTime(updateTime);
                rainbowBean.setSource(source);
                rainbowBean.setStickStatus(stickStatus);
                rainbowBean.setCommentNum(""+commentCount);
                rainbowBean.setColumnName1(columnName);
                rainbowBean.setIsSpecialVideo(isVideo);
                // Only the last item of the list is flagged. With five items, only index 4 gets
                // true.
                if(i==(hotVideoColumnList.length()-1)) {
                    rainbowBean.setHaseMore(true);
                }else {
                    rainbowBean.setHaseMore(false);
                }

                // A missing or empty share link leaves the bean's default in place.
                if(!TextUtils.isEmpty(shareUlr)) {
                    rainbowBean.setShareUlr(shareUlr);
                }
                JSONArray imgList = contentObject.getJSONArray("imgList");
                List<String> imgArr = new ArrayList<>();
                // One entry per image object, falling back from url to bigUrl and then to "". When
                // there is no image array, the single imgUrl is used instead.
                if (!isEmptyJSONArray(imgList)) {
                    for (int j =0;j<imgList.length();j++) {
                        JSONObject imgObject = imgList.getJSONObject(j);
                        String imgurl = imgObject.getString("url");
                        String bigUrl = imgObject.getString("bigUrl");
                        if(TextUtils.isEmpty(imgurl)) {
                            imgurl = TextUtils.isEmpty(bigUrl)?"":bigUrl;
                        }
                        imgArr.add(imgurl);
                    }
                }else {
                    String imgUrl = contentObject.getString("imgUrl");
                    imgArr.add(imgUrl);
                }

                rainbowBean.setImgList(imgArr);

                // The type blocks are independent ifs, applied in this order to any bean they
                // match.
                if (rainbowBean instanceof RainbowVideoBean) {
                    String duration = contentObject.getString("duration");
                    ((RainbowVideoBean)rainbowBean).setDuration(duration);
                    JSONObject playInfoObject = contentObject.getJSONObject("playInfo");
                    // A missing playInfo or an empty playUrl stores "" and leaves the vertical
                    // flag unset.
                    if (playInfoObject != null && !TextUtils.isEmpty(playInfoObject.getString("playUrl"))) {
                        ((RainbowVideoBean)rainbowBean).setPlayUrl(playInfoObject.getString("playUrl"));
                        int width = playInfoObject.getInt("videoWidth");
                        int height = playInfoObject.getInt("videoHeight");
                        // Vertical only when height is strictly greater than width. Equal sizes
                        // count as horizontal.
                        if (height > width) {
                            rainbowBean.setVerticalVideo(true);
                        }
                    } else {
                        ((RainbowVideoBean)rainbowBean).setPlayUrl("");
                    }
                }
                if (rainbowBean instanceof RainbowAudioBean) {
                    String duration = contentObject.getString("duration");
                    ((RainbowAudioBean)rainbowBean).setDuration(duration);
                }
                // The status number is stored as text for the live, activity, vote and
                // questionnaire types.
                if (rainbowBean instanceof RainbowLiveBean) {
                    ((RainbowLiveBean) rainbowBean).setState(status + "");
                    ((RainbowLiveBean) rainbowBean).setStartTime(startTime);
                    ((RainbowLiveBean) rainbowBean).setEndTime(endTime);

                    // The join count defaults to "0" when participantsNumber is absent.
                    int personNum = contentObject.getInt("participantsNumber", 0);
                    ((RainbowLiveBean) rainbowBean).setJoinNum(personNum + "");
                }
                if (rainbowBean instanceof RainbowActivityBean) {
                    ((RainbowActivityBean) rainbowBean).setState(status + "");
                    ((RainbowActivityBean) rainbowBean).setStartTime(startTime);
                    ((RainbowActivityBean) rainbowBean).setEndTime(endTime);
                }
                if (rainbowBean instanceof RainbowVoteBean) {
                    ((RainbowVoteBean) rainbowBean).setState(status + "");
                    ((RainbowVoteBean) rainbowBean).setStartTime(startTime);
                    ((RainbowVoteBean) rainbowBean).setEndTime(endTime);

                    int personNum = contentObject.getInt("participantsNumber", 0);
                    ((RainbowVoteBean) rainbowBean).setJoinNum(personNum + "");
                }
                if (rainbowBean instanceof RainbowQueationnaireBean) {
                    ((RainbowQueationnaireBean) rainbowBean).setState(status + "");
                    ((RainbowQueationnaireBean) rainbowBean).setStartTime(startTime);
                    ((RainbowQueationnaireBean) rainbowBean).setEndTime(endTime);
                    ((RainbowQueationnaireBean) rainbowBean).setHasPrize(contentObject.getBoolean("isRelatedDrawRaffle",false));
                }
                if (rainbowBean instanceof RainbowAdBean) {

                }
                // Missing service keys default to "" or 0, as in getYaoWenList.
                if (rainbowBean instanceof RainbowServicesBean) {
                    ServiceDetail serviceDetail = new ServiceDetail();
                    String url = contentObject.has("url")?contentObject.getString("url"):"";
                    String contentType1 = contentObject.has("serviceContentType")?contentObject.getString("serviceContentType"):"";
                    int serviceContentId = contentObject.has("serviceContentId")?contentObject.getInt("serviceContentId"):0;
                    int originalContentId = contentObject.has("originalContentId")?contentObject.getInt("originalContentId"):0;
                    String categoryType1 = contentObject.has("categoryType")?contentObject.getString("categoryType"):"";
                    String channelIds1 = contentObject.has("channelIds")?contentObject.getString("channelIds"):"";
                    String customCode = contentObject.has("customCode")?contentObject.getString("customCode"):"";
                    String enctype = contentObject.has("enctype")?contentObject.getString("enctype"):"";
                    String weixinAppletGhid = contentObject.has("weixinAppletGhid")?contentObject.getString("weixinAppletGhid"):"";
                    String aliAppletUrl = contentObject.has("aliAppletUrl")?contentObject.getString("aliAppletUrl"):"";
                    JSONObject urlMemberParam = contentObject.getJSONObject("urlMemberParam");
                    ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
                    // An empty ServiceUserDetail is attached when urlMemberParam is absent.
                    if(urlMemberParam!=null) {
                        String userId = contentObject.has("userId")?contentObject.getString("userId"):"";
                        String userName = contentObject.has("userName")?contentObject.getString("userName"):"";
                        String mobile = contentObject.has("mobile")?contentObject.getString("mobile"):"";
                        serviceUserDetail.setUserId(userId);
                        serviceUserDetail.setUserName(userName);
                        serviceUserDetail.setMobile(mobile);
                    }
                    JSONArray imgList1 = contentObject.getJSONArray("imgList");
                    List<String> listThumbnailArr = new ArrayList<>();
                    if(!isEmptyJSONArray(imgList1)) {
                        for (int j =0;j<imgList.length();j++) {
                            JSONObject imgObject = imgList.getJSONObject(j);
                            String listThumbnail = imgObject.has("listThumbnail")?imgObject.getString("listThumbnail"):"";
                            listThumbnailArr.add(listThumbnail);
                        }
                    }
                    rainbowBean.setImgList(imgArr);
                    serviceDetail.setUrl(url);
                    serviceDetail.setUrlMemberParam(serviceUserDetail);
                    serviceDetail.setContentType(contentType1);
                    serviceDetail.setContentId(serviceContentId);
                    serviceDetail.setOriginalContentId(originalContentId);
                    serviceDetail.setCategoryType(categoryType1);
                    serviceDetail.setChannelIds(channelIds1);
                    serviceDetail.setCustomCode(customCode);
                    serviceDetail.setEnctype(enctype);
                    serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
                    serviceDetail.setAliAppletUrl(aliAppletUrl);
                    rainbowBean.setServiceDetail(serviceDetail);
                }
                rainbowBeanList.add(rainbowBean);
            }
            // The section is attached only after every item parses. A failure inside the loop
            // returns an empty list.
            hotVideoList.setHotNewsListSection(hotVideoListSection);
            hotVideoList.setRainbowBeanList(rainbowBeanList);
            hotVideoLists.add(hotVideoList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return  hotVideoLists;
    }
}
