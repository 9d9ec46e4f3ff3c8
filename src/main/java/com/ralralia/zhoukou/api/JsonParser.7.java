package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.HotDuZheList;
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
import com.tj.tjbase.route.tjbaoliao.bean.BaoLiaoListBean;
import com.tj.tjbase.utils.GsonTool;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * json工具类
 *
 */
public class JsonParser {

    /**
     * Returns one fixed section with id 10000 and three beans. It does no parsing. All three beans
     * share the same title and differ only by their single image.
     */
    public static List<HotDuZheList> getHotDuZheList() {
        List<HotDuZheList> hotDuZheLists = new ArrayList<>();

        HotDuZheList duZheList = new HotDuZheList();
        duZheList.setHotNewsListSection(new HotNewsListSection(10000, "云上周口书香"));

        List<RainbowBean> rainbowBeans = new ArrayList<>();

        List<String> duzhe = new ArrayList<String>();
        // All ids and types are 0 here, so these beans are not tied to any server content.
        RainbowBean bean = new RainbowBean(0, 0, 0, 0);
        bean.setTitle("云上周口春季 书单推荐");
        duzhe.add("http://203.0.113.10:88/mipmap-xxxhdpi/icon_dzsz_1.png");
        bean.setImgList(duzhe);

        List<String> shengxiao = new ArrayList<String>();
        RainbowBean bean1 = new RainbowBean(0, 0, 0, 0);
        bean1.setTitle("云上周口春季 书单推荐");
        shengxiao.add("http://203.0.113.10:88/mipmap-xxxhdpi/icon_dzsx_2.png");
        bean1.setImgList(shengxiao);

        List<String> ad = new ArrayList<String>();
        RainbowBean bean2 = new RainbowBean(0, 0, 0, 0);
        bean2.setTitle("云上周口春季 书单推荐");
        ad.add("http://203.0.113.10:88/mipmap-xxxhdpi/icon_dzsx_3.png");
        bean2.setImgList(ad);

        rainbowBeans.add(bean);
        rainbowBeans.add(bean1);
        rainbowBeans.add(bean2);

        duZheList.setRainbowBeanList(rainbowBeans);

        hotDuZheLists.add(duZheList);

        return hotDuZheLists;
    }

    /**
     * Builds the icon buttons for the find page from the first category of serviceList. A missing
     * key falls back to 0 or an empty string. Empty input or an empty array gives an empty list
     * rather than null.
     */
    public static List<AppFindButtonBean> getAppFindButtonList(String jsonStr) {
        List<AppFindButtonBean> buttonBeans = new ArrayList<>();

        if (TextUtils.isEmpty(jsonStr)) {
            return buttonBeans;
        }

        try {
            JSONObject jsonObject = filterData(jsonStr);

            JSONArray categoryArray = jsonObject.getJSONArray("serviceList");
            if (isEmptyJSONArray(categoryArray)) {
                return buttonBeans;
            }

            // Only the first category in serviceList is used; any later categories are ignored.
            JSONArray iconArray = categoryArray.getJSONObject(0).getJSONArray("serviceInfoArray");

            if (isEmptyJSONArray(iconArray)) {
                return buttonBeans;
            }

            for (int i = 0; i < iconArray.length(); i++) {
                JSONObject jsonObject_icon = iconArray.getJSONObject(i);

                int id = 0;
                if (jsonObject_icon.has("id")) {
                    id = jsonObject_icon.getInt("id");
                }
                int optionalId = 0;
                if (jsonObject_icon.has("optionalId")) {
                    optionalId = jsonObject_icon.getInt("optionalId");
                }

                String name = "";
                if (jsonObject_icon.has("name")) {
                    name = jsonObject_icon.getString("name");
                }

                String createdTime = "";
                if (jsonObject_icon.has("createdTime")) {
                    createdTime = jsonObject_icon.getString("createdTime");
                }

                int sort = 0;
                if (jsonObject_icon.has("sort")) {
                    sort = jsonObject_icon.getInt("sort");
                }

                int classifyId = 0;
                if (jsonObject_icon.has("classifyId")) {
                    classifyId = jsonObject_icon.getInt("classifyId");
                }

                String pictureUrl = "";
                if (jsonObject_icon.has("pictureUrl")) {
                    pictureUrl = jsonObject_icon.getString("pictureUrl");
                }

                String largePictureUrl = "";
                if (jsonObject_icon.has("largePictureUrl")) {
                    largePictureUrl = jsonObject_icon.getString("largePictureUrl");
                }
                AppFindButtonBean bean = new AppFindButtonBean();
                bean.setId(id);
                bean.setClassifyId(classifyId);
                bean.setName(name);
                bean.setPictureUrl(pictureUrl);
                buttonBeans.add(bean);
            }

            // This fixed "全部" entry uses id and classifyId 9999 and a bundled mipmap icon instead
            // of a URL. It is appended last, and only when at least one icon was parsed. The early
            // returns above and a JSONException mid-loop both skip it.
            AppFindButtonBean bean = new AppFindButtonBean();
            bean.setId(9999);
            bean.setClassifyId(9999);
            bean.setName("全部");
            bean.setPictureIntUrl(R.mipmap.icon_card_more);
            buttonBeans.add(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buttonBeans;
    }

    /**
     * Same parsing as getAppFindButtonList, but it reads the top-level countyServiceList and does
     * not append the "全部" entry.
     */
    public static List<AppFindButtonBean> getAppFindButtonListTag(String jsonStr) {
        List<AppFindButtonBean> buttonBeans = new ArrayList<>();

        if (TextUtils.isEmpty(jsonStr)) {
            return buttonBeans;
        }

        try {
            JSONObject jsonObject = filterData(jsonStr);

            JSONArray iconArray = jsonObject.getJSONArray("countyServiceList");

            if (isEmptyJSONArray(iconArray)) {
                return buttonBeans;
            }

            for (int i = 0; i < iconArray.length(); i++) {
                JSONObject jsonObject_icon = iconArray.getJSONObject(i);

                int id = 0;
                if (jsonObject_icon.has("id")) {
                    id = jsonObject_icon.getInt("id");
                }
                int optionalId = 0;
                if (jsonObject_icon.has("optionalId")) {
                    optionalId = jsonObject_icon.getInt("optionalId");
                }

                String name = "";
                if (jsonObject_icon.has("name")) {
                    name = jsonObject_icon.getString("name");
                }

                String createdTime = "";
                if (jsonObject_icon.has("createdTime")) {
                    createdTime = jsonObject_icon.getString("createdTime");
                }

                int sort = 0;
                if (jsonObject_icon.has("sort")) {
                    sort = jsonObject_icon.getInt("sort");
                }

                int classifyId = 0;
                if (jsonObject_icon.has("classifyId")) {
                    classifyId = jsonObject_icon.getInt("classifyId");
                }

                String pictureUrl = "";
                if (jsonObject_icon.has("pictureUrl")) {
                    pictureUrl = jsonObject_icon.getString("pictureUrl");
                }

                String largePictureUrl = "";
                if (jsonObject_icon.has("largePictureUrl")) {
                    largePictureUrl = jsonObject_icon.getString("largePictureUrl");
                }
                AppFindButtonBean bean = new AppFindButtonBean();
                bean.setId(id);
                bean.setClassifyId(classifyId);
                bean.setName(name);
                bean.setPictureUrl(pictureUrl);
                buttonBeans.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return buttonBeans;
    }

    /**
     * Maps discloseMaterialData straight onto BaoLiaoListBean through Gson instead of reading
     * fields one by one.
     */
    public static List<BaoLiaoListBean> getHomeBaoLiaoList(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return new ArrayList<>();
        }
        List<BaoLiaoListBean> baoLiaoListBeans = null;
        try {
            JSONObject jsonObject = filterData(jsonStr);
            JSONArray jsonArray = jsonObject.getJSONArray("discloseMaterialData");
            // This catches every Exception, not only JSONException, and then returns null. Callers
            // get an empty list for empty input but null when parsing fails, so they must handle
            // both.
            baoLiaoListBeans = GsonTool.fromJsonList(jsonArray.toString(), BaoLiaoListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return baoLiaoListBeans;
    }

    /**
     * Turns contentList into RainbowBean subclasses, one per item, and fills in the fields each
     * type needs. Empty input or an empty contentList returns an empty list.
     */
    public static List<RainbowBean> getColumnRainbowData(String jsonStr) {
        List<RainbowBean> mDataList = new ArrayList<>();

        if (TextUtils.isEmpty(jsonStr)) {
            return mDataList;
        }

        try {
            JSONObject jsonObject = filterData(jsonStr);

            JSONArray data = jsonObject.getJSONArray("contentList");

            if (isEmptyJSONArray(data)) {
                return mDataList;
            }

            // Items are appended in server order. If any read in the loop throws JSONException,
            // the whole loop ends and the items already added are returned.
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonItem = data.getJSONObject(i);

                // These reads have no has() guard, unlike the optional fields further down.
                int contentType = jsonItem.getInt("contentType");

                int id = jsonItem.getInt("id");

                int contentId = jsonItem.getInt("contentId");

                String title = jsonItem.getString("title");

                String time = jsonItem.getString("publishTime");

                String startTime = jsonItem.getString("startTime");

                String endTime = jsonItem.getString("endTime");

                // The status field is reused as the state of live, activity, vote and
                // questionnaire beans below. It is stored as a string there.
                int liveStatus = jsonItem.getInt("status");

                // The comment count is stored on the bean as a string. With the default of 0, a
                // missing count becomes "0".
                int commentNum = jsonItem.getInt("commentCount", 0);

                String style = jsonItem.getString("style");

                String channelName = jsonItem.getString("source");

                int stickStatus = jsonItem.getInt("stickStatus");

                int shareUrlType = jsonItem.getInt("sourceType");

                String shareUrl = "";
                // The share link is read from shareUrl when present, otherwise from the shareUlr
                // key.
                if (jsonItem.has("shareUrl")) {
                    shareUrl = jsonItem.getString("shareUrl");
                } else {
                    shareUrl = jsonItem.getString("shareUlr");
                }

                int liveRoomType = 0;
                if (jsonItem.has("liveRoomType")) {
                    liveRoomType = jsonItem.getInt("liveRoomType");
                }

                String thirdPartyUrl = "";
                if (jsonItem.has("thirdPartyUrl")) {
                    thirdPartyUrl = jsonItem.getString("thirdPartyUrl");
                }

                int isSpecialVideo = 0;
                if (jsonItem.has("isVideo")) {
                    isSpecialVideo = jsonItem.getInt("isVideo");
                }
                int playCount = 0;
                if (jsonItem.has("playCount")) {
                    playCount = jsonItem.getInt("playCount");
                }

                String summary = "";
                if (jsonItem.has("summary")) {
                    summary = jsonItem.getString("summary");
                }
                // The factory picks the bean subclass from contentType and style. The instanceof
                // checks below are separate ifs, not else-ifs, so every block whose type matches
                // will run.
                RainbowBean rainbowBean = RainbowContentTypeFactory.getRainbowBean(id, contentId, contentType, 0, style);
                rainbowBean.setTitle(title);
                rainbowBean.setTime(time);
                rainbowBean.setSource(channelName);
                rainbowBean.setStickStatus(stickStatus);
                rainbowBean.setCommentNum(commentNum + "");
                rainbowBean.setPlayCount(playCount);
                rainbowBean.setSummary(summary);
                // An empty share link is not written, so the bean keeps the value it got from the
                // factory.
                if (!TextUtils.isEmpty(shareUrl)) {
                    rainbowBean.setShareUlr(shareUrl);
                }

                rainbowBean.setLiveRoomType(liveRoomType);
                rainbowBean.setThirdPartyUrl(thirdPartyUrl);
                rainbowBean.setIsSpecialVideo(isSpecialVideo);

                // Each image entry adds exactly one string: url first, then bigUrl, else an empty
                // string. That keeps one position per entry. If imgList is empty, a single entry
                // is taken from the item's imgUrl instead.
                JSONArray type_images = jsonItem.getJSONArray("imgList");
                List<String> imgList = new ArrayList<>();
                if (!isEmptyJSONArray(type_images)) {
                    for (int j = 0; j < type_images.length(); j++) {
                        JSONObject imageItem = type_images.getJSONObject(j);
                        String imgUrl = imageItem.getString("url");
                        String bigUrl = imageItem.getString("bigUrl");
                        String url;
                        if (!TextUtils.isEmpty(imgUrl)) {
                            url = imgUrl;
                        } else if (!TextUtils.isEmpty(bigUrl)) {
                            url = bigUrl;
                        } else {
                            url = "";
                        }
                        imgList.add(url);
                    }
                } else {
                    imgList.add(jsonItem.getString("imgUrl"));
                }
                rainbowBean.setImgList(imgList);

                //按内容类型补充各自的数据
                if (rainbowBean instanceof RainbowVideoBean) {
                    ((RainbowVideoBean) rainbowBean).setDuration(jsonItem.getString("duration"));
                    JSONObject playInfo = jsonItem.getJSONObject("playInfo");
                    if (playInfo != null && !TextUtils.isEmpty(playInfo.getString("playUrl"))) {
                        ((RainbowVideoBean) rainbowBean).setPlayUrl(playInfo.getString("playUrl"));

                        int videoWidth = playInfo.getInt("videoWidth");
                        int videoHeight = playInfo.getInt("videoHeight");
                        // Only a frame taller than it is wide counts as vertical. For example,
                        // 720x1280 sets the flag, while 1280x720 and 720x720 do not. The flag is
                        // never set to false here, so it keeps whatever default the bean had.
                        if (videoHeight > videoWidth) {
                            rainbowBean.setVerticalVideo(true);
                        }
                    } else {
                        ((RainbowVideoBean) rainbowBean).setPlayUrl("");
                    }
                }
                if (rainbowBean instanceof RainbowAudioBean) {
                    ((RainbowAudioBean) rainbowBean).setDuration(jsonItem.getString("duration"));
                }
                if (rainbowBean instanceof RainbowLiveBean) {
                    ((RainbowLiveBean) rainbowBean).setState(liveStatus + "");
                    ((RainbowLiveBean) rainbowBean).setStartTime(startTime);
                    ((RainbowLiveBean) rainbowBean).setEndTime(endTime);
                    // The participant count is stored as a string, for example 0 becomes "0".
                    int participantsNumber = jsonItem.getInt("participantsNumber", 0);
                    ((RainbowLiveBean) rainbowBean).setJoinNum(participantsNumber + "");
                }
                if (rainbowBean instanceof RainbowActivityBean) {
                    ((RainbowActivityBean) rainbowBean).setState(liveStatus + "");
                    ((RainbowActivityBean) rainbowBean).setStartTime(startTime);
                    ((RainbowActivityBean) rainbowBean).setEndTime(endTime);
                }
                if (rainbowBean instanceof RainbowVoteBean) {
                    ((RainbowVoteBean) rainbowBean).setState(liveStatus + "");
                    ((RainbowVoteBean) rainbowBean).setStartTime(startTime);
                    ((RainbowVoteBean) rainbowBean).setEndTime(endTime);
                    int participantsNumber = jsonItem.getInt("participantsNumber", 0);
                    ((RainbowVoteBean) rainbowBean).setJoinNum(participantsNumber + "");
                }
                // The prize flag falls back to false when isRelatedDrawRaffle is not given.
                if (rainbowBean instanceof RainbowQueationnaireBean) {
                    ((RainbowQueationnaireBean) rainbowBean).setState(liveStatus + "");
                    ((RainbowQueationnaireBean) rainbowBean).setStartTime(startTime);
                    ((RainbowQueationnaireBean) rainbowBean).setEndTime(endTime);
                    ((RainbowQueationnaireBean) rainbowBean).setHasPrize(jsonItem.getBoolean("isRelatedDrawRaffle", false));
                }
                if (rainbowBean instanceof RainbowAdBean) {
                }

                // Collects the service jump data into a ServiceDetail attached to the bean. Each
                // optional key falls back to 0 or an empty string.
                if (rainbowBean instanceof RainbowServicesBean) {//服务需要处理数据
                    ServiceDetail serviceDetail = new ServiceDetail();
                    String url = "";
                    if (jsonItem.has("url")) {
                        url = jsonItem.getString("url");
                    }
                    String serviceContentType = "";
                    if (jsonItem.has("serviceContentType")) {
                        serviceContentType = jsonItem.getString("serviceContentType");
                    }
                    int serviceContentId = 0;
                    if (jsonItem.has("serviceContentId")) {
                        serviceContentId = jsonItem.getInt("serviceContentId");
                    }
                    int originalContentId = 0;
                    if (jsonItem.has("originalContentId")) {
                        originalContentId = jsonItem.getInt("originalContentId");
                    }

                    String categoryType = "";
                    if (jsonItem.has("categoryType")) {
                        categoryType = jsonItem.getString("categoryType");
                    }
                    String channelIds = "";
                    if (jsonItem.has("channelIds")) {
                        channelIds = jsonItem.getString("channelIds");
                    }
                    String customCode = "";
                    if (jsonItem.has("customCode")) {
                        customCode = jsonItem.getString("customCode");
                    }
                    String enctype = "";
                    if (jsonItem.has("enctype")) {
                        enctype = jsonItem.getString("enctype");
                    }
                    String weixinAppletGhid = "";
                    if (jsonItem.has("weixinAppletGhid")) {
                        weixinAppletGhid = jsonItem.getString("weixinAppletGhid");
                    }
                    String aliAppletUrl = "";
                    if (jsonItem.has("aliAppletUrl")) {
                        aliAppletUrl = jsonItem.getString("aliAppletUrl");
                    }

                    // Only the presence of urlMemberParam is checked here. userId, userName and
                    // mobile are read from the item itself, not from urlMemberParam. When
                    // urlMemberParam is absent, the service detail still gets a ServiceUserDetail,
                    // just with none of these fields set.
                    JSONObject urlMemberParam = jsonItem.getJSONObject("urlMemberParam");
                    ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
                    if (urlMemberParam != null) {
                        String userId = "";
                        if (jsonItem.has("userId")) {
                            userId = jsonItem.getString("userId");
                        }
                        String userName = "";
                        if (jsonItem.has("userName")) {
                            userName = jsonItem.getString("userName");
                        }
                        String mobile = "";
                        if (jsonItem.has("mobile")) {
                            mobile = jsonItem.getString("mobile");
                        }
                        serviceUserDetail.setUserId(userId);
                        serviceUserDetail.setUserName(userName);
                        serviceUserDetail.setMobile(mobile);
                    }

                    JSONArray img_images = jsonItem.getJSONArray("imgList");
                    List<String> serviceImgList = new ArrayList<>();
                    // Services use a different image priority: listThumbnail, then url, then
                    // bigUrl. An entry with none of the three is skipped, so this list can be
                    // shorter than imgList.
                    if (!isEmptyJSONArray(img_images)) {
                        for (int j1 = 0; j1 < img_images.length(); j1++) {
                            JSONObject imageItem = img_images.getJSONObject(j1);
                            String listThumbnail = imageItem.getString("listThumbnail");
                            String serviceUrl = imageItem.getString("url");
                            String bigUrl = imageItem.getString("bigUrl");
                            if (!TextUtils.isEmpty(listThumbnail)) {
                                serviceImgList.add(listThumbnail);
                            } else if (!TextUtils.isEmpty(serviceUrl)) {
                                serviceImgList.add(serviceUrl);
                            } else if (!TextUtils.isEmpty(bigUrl)) {
                                serviceImgList.add(bigUrl);
                            }
                        }
                    }

                    ((RainbowServicesBean) rainbowBean).setImgServiceList(serviceImgList);

                    serviceDetail.setUrl(url);
                    serviceDetail.setUrlMemberParam(serviceUserDetail);
                    serviceDetail.setContentType(serviceContentType);
                    serviceDetail.setContentId(serviceContentId);
                    serviceDetail.setOriginalContentId(originalContentId);

                    serviceDetail.setCategoryType(categoryType);
                    serviceDetail.setChannelIds(channelIds);
                    serviceDetail.setCustomCode(customCode);
                    serviceDetail.setEnctype(enctype);
                    serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
                    serviceDetail.setAliAppletUrl(aliAppletUrl);

                    rainbowBean.setServiceDetail(serviceDetail);
                }

                mDataList.add(rainbowBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mDataList;
    }
}
