package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowActivityBean;
import com.tj.tjbase.rainbow.bean.RainbowAudioBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowColumnBean;
import com.tj.tjbase.rainbow.bean.RainbowHomeItemType;
import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.rainbow.bean.RainbowRecommendBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class JsonParser {
    /**
     * 获取栏目页数据
     *
     * @return List<RainbowBean>
     */
    public static List<RainbowBean> getHomeRainbowPageData(String json) {
        List<RainbowBean> rainbowList = new ArrayList<>();
        // Null or empty input returns an empty, non-null list without parsing.
        if (TextUtils.isEmpty(json)) {
            return rainbowList;
        }
        try {
            JSONObject jsonObject = filterData(json);

            JSONArray columnList = jsonObject.getJSONArray("list");
            // A missing or empty "list" yields an empty result, not an error.
            if (isEmptyJSONArray(columnList)) {
                return rainbowList;
            }
            for (int i = 0; i < columnList.length(); i++) {
                JSONObject columnObj = columnList.getJSONObject(i);
                int columnId = columnObj.getInt("columnId");
                String columnName = columnObj.getString("columnName");
                JSONObject templateStyle = columnObj.getJSONObject("templateStyle");
                // A column with no templateStyle, or an empty one, is dropped entirely: no header
                // and no items.
                if (templateStyle == null || templateStyle.toString().equals("{}"))
                    continue;
                String style = templateStyle.getString("style");
                // When the flags are absent, the title is shown by default and the "more" link is
                // hidden.
                boolean isDisplayTitle = templateStyle.getBoolean("isDisplayTitle", true);
                boolean isDisplayMore = templateStyle.getBoolean("isDisplayMore", false);
                // These two styles build one RainbowRecommendBean for the whole column and then
                // skip the normal path. No column header is added even when isDisplayTitle is
                // true, and none of the per-type fields below are read for these items.
                if (style.equals("0_1_0") || style.equals("0_1_1")) {
                    String type = "";
                    if (style.equals("0_1_1")) {
                        type = RainbowItemType.RECOMMEND_102.getType();
                    } else if (style.equals("0_1_0")) {
                        type = RainbowItemType.RECOMMEND_101.getType();
                    }
                    // The zero ids mark this bean as a container row; the real content ids are on
                    // the beans in recommendList.
                    RainbowRecommendBean recommendBean = new RainbowRecommendBean(0, 0, 0, 0, type);
                    // The raw style string is stored as the column type here, unlike the common
                    // path, which stores a RainbowHomeItemType value.
                    recommendBean.setItemColumnType(style);
                    JSONArray contentList = columnObj.getJSONArray("contentList");
                    if (!isEmptyJSONArray(contentList)) {
                        List<RainbowBean> recommendList = new ArrayList<>();
                        for (int j = 0; j < contentList.length(); j++) {
                            JSONObject content = contentList.getJSONObject(j);
                            int contentType = content.getInt("contentType");
                            int id = content.getInt("id");
                            int contentId = content.getInt("contentId");
                            int fromFlag = content.getInt("fromFlag");
                            String title = content.getString("title");

                            // fromFlag is read only for recommend items; the common path below
                            // never reads it.
                            RainbowBean rainbowBean = new RainbowBean(id, contentId, contentType, fromFlag);
                            rainbowBean.setTitle(title);
                            JSONArray imgList = content.getJSONArray("imgList");
                            List<String> imgLists = new ArrayList<>();
                            if (!isEmptyJSONArray(imgList)) {
                                for (int k = 0; k < imgList.length(); k++) {
                                    JSONObject imgObject = imgList.getJSONObject(k);
                                    String url = imgObject.getString("url");
                                    String bigUrl = imgObject.getString("bigUrl");
                                    // Uses bigUrl when url is empty. When both are empty, "" is
                                    // still added, so imgLists keeps one entry per imgList
                                    // element.
                                    if (TextUtils.isEmpty(url))
                                        url = TextUtils.isEmpty(bigUrl) ? "" : bigUrl;
                                    imgLists.add(url);
                                }
                            } else {//imgList为空时使用imgUrl
                                // The recommend path falls back to the single imgUrl when imgList
                                // is empty. The common path below has no such fallback and leaves
                                // the image list unset.
                                String imgUrl = content.getString("imgUrl");
                                imgLists.add(imgUrl);
                            }

                            rainbowBean.setImgList(imgLists);
                            recommendList.add(rainbowBean);
                        }
                        recommendBean.setRecommendList(recommendList);
                    }
                    // The recommend bean is added even when contentList is empty; in that case
                    // setRecommendList is never called.
                    rainbowList.add(recommendBean);
                    continue;
                }

                // The header is added before the column's items and before contentList is checked.
                // A column with a title but no content therefore still shows a lone header.
                if (isDisplayTitle) {
                    // The header bean carries zero ids because it represents the column, not a
                    // content item; its columnId and columnName are set separately.
                    RainbowColumnBean columnBean = new RainbowColumnBean(0, 0, 0, 0);
                    columnBean.setColumnId(columnId);
                    columnBean.setColumnName(columnName);
                    columnBean.setDisplayMore(isDisplayMore);
                    columnBean.setItemColumnType(RainbowHomeItemType.COLUMN_ITEM.getType());
                    rainbowList.add(columnBean);
                }
                JSONArray contentList = columnObj.getJSONArray("contentList");
                // When there is no content, only the header (if any) is kept for this column.
                if (isEmptyJSONArray(contentList)) {
                    continue;
                }
                for (int j = 0; j < contentList.length(); j++) {
                    JSONObject content = contentList.getJSONObject(j);
                    int contentType = content.getInt("contentType");
                    int id = content.getInt("id");
                    int contentId = content.getInt("contentId");
                    String title = content.getString("title");
                    String publishTime = content.getString("appPublishTime");
                    String startTime = content.getString("startDate");
                    String endTime = content.getString("endDate");
                    int status = content.getInt("status");
                    // A missing commentCount becomes 0, and the bean receives it as a string such
                    // as "0".
                    int commentNum = content.getInt("commentCount", 0);
                    String source = content.getString("source");
                    int stickStatus = content.getInt("stickStatus");
                    String contentStyle = content.getString("style");
                    int sourceType = content.getInt("sourceType");
                    // Any sourceType other than 2 becomes 0 before it reaches the factory. For
                    // example, 1 or 5 becomes 0, and 2 stays 2.
                    sourceType = sourceType == 2 ? 2 : 0;
                    // These three fields are optional. They default to 0, "" and 0 when the key is
                    // absent.
                    int liveRoomType = content.has("liveRoomType") ? content.getInt("liveRoomType") : 0;
                    String thirdPartyUrl = content.has("thirdPartyUrl") ? content.getString("thirdPartyUrl") : "";
                    int isVideo = content.has("isVideo") ? content.getInt("isVideo") : 0;
                    // The factory picks the bean subclass, so the instanceof branches below run
                    // only for the class it returns. They are separate ifs, so each check runs
                    // against the same bean.
                    RainbowBean rainbowBean = RainbowContentTypeFactory.getRainbowBean(id, contentId, contentType, sourceType, contentStyle);
                    // The position j matters here: for COMMON_021 and COMMON_023 the first item
                    // gets a different column type from the rest.
                    setRainbowBeanItemType(rainbowBean, j, style, contentType);
                    rainbowBean.setTitle(title);
                    rainbowBean.setTime(publishTime);
                    rainbowBean.setSource(source);
                    rainbowBean.setStickStatus(stickStatus);
                    rainbowBean.setCommentNum(commentNum + "");
                    rainbowBean.setLiveRoomType(liveRoomType);
                    rainbowBean.setThirdPartyUrl(thirdPartyUrl);
                    rainbowBean.setIsSpecialVideo(isVideo);
                    JSONArray imgList = content.getJSONArray("imgList");
                    // setImgList is called only when imgList has elements; otherwise the bean
                    // keeps its own default.
                    if (!isEmptyJSONArray(imgList)) {
                        List<String> imgUrlList = new ArrayList<>();
                        for (int k = 0; k < imgList.length(); k++) {
                            JSONObject imgObject = imgList.getJSONObject(k);
                            String url = imgObject.getString("url");
                            String bigUrl = imgObject.getString("bigUrl");
                            if (TextUtils.isEmpty(url))
                                url = TextUtils.isEmpty(bigUrl) ? "" : bigUrl;
                            imgUrlList.add(url);
                        }
                        rainbowBean.setImgList(imgUrlList);
                    }
                    if (rainbowBean instanceof RainbowVideoBean) {
                        ((RainbowVideoBean) rainbowBean).setDuration(content.getString("duration"));
                        JSONObject playInfo = content.getJSONObject("playInfo");
                        // The play URL, size and orientation are read only when playUrl is
                        // non-empty. Otherwise the play URL becomes "" and the vertical flag is
                        // left unchanged.
                        if (null != playInfo && !TextUtils.isEmpty(playInfo.getString("playUrl"))) {
                            ((RainbowVideoBean) rainbowBean).setPlayUrl(playInfo.getString("playUrl"));
                            int videoWidth = playInfo.getInt("videoWidth");
                            int videoHeight = playInfo.getInt("videoHeight");
                            // A video counts as vertical only when it is strictly taller than
                            // wide. For example, 720x1280 is vertical, while 1080x1080 and
                            // 1920x1080 are not.
                            if (videoHeight > videoWidth) {
                                rainbowBean.setVerticalVideo(true);
                            }
                        } else {
                            ((RainbowVideoBean) rainbowBean).setPlayUrl("");
                        }
                    }
                    if (rainbowBean instanceof RainbowAudioBean) {
                        ((RainbowAudioBean) rainbowBean).setDuration(content.getString("duration"));
                    }
                    if (rainbowBean instanceof RainbowLiveBean) {
                        ((RainbowLiveBean) rainbowBean).setState(status + "");
                        ((RainbowLiveBean) rainbowBean).setStartTime(startTime);
                        ((RainbowLiveBean) rainbowBean).setEndTime(endTime);
                        // participantsNumber defaults to 0 and is passed on as a string, so a
                        // missing count shows as "0".
                        int joinNum = content.getInt("participantsNumber", 0);
                        ((RainbowLiveBean) rainbowBean).setJoinNum(joinNum + "");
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
                        int joinNum = content.getInt("participantsNumber", 0);
                        ((RainbowVoteBean) rainbowBean).setJoinNum(joinNum + "");
                    }
                    if (rainbowBean instanceof RainbowQueationnaireBean) {
                        ((RainbowQueationnaireBean) rainbowBean).setState(status + "");
                        ((RainbowQueationnaireBean) rainbowBean).setStartTime(startTime);
                        ((RainbowQueationnaireBean) rainbowBean).setEndTime(endTime);
                        // A missing isRelatedDrawRaffle counts as no prize.
                        boolean isRelatedDrawRaffle = content.getBoolean("isRelatedDrawRaffle", false);
                        ((RainbowQueationnaireBean) rainbowBean).setHasPrize(isRelatedDrawRaffle);
                    }
                    rainbowList.add(rainbowBean);
                }
            }
        } catch (JSONException e) {
            // A JSONException stops parsing at the failing column or item. The columns and items
            // already added are still returned, so the caller may get a partial list rather than
            // an empty one.
            e.printStackTrace();
        }
        return rainbowList;
    }

    /**
     * Maps a column's style and one item's content type to the layout the list shows. Only
     * COMMON_021 and COMMON_023 depend on position: item 0 becomes COMMON_022 and later items
     * become COMMON_024 or COMMON_025. Each content-specific style also needs a matching
     * contentType; on a mismatch only the column type is set (COMMON_024) and the item type keeps
     * whatever the factory gave it.
     */
    public static void setRainbowBeanItemType(RainbowBean rainbowBean, int position, String style, int contentType) {
        if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.COMMON_021) {
            if (position == 0) {
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_022.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.COMMON_022) {
            // The plain COMMON styles set only the column type and never touch the item type.
            rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_022.getType());
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.COMMON_023) {
            if (position == 0) {
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_022.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_025.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.COMMON_024) {
            rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.COMMON_025) {
            rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_025.getType());
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.VIDEO_030) {//视频030
            // A matching type sets both the column type and the item type. A mismatch sets only
            // the column type, so a non-video item in a video column is drawn as a plain
            // COMMON_024 row.
            if (TypeContent.VIDEO != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.VIDEO_030.getType());
                rainbowBean.setItemType(RainbowItemType.VIDEO_190.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.VIDEO_031) {//视频031
            if (TypeContent.VIDEO != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.VIDEO_031.getType());
                rainbowBean.setItemType(RainbowItemType.VIDEO_191.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.AUDIO_040) {//音频040
            if (TypeContent.AUDIO != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.AUDIO_040.getType());
                rainbowBean.setItemType(RainbowItemType.AUDIO_1110.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.AUDIO_041) {//音频041
            if (TypeContent.AUDIO != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.AUDIO_041.getType());
                rainbowBean.setItemType(RainbowItemType.AUDIO_1111.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.SPECIAL_050) {//专题050
            if (TypeContent.SPECIAL != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.SPECIAL_050.getType());
                rainbowBean.setItemType(RainbowItemType.SPECIAL_170.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.SPECIAL_051) {//专题051
            if (TypeContent.SPECIAL != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.SPECIAL_051.getType());
                rainbowBean.setItemType(RainbowItemType.SPECIAL_171.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.ACTIVITY_070) {//活动070
            if (TypeContent.ACTIVITY != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.ACTIVITY_070.getType());
                rainbowBean.setItemType(RainbowItemType.ACTIVITY_110.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.ACTIVITY_071) {//活动071
            if (TypeContent.ACTIVITY != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.ACTIVITY_071.getType());
                rainbowBean.setItemType(RainbowItemType.ACTIVITY_111.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.VOTE_090) {//投票090
            if (TypeContent.VOTE != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.VOTE_090.getType());
                rainbowBean.setItemType(RainbowItemType.VOTE_130.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.VOTE_091) {//投票091
            if (TypeContent.VOTE != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.VOTE_091.getType());
                rainbowBean.setItemType(RainbowItemType.VOTE_131.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.VOTE_092) {//投票092
            if (TypeContent.VOTE != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.VOTE_092.getType());
                rainbowBean.setItemType(RainbowItemType.VOTE_132.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.QUESTIONNAIRE_0100) {//问卷0100
            if (TypeContent.SURVEY != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.QUESTIONNAIRE_0100.getType());
                rainbowBean.setItemType(RainbowItemType.QUESTIONNAIRE_1100.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.QUESTIONNAIRE_0101) {//问卷0101
            if (TypeContent.SURVEY != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.QUESTIONNAIRE_0101.getType());
                rainbowBean.setItemType(RainbowItemType.QUESTIONNAIRE_1101.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.QUESTIONNAIRE_0102) {//问卷0102
            if (TypeContent.SURVEY != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.QUESTIONNAIRE_0102.getType());
                rainbowBean.setItemType(RainbowItemType.QUESTIONNAIRE_1102.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.LIVE_080) {//直播080
            if (TypeContent.LIVEROOM != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.LIVE_080.getType());
                // The live styles pair non-sequentially: LIVE_080 gives LIVE_141 and LIVE_081
                // gives LIVE_140. Keep these pairs as written when adding styles.
                rainbowBean.setItemType(RainbowItemType.LIVE_141.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.LIVE_081) {//直播081
            if (TypeContent.LIVEROOM != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.LIVE_081.getType());
                rainbowBean.setItemType(RainbowItemType.LIVE_140.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.LIVE_082) {//直播082
            if (TypeContent.LIVEROOM != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.LIVE_082.getType());
                rainbowBean.setItemType(RainbowItemType.LIVE_142.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.AD_060) {//广告060
            if (TypeContent.AD != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.AD_060.getType());
                rainbowBean.setItemType(RainbowItemType.AD_180.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.AD_061) {//广告061
            if (TypeContent.AD != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.AD_061.getType());
                rainbowBean.setItemType(RainbowItemType.AD_181.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.AD_062) {//广告062
            if (TypeContent.AD != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.AD_062.getType());
                rainbowBean.setItemType(RainbowItemType.AD_182.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.AD_063) {//广告063
            if (TypeContent.AD != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.AD_063.getType());
                rainbowBean.setItemType(RainbowItemType.AD_183.getType());
            }
        } else if (RainbowHomeItemType.typeValueOf(style) == RainbowHomeItemType.AD_064) {//广告064
            if (TypeContent.AD != TypeContent.valueOf(contentType)) {//若contentType与item定义类型不符合，使用COMMON_024
                rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
            } else {
                rainbowBean.setItemColumnType(RainbowHomeItemType.AD_064.getType());
                rainbowBean.setItemType(RainbowItemType.AD_184.getType());
            }
        } else {
            // An unknown or unmatched style always ends up as COMMON_024, so every bean leaves
            // this method with a column type.
            rainbowBean.setItemColumnType(RainbowHomeItemType.COMMON_024.getType());
        }
    }
}
