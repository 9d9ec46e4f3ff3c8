package com.ralralia.zhoukou.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.NetColumnDataBean;
import com.ralralia.zhoukou.bean.ParkingInfo;
import com.ralralia.zhoukou.bean.Segment;
import com.ralralia.zhoukou.bean.Stream;
import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.ralralia.zhoukou.ui.video.bean.GetVideoContentById;
import com.ralralia.zhoukou.ui.video.bean.ListContentByEssenceChannel;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.TypeContent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 解析接口返回的json
 *
 */
public class JsonParser {
    private static int firstEnglish = 65;

    /**
     * 答题要点
     */
    public static List<Content> getMainbodyList(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        List<Content> contentList = null;
        try {
            // The catch below covers the whole loop. A failure on one entry returns the entries
            // already parsed, not null; null comes only from empty input or an empty list.
            JSONArray array = filterData(json).getJSONArray("list");
            if (!isEmptyJSONArray(array)) {
                contentList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    int mainbodyId = object.getInt("id");
                    String mainbodyName = object.getString("mainbodyName");
                    int type = object.getInt("type");
                    Content content = new Content();
                    content.setId(mainbodyId);
                    // The same id goes into both id and contentId, so either getter can be used to
                    // look up the main body.
                    content.setContentId(mainbodyId);
                    content.setMainbodyName(mainbodyName);
                    content.setType(type);
                    JSONArray array2 = object.getJSONArray("classify");
                    // Sub-classifications are always attached, as an empty list when "classify" is
                    // empty.
                    List<Content> contentsList2 = new ArrayList<>();
                    if (!isEmptyJSONArray(array2)) {
                        for (int j = 0; j < array2.length(); j++) {
                            JSONObject object2 = array2.getJSONObject(j);
                            int childId = object2.getInt("childId");
                            String childMainbodyName = object2.getString("childMainbodyName");
                            Content content2 = new Content();
                            content2.setId(childId);
                            content2.setContentId(childId);
                            content2.setMainbodyName(childMainbodyName);
                            contentsList2.add(content2);
                        }
                    }
                    // Only the first main body in the list is marked as the default one.
                    if (i == 0)
                        content.setIsdefult(true);
                    content.setClassifyContents(contentsList2);
                    contentList.add(content);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentList;
    }

    /**
     * 新的答题 问题
     */
    public static List<Content> getQuestionnaireSubjects(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        List<Content> contentList = null;
        try {
            // A failure on any subject returns only the subjects parsed before it. An empty "list"
            // gives null.
            JSONArray array = filterData(json).getJSONArray("list");
            if (!isEmptyJSONArray(array)) {
                contentList = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject subjectObject = array.getJSONObject(i);
                    int subjectId = subjectObject.getInt("subjectId");
                    int questionnaireId = subjectObject.getInt("questionnaireId");
                    String title = subjectObject.getString("title");
                    String fillingTitle = subjectObject.getString("fillingTitle");
                    boolean supportPicture = subjectObject.getBoolean("supportPicture", false);
                    boolean isAnswer = subjectObject.getBoolean("isAnswer", false);
                    int mostOptions = subjectObject.getInt("mostOptions");
                    int maxWordcount = subjectObject.getInt("maxWordcount");
                    int minWordcount = subjectObject.getInt("minWordcount");
                    int score = subjectObject.getInt("score");
                    int type = subjectObject.getInt("type");
                    Content content = new Content();
                    content.setId(subjectId);
                    content.setContentId(subjectId);
                    content.setTitle(title);
                    content.setType(type);
                    content.setQuestionnaireId(questionnaireId);
                    // The subject number is 1-based, so the first subject in the list gets 1.
                    content.setAnwserNum(i + 1);
                    content.setSupportPicture(supportPicture);
                    content.setIsAnswer(isAnswer);
                    content.setMostOptions(mostOptions);
                    content.setMaxWordcount(maxWordcount);
                    content.setMinWordcount(minWordcount);
                    content.setScore(score);
                    content.setFillingTitle(fillingTitle);
                    // For type 3 the whole subject object is also kept as raw JSON in fillingJson,
                    // alongside the parsed fields.
                    if (type == 3) {
                        content.setFillingJson(subjectObject.toString());
                    }
                    JSONArray optionsArray = subjectObject.getJSONArray("options");
                    // Options are always attached, as an empty list when "options" is empty.
                    List<Content> optionsContentList = new ArrayList<>();
                    if (!isEmptyJSONArray(optionsArray)) {
                        for (int j = 0; j < optionsArray.length(); j++) {
                            JSONObject optionsObject = optionsArray.getJSONObject(j);
                            int itemId = optionsObject.getInt("itemId");
                            String itemTitle = optionsObject.getString("itemTitle");
                            int dataResourceid = optionsObject.getInt("dataResourceid");
                            String dataPath = optionsObject.getString("dataPath");
                            Content content2 = new Content();
                            content2.setId(itemId);
                            content2.setContentId(itemId);
                            content2.setTitle(itemTitle);
                            content2.setAnwserNum(j + 1);//答案序号 1、2、3、4
                            content2.setDataResourceid(dataResourceid);
                            content2.setDataPath(dataPath);
                            // Options are lettered by position, so the third option (j = 2) gets
                            // "C".
                            String currChar = getUpperChar(j);
                            content2.setQuestChar(currChar);
                            optionsContentList.add(content2);
                        }
                    }
                    content.setClassifyContents(optionsContentList);
                    contentList.add(content);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentList;
    }

    /**
     * 通过 序号获得字母字符串
     *
     * @param index 序号
     */
    private static String getUpperChar(int index) {
        // The index is offset from character code 65, so 0 gives "A" and 3 gives "D". Past index
        // 25 the result is no longer an upper-case letter: 26 gives "[".
        int current = firstEnglish + index;
        StringBuilder sb = new StringBuilder("");
        sb.append((char) current);
        String s = sb.toString();
        return s;
    }

    /**
     * 答题提交
     */
    public static Content getAddQuestionAnswer(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        // Returned even when parsing fails, so a non-empty response always yields a Content.
        // Fields not reached before the failure keep their defaults; only empty input gives null.
        Content content = new Content();
        try {
            JSONObject object = filterData(json);
            int questionAnswerId = object.getInt("questionAnswerId");
            boolean isDrawRaffle = object.getBoolean("isDrawRaffle", false);
            boolean isGrade = object.getBoolean("isGrade", false);
            int raffleId = object.getInt("raffleId");
            int raffleForm = object.getInt("raffleForm");
            int score = object.getInt("score");
            content.setQuestionAnswerId(questionAnswerId);
            content.setScore(score);
            content.setRaffleForm(raffleForm);
            content.setRaffleId(raffleId);
            content.setIsGrade(isGrade);
            content.setIsDrawRaffle(isDrawRaffle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    //后台自定义用户信息
    public static Content getCustomMemberFields(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        // As with the answer submit, a failed parse still returns a Content holding whatever was
        // set before the failure.
        Content content = new Content();
        try {
            JSONObject object = filterData(json);
            int id = object.getInt("id");
            int questionnaireId = object.getInt("questionnaireId");
            int isMemberName = object.getInt("isMemberName");
            int isMemberPhone = object.getInt("isMemberPhone");
            int isOrganization = object.getInt("isOrganization");
            int isDepartment = object.getInt("isDepartment");
            int isOrganizationCode = object.getInt("isOrganizationCode");

            content.setId(id);
            content.setContentId(id);
            content.setQuestionnaireId(questionnaireId);
            content.setIsMemberName(isMemberName);
            content.setIsMemberPhone(isMemberPhone);
            content.setIsOrganization(isOrganization);
            content.setIsDepartment(isDepartment);
            content.setIsOrganizationCode(isOrganizationCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 获得 发现页推荐列表
     */
    public static List<Content> getFindRecommendList(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        // Only JSONException is caught here. Other runtime exceptions from parsing reach the
        // caller. A JSONException mid-list returns the items read so far, and an empty "list"
        // gives an empty list, not null.
        List<Content> contents = new ArrayList<>();
        try {
            JSONArray jsonArray = filterData(json).getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
                Content content = new Content();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                int contentType = jsonObject.getInt("contentType");
                int id = jsonObject.getInt("id");
                int contentId = jsonObject.getInt("contentId");
                String title = jsonObject.getString("title");
                String imgUrl = jsonObject.getString("imgUrl");
                content.setType(contentType);
                content.setContentId(contentId);
                content.setId(id);
                content.setTitle(title);
                content.setImgUrl(imgUrl);
                contents.add(content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contents;
    }

    /**
     * 关注 和点赞／取消点赞
     */
    public static boolean isSuccess(String json) {
        boolean issuc = false;
        if (TextUtils.isEmpty(json))
            return issuc;
        try {
            // This reads the raw response, not the filterData result. Only "suc" equal to 1 counts
            // as success; any other value or a parse failure gives false.
            JSONObject jsonObject = new JSONObject(json);
            int suc = jsonObject.getInt("suc");
            if (suc == 1)
                issuc = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return issuc;
    }

    /**
     * 音频详情
     */
    public static Content getAudionContentById(String json) {
        // This is created before the empty check, so callers always get a non-null Content, empty
        // on empty input.
        Content content = new Content();
        if (TextUtils.isEmpty(json))
            return content;
        try {
            JSONObject mainObj = filterData(json);
            // The raw payload is stored first, so it is still available when a later field fails
            // to parse and the rest of the Content keeps its defaults.
            content.setRootJson(mainObj.toString());
            int id = mainObj.getInt("id");
            content.setId(id);
            int contentId = mainObj.getInt("contentId");
            content.setContentId(contentId);
            String code = mainObj.getString("code");
            content.setCode(code);
            String title = mainObj.getString("title");
            content.setTitle(title);
            String imgUrl = mainObj.getString("imgUrl");
            content.setImgUrl(imgUrl);
            String subtitle = mainObj.getString("subtitle");
            content.setSubtitle(subtitle);
            String publishTime = mainObj.getString("publishTime");
            content.setPublishTime(publishTime);
            String text = mainObj.getString("text");
            content.setText(text);
            String summary = mainObj.getString("summary");
            content.setSummary(summary);
            int topCount = mainObj.getInt("topCount");
            content.setTopCount(topCount);
            String shareUlr = mainObj.getString("shareUlr");
            content.setShareUrl(shareUlr);
            int commentCount = mainObj.getInt("commentCount");
            content.setCommentCount(commentCount);
            // The type is set only once the scalar fields above have parsed. A failure before this
            // line leaves the content without TypeContent.AUDIO.
            content.setTypeContent(TypeContent.AUDIO);

            JSONArray audioArray = mainObj.getJSONArray("audioList");
            // Segments are attached even when "audioList" is empty, so callers get an empty list
            // rather than none.
            List<Segment> segmentList = new ArrayList<>();
            if (!isEmptyJSONArray(audioArray)) {
                for (int i = 0; i < audioArray.length(); i++) {
                    Segment segment = new Segment();
                    JSONObject audioObject = audioArray.getJSONObject(i);
                    String title2 = audioObject.getString("title");
                    JSONArray playUrlsArray = audioObject.getJSONArray("playUrls");
                    List<Stream> streamList = new ArrayList<>();
                    if (!isEmptyJSONArray(playUrlsArray)) {
                        for (int j = 0; j < playUrlsArray.length(); j++) {
                            Stream stream = new Stream();
                            JSONObject playUrlObject = playUrlsArray.getJSONObject(j);
                            String bitStreamName = playUrlObject.getString("bitStreamName");
                            String playUrl = playUrlObject.getString("playUrl");
                            stream.setBitStreamName(bitStreamName);
                            stream.setPlayUrl(playUrl);
                            streamList.add(stream);
                        }
                    }
                    segment.setTitle(title2);
                    segment.setStreamList(streamList);
                    segmentList.add(segment);
                }
            }
            content.setSegments(segmentList);
            JSONArray relatedListArray = mainObj.getJSONArray("relatedList");
            // Related contents are likewise always attached as a list when parsing reaches this
            // point.
            List<Content> relatedContentList = new ArrayList<>();
            if (!isEmptyJSONArray(relatedListArray)) {
                for (int j = 0; j < relatedListArray.length(); j++) {
                    Content relatedContent = new Content();
                    JSONObject relatedListObject = relatedListArray.getJSONObject(j);
                    int contentType = relatedListObject.getInt("contentType");
                    int id2 = relatedListObject.getInt("id");
                    int contentId2 = relatedListObject.getInt("contentId");
                    String title2 = relatedListObject.getString("title");
                    String duration = relatedListObject.getString("duration");
                    String publishTime2 = relatedListObject.getString("publishTime");
                    int playCount = relatedListObject.getInt("playCount");
                    String imgUrl2 = relatedListObject.getString("imgUrl");
                    int fromFlag2 = relatedListObject.getInt("fromFlag");
                    relatedContent.setContentType(contentType);
                    relatedContent.setId(id2);
                    relatedContent.setContentId(contentId2);
                    relatedContent.setTitle(title2);
                    relatedContent.setDuration(duration);
                    relatedContent.setPublishTime(publishTime2);
                    relatedContent.setPlayCount(playCount);
                    relatedContent.setImgUrl(imgUrl2);
                    relatedContent.setFromFlag(fromFlag2);
                    relatedContentList.add(relatedContent);
                }
            }
            content.setRelatedContents(relatedContentList);

            JSONObject templateStyleObject = mainObj.getJSONObject("templateStyle");
            // The style object is used when its text form is non-empty, and the audio-related flag
            // is carried over to the template style.
            if (!TextUtils.isEmpty(templateStyleObject.toString())) {
                TemplateStyle templateStyle = new TemplateStyle();
                boolean isSupportRelatedVideo = templateStyleObject.getBoolean("isSupportRelatedAudio");
                templateStyle.setIsSupportRelatedVideo(isSupportRelatedVideo);
                content.setTemplateStyle(templateStyle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    //停车位实体
    public static List<ParkingInfo> getParkingInfo(String json) {
        // There is no empty check here. Gson returns null for empty or null input, and malformed
        // JSON throws an unchecked exception to the caller.
        Gson gson = new Gson();
        Type type = new TypeToken<List<ParkingInfo>>() {
        }.getType();
        List<ParkingInfo> infoIterator = gson.fromJson(json, type);
        // The cast relies on Gson building a List type as an ArrayList.
        return (ArrayList<ParkingInfo>) infoIterator;
    }

    //举报 投诉 获取分类列表
    public static List<Column> listIssueCategoryByParentId(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        List<Column> columnList = new ArrayList<>();
        try {
            // This response is a bare top-level array, parsed without filterData. A missing "id"
            // leaves 0 and a missing "name" leaves null. A JSONException mid-array returns the
            // categories read so far.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                int id = 0;
                if (object.has("id")) {
                    id = object.getInt("id");
                }
                String name = null;
                if (object.has("name")) {
                    name = object.getString("name");
                }
                Column column = new Column();
                column.setName(name);
                column.setId(id);
                columnList.add(column);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return columnList;
    }

    /**
     * 举报 投诉 提交 是否成功
     */
    public static boolean isSuccesSInssue(String json) {
        // Success here is the string "1" under "result", not the integer "suc" used by isSuccess.
        boolean issuc = false;
        if (TextUtils.isEmpty(json))
            return issuc;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String result = jsonObject.getString("result");
            if (result.equals("1"))
                issuc = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return issuc;
    }

    /**
     * 本地频道 首页内容数据
     */
    public static List<Content> getColumnHomePageData2(String json) {
        if (TextUtils.isEmpty(json))
            return null;
        // An empty "contentList" gives null, while a JSONException part-way returns the items read
        // so far. Other exceptions are not caught.
        List<Content> contentList = null;
        try {
            JSONObject jsonObject = filterData(json);
            jsonObject.getInt("style");
            JSONArray jsonArray = jsonObject.getJSONArray("contentList");
            if (!isEmptyJSONArray(jsonArray)) {
                contentList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json2 = jsonArray.getJSONObject(i);
                    Content content = new Content();
                    int contentType = json2.getInt("contentType");
                    int id = json2.getInt("id");
                    int contentId = json2.getInt("contentId");
                    String title = json2.getString("title");
                    String subTitle = json2.getString("subTitle");
                    String duration = json2.getString("duration");
                    String imgUrl = json2.getString("imgUrl");
                    String publishTime = json2.getString("publishTime");
                    int playCount = json2.getInt("playCount");
                    int topCount = json2.getInt("topCount");
                    String shareUrl = json2.getString("shareUlr");
                    int fromFlag = json2.getInt("fromFlag");

                    content.setContentType(contentType);
                    content.setId(id);
                    content.setContentId(contentId);
                    content.setTitle(title);
                    content.setSubtitle(subTitle);
                    content.setDuration(duration);
                    content.setImgUrl(imgUrl);
                    content.setPublishTime(publishTime);
                    content.setPlayCount(playCount);
                    content.setTopCount(topCount);
                    content.setShareUrl(shareUrl);
                    content.setFromFlag(fromFlag);
                    contentList.add(content);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return contentList;
    }

    //视频详情
    public static BaseParseBean<GetVideoContentById> parseGetVideoContentById(String json) {
        // On empty input the caller gets an empty bean rather than null. Malformed JSON is not
        // caught, so Gson's exception reaches the caller.
        BaseParseBean<GetVideoContentById> baseParseBean = new BaseParseBean<>();
        if (TextUtils.isEmpty(json))
            return baseParseBean;
        Gson gson = new Gson();
        Type type = new TypeToken<BaseParseBean<GetVideoContentById>>() {
        }.getType();
        baseParseBean = gson.fromJson(json, type);
        return baseParseBean;
    }

    //云课堂
    public static BaseParseBean<ListContentByEssenceChannel> parseListContentByEssenceChannel(String json) {
        // On empty input the caller gets an empty bean rather than null. Malformed JSON is not
        // caught, so Gson's exception reaches the caller.
        BaseParseBean<ListContentByEssenceChannel> baseParseBean = new BaseParseBean<>();
        if (TextUtils.isEmpty(json))
            return baseParseBean;
        Gson gson = new Gson();
        Type type = new TypeToken<BaseParseBean<ListContentByEssenceChannel>>() {
        }.getType();
        baseParseBean = gson.fromJson(json, type);
        return baseParseBean;
    }

    /**
     * 获取订阅栏目
     */
    public static NetColumnDataBean getSubscribeColumnData(String json) {
        // The json is not checked for emptiness here. Whether filterData copes with that decides
        // the outcome; a null result returns an empty bean.
        NetColumnDataBean bean = new NetColumnDataBean();
        List<ColumnBean> netColumnList = new ArrayList<>();//网络返回的栏目
        List<ColumnBean> localColumnList = new ArrayList<>();//本地拥有的订阅栏目
        try {
            JSONObject json2 = filterData(json);
            if (json2 != null) {
                boolean isEdit = json2.getBoolean("isEdit", false);
                bean.setEdit(isEdit);
                JSONArray jsonArray = json2.getJSONArray("array");
                if (!isEmptyJSONArray(jsonArray)) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ColumnBean columnBean = new ColumnBean();
                        // Missing keys fall back to defaults: columnId 0, listDisplayStyle 0, and
                        // 2 for both subscribed and columnType, which matches neither documented
                        // value.
                        int columnId = object.getInt("columnId", 0);
                        String columnName = object.getString("columnName");
                        boolean existSubcolumn = object.getBoolean("existSubcolumn", false);
                        int listDisplayStyle = object.getInt("listDisplayStyle", 0);
                        // A missing image becomes an empty string, so setImageUrl never receives
                        // an absent value from this branch.
                        String imageUrl = object.has("imageUrl") ? object.getString("imageUrl") : "";
                        int subscribed = object.getInt("subscribed", 2);//0订阅1没有订阅
                        int columnType = object.getInt("columnType", 2);//0是默认的不可取消订阅1可取消订阅
                        if (subscribed == 0) {
                            // A subscribed column is always treated as cancellable, so the check
                            // below reduces to columnType == 1. With the defaults, a column
                            // missing both keys stays at 2 and is kept out of the local list.
                            columnType = 1;
                        }
                        columnBean.setColumnType(columnType);
                        columnBean.setColumnId(columnId);
                        columnBean.setColumnName(columnName);
                        columnBean.setExistSubcolumn(existSubcolumn);
                        columnBean.setListDisplayStyle(listDisplayStyle);
                        columnBean.setSubscribed(subscribed);
                        columnBean.setImageUrl(imageUrl);
                        // Columns enter the local subscribed list only when the payload allows
                        // editing. Every column, local or not, still goes into the net list below.
                        if (subscribed == 0 || columnType == 1) {
                            if (bean.isEdit()) {
                                localColumnList.add(columnBean);
                            }
                        }
                        netColumnList.add(columnBean);
                    }
                }
                // Both lists are attached only after the loop finishes. If any entry throws a
                // JSONException, the bean keeps its isEdit flag but gets neither list.
                bean.setLocalSubscirbeColumnList(localColumnList);
                bean.setNetSubscribeColumnList(netColumnList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Only id and name are read. A missing id becomes 0, and no local list or edit flag is set on
     * the bean.
     */
    public static NetColumnDataBean parseListRongMeiCloudChannel(String json) {
        NetColumnDataBean bean = new NetColumnDataBean();
        List<ColumnBean> netColumnList = new ArrayList<>();//网络返回的栏目
        try {
            JSONObject json2 = filterData(json);
            if (json2 != null) {
                JSONArray jsonArray = json2.getJSONArray("list");
                if (!isEmptyJSONArray(jsonArray)) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ColumnBean columnBean = new ColumnBean();
                        int columnId = object.getInt("id", 0);
                        String columnName = object.getString("name");
                        columnBean.setColumnId(columnId);
                        columnBean.setColumnName(columnName);
                        netColumnList.add(columnBean);
                    }
                }
                // The list is attached only after the loop; a JSONException on any entry leaves
                // the bean without it.
                bean.setNetSubscribeColumnList(netColumnList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * Same shape as the RongMei channel list: id defaults to 0 and only the net column list is
     * filled.
     */
    public static NetColumnDataBean parseListShangWuCloudChannel(String json) {
        NetColumnDataBean bean = new NetColumnDataBean();
        List<ColumnBean> netColumnList = new ArrayList<>();//网络返回的栏目
        try {
            JSONObject json2 = filterData(json);
            if (json2 != null) {
                JSONArray jsonArray = json2.getJSONArray("list");
                if (!isEmptyJSONArray(jsonArray)) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ColumnBean columnBean = new ColumnBean();
                        int columnId = object.getInt("id", 0);
                        String columnName = object.getString("name");
                        columnBean.setColumnId(columnId);
                        columnBean.setColumnName(columnName);
                        netColumnList.add(columnBean);
                    }
                }
                // The list is attached only after the loop; a JSONException on any entry leaves
                // the bean without it.
                bean.setNetSubscribeColumnList(netColumnList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

    /**
     * 获取订阅栏目 最多4个
     */
    public static NetColumnDataBean getSubscribeColumnFlyZX(String json) {
        NetColumnDataBean bean = new NetColumnDataBean();
        List<ColumnBean> netColumnList = new ArrayList<>();//网络返回的栏目
        List<ColumnBean> localColumnList = new ArrayList<>();//本地拥有的订阅栏目
        try {
            JSONObject json2 = filterData(json);
            if (json2 != null) {
                boolean isEdit = json2.getBoolean("isEdit", false);
                bean.setEdit(isEdit);
                JSONArray jsonArray = json2.getJSONArray("array");
                if (!isEmptyJSONArray(jsonArray)) {
                    // Only the first four columns are read, whatever the array length. An array of
                    // 7 yields 4 entries, and an array of 2 yields 2.
                    for (int i = 0; i < 4 && i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ColumnBean columnBean = new ColumnBean();
                        int columnId = object.getInt("columnId", 0);
                        String columnName = object.getString("columnName");
                        boolean existSubcolumn = object.getBoolean("existSubcolumn", false);
                        int listDisplayStyle = object.getInt("listDisplayStyle", 0);
                        int subscribed = object.getInt("subscribed", 2);//0订阅1没有订阅
                        int columnType = object.getInt("columnType", 2);//0是默认的不可取消订阅1可取消订阅
                        String imageUrl = object.has("imageUrl") ? object.getString("imageUrl") : "";
                        // A subscribed column is always treated as cancellable, as in
                        // getSubscribeColumnData.
                        if (subscribed == 0) {
                            columnType = 1;
                        }
                        columnBean.setColumnType(columnType);
                        columnBean.setColumnId(columnId);
                        columnBean.setColumnName(columnName);
                        columnBean.setExistSubcolumn(existSubcolumn);
                        columnBean.setListDisplayStyle(listDisplayStyle);
                        columnBean.setSubscribed(subscribed);
                        columnBean.setImageUrl(imageUrl);
                        if (subscribed == 0 || columnType == 1) {
                            if (bean.isEdit()) {
                                localColumnList.add(columnBean);
                            }
                        }
                        netColumnList.add(columnBean);
                    }
                }
                // Both lists are attached only after the loop finishes, so a JSONException on any
                // of the first four entries leaves them unset.
                bean.setLocalSubscirbeColumnList(localColumnList);
                bean.setNetSubscribeColumnList(netColumnList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

}
