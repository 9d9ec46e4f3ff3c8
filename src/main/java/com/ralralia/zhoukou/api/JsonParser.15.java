package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Special;
import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.ralralia.zhoukou.ui.liveroom.bean.Flower;
import com.ralralia.zhoukou.ui.liveroom.bean.Reward;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.rainbow.bean.RainbowActivityBean;
import com.tj.tjbase.rainbow.bean.RainbowAdBean;
import com.tj.tjbase.rainbow.bean.RainbowAudioBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Static parsers for API responses. Each one passes the raw string through filterData before
 * reading keys, and each one prints and swallows parse errors, so what a caller gets back on
 * failure differs from method to method.
 */
public class JsonParser {

    /**
     * 获取最新鲜花，最新捐赠信息
     *
     * @param json
     * @return
     */
    public static List<Content> listFlowersLog(String json) {
        // Empty input returns null. A parse failure returns the entries parsed before it, which
        // may be an empty list.
        if (TextUtils.isEmpty(json)) return null;
        List<Content> contents = new ArrayList<>();
        try {
            JSONObject jsoninfo = filterData(json);
            JSONArray jsArr = jsoninfo.getJSONArray("list");
            JSONObject jsObj;
            Content bean;
            Flower goods;
            JSONObject goodsJS;
            // The null check on jsArr is part of the loop condition, so a null array yields an
            // empty list.
            for (int i = 0; jsArr != null && i < jsArr.length(); i++) {
                jsObj = jsArr.getJSONObject(i);
                bean = new Content();
                bean.setId(jsObj.getInt("memberId"));
                bean.setTitle(jsObj.getString("memberNickname"));
                bean.setImgUrl(jsObj.getString("portraitUrl"));
                goodsJS = jsObj.getJSONObject("flowerJson");
                goods = new Flower();
                // type is checked as a string first, so an empty value leaves the Flower's type
                // unset instead of being read as an integer.
                if (!TextUtils.isEmpty(goodsJS.getString("type")))
                    goods.setType(goodsJS.getInt("type"));
                goods.setTitle(goodsJS.getString("name"));
                goods.setImageUrl(goodsJS.getString("picUrl"));
                contents.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return contents;
    }

    /**
     * Same contract as listFlowersLog: null for empty input, a partial list on a JSONException.
     * Each entry maps member id, nickname and portrait onto a Content.
     */
    public static List<Content> listDonationLog(String json) {
        if (TextUtils.isEmpty(json)) return null;
        List<Content> contents = new ArrayList<>();
        Content bean;
        JSONObject jsObj;
        Reward reward;

        try {
            JSONObject jsoninfo = filterData(json);
            JSONArray jsArr = jsoninfo.getJSONArray("list");
            for (int i = 0; jsArr != null && i < jsArr.length(); i++) {
                jsObj = jsArr.getJSONObject(i);
                bean = new Content();
                bean.setId(jsObj.getInt("memberId"));
                bean.setTitle(jsObj.getString("memberNickname"));
                bean.setImgUrl(jsObj.getString("portraitUrl"));
                reward = new Reward();
                reward.setName(jsObj.getString("title"));
                reward.setAmount(jsObj.getString("amount"));
                contents.add(bean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return contents;
    }

    /**
     * 解析当前栏目的风格类型
     *
     * @param jsonStr
     * @return
     */
    public static TemplateStyle getTemplateStyle(String jsonStr) {
        // Empty input yields a TemplateStyle with no style set, but a parse failure yields null,
        // so callers must handle both.
        if (TextUtils.isEmpty(jsonStr))
            return new TemplateStyle();

        try {
            TemplateStyle bean = new TemplateStyle();
            bean.setStyle(filterData(jsonStr).getJSONObject("templateStyle").getString("style"));
            return bean;
        } catch (Exception db) {
            db.printStackTrace();
            return null;
        }
    }

    /**
     * 解析当前栏目的主题
     *
     * @param jsonStr
     * @return
     */
    public static TemplateStyle getTemplateTheme(String jsonStr) {
        // Reads "theme" from the same templateStyle object and stores it through setStyle. Empty
        // input and failure are handled as in getTemplateStyle.
        if (TextUtils.isEmpty(jsonStr))
            return new TemplateStyle();

        try {
            TemplateStyle bean = new TemplateStyle();
            bean.setStyle(filterData(jsonStr).getJSONObject("templateStyle").getString("theme"));
            return bean;
        } catch (Exception db) {
            db.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for empty input; otherwise always a Special, whose columns hold one id and name
     * pair per list entry.
     */
    public static Special listContentClassifyBySpecialId(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return null;
        Special bean = new Special();
        List<Column> beans = new ArrayList<>();
        Column contentClassify;
        JSONObject jsObj, jsObjInfo;
        JSONArray jsArr;

        try {
            jsObjInfo = filterData(jsonStr);
            String bigResouceUrl = jsObjInfo.getString("bigResouceUrl");
            String title = jsObjInfo.getString("title");
            String introduction = jsObjInfo.getString("introduction");
            String shareUrl = jsObjInfo.getString("shareUlr");
            jsArr = jsObjInfo.getJSONArray("list");
            // The header fields are copied into the bean only after every list entry has parsed.
            // If any read throws, the returned Special keeps none of them, not even the title read
            // before the loop.
            if (!isEmptyJSONArray(jsArr))
                for (int i = 0; i < jsArr.length(); i++) {
                    jsObj = jsArr.getJSONObject(i);
                    contentClassify = new Column();
                    contentClassify.setId(jsObj.getInt("id"));
                    contentClassify.setName(jsObj.getString("name"));
                    beans.add(contentClassify);
                }
            bean.setImgUrl(bigResouceUrl);
            bean.setTitle(title);
            bean.setSummary(introduction);
            bean.setShareUrl(shareUrl);
            bean.setColumns(beans);
        } catch (Exception db) {
            db.printStackTrace();
        }
        return bean;
    }

    public static List<RainbowBean> listSpecialContentsByContentClassifyId(
            String contentJson, int contentClassifyId) {
        if (TextUtils.isEmpty(contentJson)) {
            return null;
        }
        List<RainbowBean> beans = null;
        RainbowBean bean = null;
        JSONObject jsObj, jsObjInfo;
        JSONArray jsArr;
        try {
            jsObjInfo = filterData(contentJson);
            jsArr = jsObjInfo.getJSONArray("list");
            if (isEmptyJSONArray(jsArr)) return beans;
            beans = new ArrayList<>();
            int originalId, id, stickStatus;
            String title, listThumbnail, source, time, city, shareUrl, style, subhead,
                    imgList, startTime, endTime, createdTime, duration, thirdPartyUrl;
            int commentCount, contentType, hits, status, participantsNumber, topCount, imgCount, liveRoomType;
            int isVideo;
            JSONArray imgArray;
            for (int i = 0; i < jsArr.length(); i++) {
                List<String> imgs;
                jsObj = jsArr.getJSONObject(i);
                originalId = jsObj.getInt("originalId");
                id = jsObj.getInt("id");
                time = jsObj.getString("appPublishedTime");
                title = jsObj.getString("title");
                listThumbnail = jsObj.getString("listThumbnail");
                contentType = jsObj.getInt("contentType");
                hits = jsObj.getInt("hits");
                source = jsObj.getString("source");
                stickStatus = jsObj.getInt("stickStatus");
                if (jsObj.has("city")) {
                    city = jsObj.getString("city");
                }
                if (jsObj.has("shareUrl")) {
                    shareUrl = jsObj.getString("shareUrl");
                }
                // Optional keys default to 0 or an empty string, so the type-specific setters
                // below always receive a value. Status and participantsNumber are passed to them
                // as text, e.g. 3 becomes "3".
                status = jsObj.has("status") ? jsObj.getInt("status") : 0;
                participantsNumber = jsObj.has("participantsNumber") ? jsObj.getInt("participantsNumber") : 0;
                if (jsObj.has("createdTime")) {
                    createdTime = jsObj.getString("createdTime");
                }
                startTime = jsObj.has("startTime") ? jsObj.getString("startTime") : "";
                endTime = jsObj.has("endTime") ? jsObj.getString("endTime") : "";
                duration = jsObj.has("duration") ? jsObj.getString("duration") : "";
                if (jsObj.has("topCount")) {
                    topCount = jsObj.getInt("topCount");
                }
                if (jsObj.has("imgCount")) {
                    imgCount = jsObj.getInt("imgCount");
                }
                subhead = jsObj.getString("subhead");
                // commentCount is read with a default of 0 and stored as text, e.g. 12 becomes
                // "12".
                commentCount = jsObj.getInt("commentCount", 0);
                imgList = jsObj.getJSONArray("imgList").toString();
                style = jsObj.getString("style");
                liveRoomType = jsObj.has("liveRoomType") ? jsObj.getInt("liveRoomType") : 0;
                thirdPartyUrl = jsObj.has("thirdPartyUrl") ? jsObj.getString("thirdPartyUrl") : "";
                isVideo = jsObj.has("isVideo") ? jsObj.getInt("isVideo") : 0;
                // The subtype the factory returns decides which of the instanceof blocks below
                // run. Fields common to every subtype are set first.
                bean = RainbowContentTypeFactory.getRainbowBean(originalId, id, contentType, 1, style);
                bean.setTitle(title);
                bean.setTime(time);
                bean.setSource(source);
                bean.setStickStatus(stickStatus);
                bean.setCommentNum(commentCount + "");
                bean.setLiveRoomType(liveRoomType);
                bean.setThirdPartyUrl(thirdPartyUrl);
                bean.setIsVideo(isVideo);
                imgArray = jsObj.getJSONArray("imgList");
                imgs = new ArrayList<String>();
                // With no imgList entries the list thumbnail becomes the single image, so imgs is
                // never empty.
                if (isEmptyJSONArray(imgArray))
                    imgs.add(listThumbnail);
                else {
                    for (int j = 0; j < imgArray.length(); j++) {
                        JSONObject imgObj = imgArray.getJSONObject(j);
                        String imgUrl = imgObj.getString("url");
                        String bigImgUrl = imgObj.getString("bigUrl");
                        // Prefer "url", fall back to "bigUrl", else use an empty string, so each
                        // imgList entry yields exactly one slot. For example, url "" with bigUrl
                        // "b.jpg" gives "b.jpg".
                        String url = TextUtils.isEmpty(imgUrl) ? (TextUtils.isEmpty(bigImgUrl) ? "" : bigImgUrl) : imgUrl;
                        imgs.add(url);
                    }
                }
                bean.setImgList(imgs);
                if (bean instanceof RainbowVideoBean) {
                    ((RainbowVideoBean) bean).setDuration(jsObj.getString("duration"));
                    JSONObject playInfoObj = jsObj.getJSONObject("playInfo");
                    // Without a play URL the bean gets an empty string, and the width and height
                    // are not read.
                    if (playInfoObj != null && !TextUtils.isEmpty(playInfoObj.getString("playUrl"))) {
                        ((RainbowVideoBean) bean).setPlayUrl(playInfoObj.getString("playUrl"));
                        int videoWidth = playInfoObj.getInt("videoWidth");
                        int videoHeight = playInfoObj.getInt("videoHeight");
                        // Only strictly taller videos are marked vertical: 720 wide by 1280 high
                        // is vertical, 1080 by 1080 is not. The flag is never set to false here.
                        if (videoHeight > videoWidth)
                            bean.setVerticalVideo(true);
                    } else {
                        ((RainbowVideoBean) bean).setPlayUrl("");
                    }
                }
                if (bean instanceof RainbowAudioBean) {
                    ((RainbowAudioBean) bean).setDuration(duration);
                }
                if (bean instanceof RainbowLiveBean) {
                    ((RainbowLiveBean) bean).setState(status + "");
                    ((RainbowLiveBean) bean).setStartTime(startTime);
                    ((RainbowLiveBean) bean).setEndTime(endTime);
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
                    ((RainbowVoteBean) bean).setJoinNum(participantsNumber + "");
                }
                if (bean instanceof RainbowQueationnaireBean) {
                    ((RainbowQueationnaireBean) bean).setState(status + "");
                    ((RainbowQueationnaireBean) bean).setStartTime(startTime);
                    ((RainbowQueationnaireBean) bean).setEndTime(endTime);
                    ((RainbowQueationnaireBean) bean).setHasPrize(jsObj.getBoolean("isRelatedDrawRaffle", false));
                }
                if (bean instanceof RainbowAdBean) {
                }
                beans.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only JSONException is caught, so a failing entry ends the loop and the entries already
        // added are still returned. An empty "list" returns null, not an empty list.
        return beans;
    }


    public static List<Content> listQuestionnaireByCode(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return null;
        // Stays null when the list is empty or parsing fails before the loop. A failure inside the
        // loop returns the entries added so far.
        List<Content> ccc = null;
        Content contentClassify;
        JSONObject jsObj;
        JSONObject jsObject;
        JSONArray jsArr;

        try {
            jsObject = filterData(jsonStr);
            jsArr = jsObject.getJSONArray("list");
            if (!isEmptyJSONArray(jsArr)) {
                int id;
                String title;
                String startTime;
                String endTime;
                String focusThumbnail;
                int status;
                boolean isDraw;
                ccc = new ArrayList<>();
                for (int i = 0; i < jsArr.length(); i++) {
                    jsObj = jsArr.getJSONObject(i);
                    id = jsObj.getInt("id");
                    title = jsObj.getString("title");
                    startTime = jsObj.getString("startTime");
                    endTime = jsObj.getString("endTime");
                    focusThumbnail = jsObj.getString("focusThumbnail");
                    status = jsObj.getInt("status");
                    isDraw = jsObj.getBoolean("isDraw");

                    contentClassify = new Content();
                    contentClassify.setId(id);
                    // The questionnaire id is used both as the item id and as its content id, and
                    // every entry is tagged TypeContent.SURVEY.
                    contentClassify.setContentId(id);
                    contentClassify.setTitle(title);
                    contentClassify.setImgUrl(focusThumbnail);
                    contentClassify.setStatus(status);
                    contentClassify.setStartTime(startTime);
                    contentClassify.setEndTime(endTime);
                    contentClassify.setIsDraw(isDraw);
                    contentClassify.setTypeContent(TypeContent.SURVEY);
                    ccc.add(contentClassify);

                }
            }
        } catch (Exception db) {
            db.printStackTrace();
        }
        return ccc;
    }


    public static Content getQuestionnaireDetail(String jsonStr) {
        // Never returns null. Empty input gives a blank Content. On failure, it keeps whatever was
        // set before the failure: the id and title if those were read, since every other field is
        // set only after all keys are read.
        Content contentClassify = new Content();
        if (TextUtils.isEmpty(jsonStr))
            return contentClassify;
        JSONObject jsObj;
        try {
            jsObj = filterData(jsonStr);
            int id = jsObj.getInt("id");
            contentClassify.setId(id);
            String title = jsObj.getString("title");
            contentClassify.setTitle(title);
            String introduction = jsObj.getString("introduction");
            String description = jsObj.getString("description");
            String startTime = jsObj.getString("startTime");
            String endTime = jsObj.getString("endTime");
            String endDate = jsObj.getString("endDate");
            String startDate = jsObj.getString("startDate");
            int focusPictureId = jsObj.getInt("focusPictureId");
            String focusPicUrl = jsObj.getString("focusPicUrl");
            int involvementNumber = jsObj.getInt("involvementNumber");
            boolean isMultiagent = jsObj.getBoolean("isMultiagent");
            boolean isSubmitDraw = jsObj.getBoolean("isSubmitDraw");
            int relatedSubmitDrawid = jsObj.getInt("relatedSubmitDrawid");
            boolean isGrade = jsObj.getBoolean("isGrade");
            int drawMingrade = jsObj.getInt("drawMingrade");
            int relatedGradeDrawid = jsObj.getInt("relatedGradeDrawid");
            int status = jsObj.getInt("status");
            int participantsNumber = jsObj.getInt("participantsNumber");
            boolean isMemberInfo = jsObj.getBoolean("isMemberInfo");
            String shareUrl = jsObj.getString("shareUrl");
            String text = jsObj.getString("text");

            contentClassify.setText(text);
            contentClassify.setSummary(introduction);
            contentClassify.setDescription(description);
            contentClassify.setFocusPictureId(focusPictureId);
            contentClassify.setFocusPicUrl(focusPicUrl);
            contentClassify.setInvolvementNumber(involvementNumber);
            contentClassify.setIsMultiagent(isMultiagent);
            contentClassify.setIsSubmitDraw(isSubmitDraw);
            contentClassify.setIsMemberInfo(isMemberInfo);
            contentClassify.setRelatedSubmitDrawid(relatedSubmitDrawid);
            contentClassify.setIsGrade(isGrade);
            contentClassify.setDrawMingrade(drawMingrade);
            contentClassify.setRelatedGradeDrawid(relatedGradeDrawid);
            contentClassify.setShareUrl(shareUrl);
            contentClassify.setStartTime(startTime);
            contentClassify.setEndTime(endTime);
            contentClassify.setStartDate(startDate);
            contentClassify.setEndDate(endDate);
            contentClassify.setParticipantsNumber(participantsNumber);
            contentClassify.setStatus(status);
            return contentClassify;
        } catch (Exception db) {
            db.printStackTrace();
        }
        return contentClassify;
    }
}
