package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.bean.Ad;
import com.ralralia.zhoukou.bean.AdVideo;
import com.ralralia.zhoukou.bean.Channel;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.Comment;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Huodong;
import com.ralralia.zhoukou.bean.HuodongDetail;
import com.ralralia.zhoukou.bean.HuodongListItem;
import com.ralralia.zhoukou.bean.Image;
import com.ralralia.zhoukou.bean.Integral;
import com.ralralia.zhoukou.bean.NetColumnDataBean;
import com.ralralia.zhoukou.bean.ParkingInfo;
import com.ralralia.zhoukou.bean.Program;
import com.ralralia.zhoukou.bean.Segment;
import com.ralralia.zhoukou.bean.SelfMediaFre;
import com.ralralia.zhoukou.bean.Special;
import com.ralralia.zhoukou.bean.SponsorUrlListItem;
import com.ralralia.zhoukou.bean.Stream;
import com.ralralia.zhoukou.bean.Survey;
import com.ralralia.zhoukou.bean.Vote;
import com.ralralia.zhoukou.bean.VoteItem;
import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.ralralia.zhoukou.ui.baoliao.bean.BaoLVideo;
import com.ralralia.zhoukou.ui.baoliao.bean.BaoliaoContent;
import com.ralralia.zhoukou.ui.baoliao.bean.SocketConfig;
import com.ralralia.zhoukou.ui.duzhe.bean.DuZheHomeListBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceBean;
import com.ralralia.zhoukou.ui.huodong.bean.AdVideoItem;
import com.ralralia.zhoukou.ui.huodong.bean.BackerItem;
import com.ralralia.zhoukou.ui.huodong.bean.ContentDetailBean;
import com.ralralia.zhoukou.ui.huodong.bean.CustomeItem;
import com.ralralia.zhoukou.ui.huodong.bean.CustomeItemFile;
import com.ralralia.zhoukou.ui.huodong.bean.HuodongVote;
import com.ralralia.zhoukou.ui.huodong.bean.Organizers;
import com.ralralia.zhoukou.ui.integral.bean.Category;
import com.ralralia.zhoukou.ui.integral.bean.Order;
import com.ralralia.zhoukou.ui.integral.bean.Product;
import com.ralralia.zhoukou.ui.liveroom.bean.CameraPositionContent;
import com.ralralia.zhoukou.ui.liveroom.bean.Flower;
import com.ralralia.zhoukou.ui.liveroom.bean.LiveComment;
import com.ralralia.zhoukou.ui.liveroom.bean.LiveTabBean;
import com.ralralia.zhoukou.ui.liveroom.bean.Reward;
import com.ralralia.zhoukou.ui.video.bean.GetVideoContentById;
import com.ralralia.zhoukou.ui.video.bean.ListContentByEssenceChannel;
import com.ralralia.zhoukou.ui.video.bean.TagVideoBean;
import com.ralralia.zhoukou.ui.video.bean.TagVideoContentBean;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.ralralia.zhoukou.zjg.ilife.bean.ILifeShopArr;
import com.ralralia.zhoukou.zjg.ilife.bean.ServiceListBean;
import com.ralralia.zhoukou.zjg.ilife.bean.ShangWuCloudDataBean;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListAppButtonMore;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ListNewAppButtonForMain;
import com.ralralia.zhoukou.zjg.politicsservice2.bean.ServiceCategoryListBean;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.HotDuZheList;
import com.tj.tjbase.bean.HotNewsList;
import com.tj.tjbase.bean.HotNewsListSection;
import com.tj.tjbase.bean.HotVideoList;
import com.tj.tjbase.bean.Node;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.bean.ServiceDetail;
import com.tj.tjbase.bean.ServiceUserDetail;
import com.tj.tjbase.bean.ThirdPlatform.PlatformType;
import com.tj.tjbase.bean.ThirdPlatform;
import com.tj.tjbase.bean.TypeColumn;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.TypeFlag;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.bean.UserReceiveAddress;
import com.tj.tjbase.config.apptheme.AppThemeManager;
import com.tj.tjbase.config.uploadfile.ConfigManager;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.rainbow.bean.MediaBean;
import com.tj.tjbase.rainbow.bean.RainbowActivityBean;
import com.tj.tjbase.rainbow.bean.RainbowAdBean;
import com.tj.tjbase.rainbow.bean.RainbowAudioBean;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowColumnBean;
import com.tj.tjbase.rainbow.bean.RainbowHomeItemType;
import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.bean.RainbowLiveBean;
import com.tj.tjbase.rainbow.bean.RainbowQueationnaireBean;
import com.tj.tjbase.rainbow.bean.RainbowRecommendBean;
import com.tj.tjbase.rainbow.bean.RainbowServicesBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.rainbow.bean.RainbowVoteBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjbase.route.tjbaoliao.bean.BaoLiaoListBean;
import com.tj.tjbase.utils.GsonTool;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.Utils;
import com.tj.tjuser.bean.UserBookInData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class JsonParser {

	/**
	 * Shared by all callers; date fields only deserialize when they use this exact pattern, for
	 * example "2021-03-05 14:07:09", with a 24-hour clock and two-digit fields.
	 */
	public static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	private static char firstE = 'A';
	private static char lastE = 'Z';
	private static int firstEnglish = 65;

	private JsonParser() {
	}

	/**
	 * Null and zero-length arrays are treated alike, so callers can return before allocating a
	 * list.
	 */
	private static boolean isEmptyJSONArray(JSONArray array) {
		
		if (array == null || array.length() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Never returns null: empty or unparsable input yields a fresh Result with its defaults. "suc"
	 * and "message" are both read before either setter runs, so if "message" cannot be read, suc
	 * is not set either.
	 */
	public static Result getResult(String jsonStr) {
		Result result = new Result();
		
		if (TextUtils.isEmpty(jsonStr)) {
			return result;
		}
		try {
			JSONObject all = new JSONObject(jsonStr);
			int suc = all.getInt("suc");
	    	String msg = all.getString("message");
	    	result.setSuc(suc);
	    	result.setMsg(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        
        return result;
    }

    /**
     * Only JSONException is caught, so anything else thrown while reading propagates. A missing
     * "data", "templateStyle" or style key ends in "".
     */
    public static String getTemplateStyle(String jsonStr, String styleName) {

        try {
            JSONObject dataJson = filterData(jsonStr);
            JSONObject templateStyle = dataJson.getJSONObject("templateStyle");
            return templateStyle.getString(styleName);
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * Unwraps "data" without looking at "suc"; callers that need a successful response check it
     * themselves, as getPoints does.
     */
    public static JSONObject filterData(String jsonStr) throws JSONException {
        JSONObject all = new JSONObject(jsonStr);
        JSONObject data = all.getJSONObject("data");
        return data;
    }
	
	
	/**
     * 获取积分
     */
    public static int getPoints(String jsonStr) {
    	// Empty input, suc other than 1 and any parse error all give 0, so a 0 result cannot be
    	// told apart from a real zero balance.
    	if (TextUtils.isEmpty(jsonStr)) {
			return 0;
		}
		try {
			JSONObject all = new JSONObject(jsonStr);
			int suc = all.getInt("suc");
			if (suc == 1) {
				JSONObject data = filterData(jsonStr);
				int points = data.getInt("points");
				return points;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        return 0;
    }

    /**
     * Order matters. The config is saved first and the theme second, and both before templateStyle
     * is read. A failure on "extre" therefore saves nothing. A failure inside templateStyle leaves
     * the config and theme already saved.
     */
    public static void parseSystemConfig(String json) {

        Result result = BaseJsonParser.getResult(json);
        if (result == null || result.getSuc() != 1) {
            return;
        }

        try {
            JSONObject dataJson = filterData(json);

            //系统配置
            JSONObject exterJson = dataJson.getJSONObject("extre");
            //保存系统配置
            ConfigManager.getInstance().savaConfig(exterJson.toString());

            //系统主题
            JSONObject appThemeJson = dataJson.getJSONObject("appTheme");
            AppThemeManager.getInstance().savaAppTheme(appThemeJson.toString());
            if (dataJson == null || dataJson.getJSONObject("templateStyle") == null) {
                return;
            }
            //各内容类型的默认样式
            JSONObject themteJson = dataJson.getJSONObject("templateStyle");

            // Each process-wide default style is replaced only when the value is non-empty and
            // accepted by the matching RainbowItemType check. Otherwise the previous default stays
            // in place.
            if (!TextUtils.isEmpty(themteJson.getString("recommend")) && RainbowItemType.isContainsRecommendItemType(themteJson.getString("recommend"))) {

                RainbowContentTypeFactory.RECOMMEND_DEFAULT_STYLE = themteJson.getString("recommend");
            }

            if (!TextUtils.isEmpty(themteJson.getString("special")) && RainbowItemType.isContainsSpecialItemType(themteJson.getString("special"))) {
                RainbowContentTypeFactory.SPECIAL_DEFAULT_STYLE = themteJson.getString("special");

            }

            if (!TextUtils.isEmpty(themteJson.getString("activity")) && RainbowItemType.isContainsActivityItemType(themteJson.getString("activity"))) {
                RainbowContentTypeFactory.ACTIVITY_DEFAULT_STYLE = themteJson.getString("activity");

            }

            if (!TextUtils.isEmpty(themteJson.getString("vote")) && RainbowItemType.isContainsVoteItemType(themteJson.getString("vote"))) {
                RainbowContentTypeFactory.VOTE_DEFAULT_STYLE = themteJson.getString("vote");

            }

            if (!TextUtils.isEmpty(themteJson.getString("video")) && RainbowItemType.isContainsVideoItemType(themteJson.getString("video"))) {
                RainbowContentTypeFactory.VIDEO_DEFAULT_STYLE = themteJson.getString("video");


            }

            if (!TextUtils.isEmpty(themteJson.getString("live")) && RainbowItemType.isContainsLiveItemType(themteJson.getString("live"))) {
                RainbowContentTypeFactory.LIVE_DEFAULT_STYLE = themteJson.getString("live");

            }

            if (!TextUtils.isEmpty(themteJson.getString("news")) && RainbowItemType.isContainsNewsItemType(themteJson.getString("news"))) {
                RainbowContentTypeFactory.NEWS_DEFAULT_STYLE = themteJson.getString("news");
            }

            // The "gallery" key feeds the photo-list default.
            if (!TextUtils.isEmpty(themteJson.getString("gallery")) && RainbowItemType.isContainsPhotoListItemType(themteJson.getString("gallery"))) {
                RainbowContentTypeFactory.PHOTOLIST_DEFAULT_STYLE = themteJson.getString("gallery");
            }

            if (!TextUtils.isEmpty(themteJson.getString("ad")) && RainbowItemType.isContainsAdItemType(themteJson.getString("ad"))) {
                RainbowContentTypeFactory.AD_DEFAULT_STYLE = themteJson.getString("ad");
            }

            if (!TextUtils.isEmpty(themteJson.getString("audio")) && RainbowItemType.isContainsAudioItemType(themteJson.getString("audio"))) {
                RainbowContentTypeFactory.AUDIO_DEFAULT_STYLE = themteJson.getString("audio");
            }

            // The "question" key feeds the questionnaire default.
            if (!TextUtils.isEmpty(themteJson.getString("question")) && RainbowItemType.isContainsQuestionnaireItemType(themteJson.getString("question"))) {
                RainbowContentTypeFactory.QUESTIONNAIRE_DEFAULT_STYLE = themteJson.getString("question");
            }
            if (!TextUtils.isEmpty(themteJson.getString("question")) && RainbowItemType.isContainsQuestionnaireItemType(themteJson.getString("question"))) {
                RainbowContentTypeFactory.QUESTIONNAIRE_DEFAULT_STYLE = themteJson.getString("question");
            }
            if (!TextUtils.isEmpty(themteJson.getString("h5")) && RainbowItemType.isContainsH5ItemType(themteJson.getString("h5"))) {
                RainbowContentTypeFactory.H5_DEFAULT_STYLE = themteJson.getString("h5");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取图片广告
     *
     * @return 广告bean集合
     */
    public static List<Image> getImageAd(String jsonStr) {

        // Returns null for empty input or an empty "startPics" array. If an item fails to parse,
        // the catch falls through and returns the items parsed before it, or null if the failure
        // came before the list was created.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        List<Image> imageList = null;
        try {
            JSONObject dataJson = filterData(jsonStr);

            JSONArray startPics = dataJson.getJSONArray("startPics");
            if (isEmptyJSONArray(startPics)) {
                return null;
            }
            imageList = new ArrayList<Image>();
            for (int i = 0; i < startPics.length(); i++) {
                JSONObject picItem = startPics.getJSONObject(i);
                String picUrl = picItem.getString("picUrl");
                int duration = picItem.getInt("duration");
                int type = picItem.getInt("type");

                Image img = new Image();
                img.setImgUrl(picUrl);
                img.setDuration(duration);
                img.setType(type);

                // Type 2 opens in-app content, and both id and contentId take the "contentId"
                // value. Every other type is treated as a link and reads "linkUrl" instead.
                if (type == 2) {
                    JSONObject content = picItem.getJSONObject("resultContent");
                    Content contentItem = new Content();
                    contentItem.setContentId(content.getInt("contentId"));
                    contentItem.setId(content.getInt("contentId"));
                    contentItem.setContentType(content.getInt("contentType"));
                    img.setContent(contentItem);

                } else {
                    String linkUrl = picItem.getString("linkUrl");
                    img.setLinkUrl(linkUrl);

                }
                imageList.add(img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageList;
    }

    /**
     * 获取视频广告
     *
     * @return 广告bean集合
     */
    public static List<AdVideo> getVideoAd(String jsonStr) {

        // Same null and partial-list behaviour as getImageAd, reading "startVideos".
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        List<AdVideo> videoList = null;
        try {
            JSONObject dataJson = filterData(jsonStr);

            JSONArray startVideos = dataJson.getJSONArray("startVideos");
            if (isEmptyJSONArray(startVideos)) {
                return null;
            }
            videoList = new ArrayList<AdVideo>();
            for (int i = 0; i < startVideos.length(); i++) {
                JSONObject videoItem = startVideos.getJSONObject(i);
                String videoUrl = videoItem.getString("videoUrl");
                String videoPicUrl = videoItem.getString("videoPicUrl");
                int duration = videoItem.getInt("duration");
                int videoDuration = videoItem.getInt("videoDuration");
                int type = videoItem.getInt("type");

                AdVideo video = new AdVideo();
                video.setVideoPicUrl(videoPicUrl);
                video.setVideoUrl(videoUrl);
                video.setDuration(duration);
                video.setVideoDuration(videoDuration);
                video.setType(type);

                // Same split as the image ads: type 2 maps to in-app content, any other type to
                // "linkUrl".
                if (type == 2) {
                    JSONObject content = videoItem.getJSONObject("resultContent");
                    Content contentItem = new Content();
                    contentItem.setContentId(content.getInt("contentId"));
                    contentItem.setId(content.getInt("contentId"));
                    contentItem.setContentType(content.getInt("contentType"));
                    video.setContent(contentItem);

                } else {
                    String linkUrl = videoItem.getString("linkUrl");
                    video.setLinkUrl(linkUrl);

                }
                videoList.add(video);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoList;
    }

	
    /**
     * 获取主页数据
     *
     * @return 栏目集合
     */
    public static List<Column> getHomePageData(String jsonStr) {

        // Returns null for empty input or an empty "list". Only JSONException is caught, unlike
        // the ad parsers. On such an error, the columns parsed so far are returned.
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        List<Column> columnList = null;
        JSONObject dataJson;
        try {
            dataJson = filterData(jsonStr);
            JSONArray arrJsonArray = dataJson.getJSONArray("list");

            if (isEmptyJSONArray(arrJsonArray)) {
                return null;
            }
            columnList = new ArrayList<Column>();
            for (int i = 0; i < arrJsonArray.length(); i++) {
                Column column = new Column();
                JSONObject item = arrJsonArray.getJSONObject(i);
                int style = item.getInt("style");
                int id = item.getInt("columnId");
                String name = item.getString("columnName");

                column.setId(id);
                column.setName(name);
                column.setStyle(style);

                JSONObject temp = item.getJSONObject("templateStyle");
                // An empty object "{}" leaves the column without a TemplateStyle. When present,
                // isDisplayTitle defaults to true and isDisplayMore to false.
                if (temp != null
                        && !temp.toString().equals("{}")) {
                    TemplateStyle templateStyle = new TemplateStyle();
                    String style1 = temp.getString("style");
                    int contentCount = temp.getInt("contentCount");
                    boolean isDisplayTitle = temp.getBoolean("isDisplayTitle",true);
                    boolean isDisplayMore = temp.getBoolean("isDisplayMore",false);
                    templateStyle.setStyle(style1);
                    templateStyle.setContentCount(contentCount);
                    templateStyle.setIsDisplayTitle(isDisplayTitle);
                    templateStyle.setIsDisplayMore(isDisplayMore);
                    column.setTemplateStyle(templateStyle);
                }
                // The column is added before its contents are read. A column whose "contentList"
                // is empty stays in the result, with setContents never called.
                columnList.add(column);
                JSONArray contentJsonArray = item.getJSONArray("contentList");
                if (isEmptyJSONArray(contentJsonArray)) {
                    continue;
                }
                List<Content> contentList = new ArrayList<Content>();
                // The list is attached before it is filled, so on a mid-loop error the column
                // keeps the items parsed so far.
                column.setContents(contentList);

                for (int j = 0; j < contentJsonArray.length(); j++) {

                    Content content = new Content();
                    JSONObject contentJson = contentJsonArray.getJSONObject(j);

                    int contentType = contentJson.getInt("contentType");
                    int myID = contentJson.getInt("id");
                    int contentID = contentJson.getInt("contentId");

                    int comment = contentJson.getInt("commentCount");
                    int playCount = contentJson.getInt("playCount");


                    String title = contentJson.getString("title");
                    String summary = contentJson.getString("summary");
                    String publishTime = contentJson.getString("appPublishTime");
                    // These fields are optional and fall back to "" or 0 when absent. The fields
                    // above are read without a presence check.
                    String city = contentJson.has("city") ? contentJson.getString("city") : "";
                    String shareUrl = contentJson.has("shareUrl") ? contentJson.getString("shareUrl") : "";
                    int status = contentJson.has("status") ? contentJson.getInt("status") : 0;
                    int participantsNumber = contentJson.has("participantsNumber") ? contentJson.getInt("participantsNumber") : 0;
                    String createdTime = contentJson.has("createdTime") ? contentJson.getString("createdTime") : "";
                    String startTime = contentJson.has("startTime") ? contentJson.getString("startTime") : "";
                    String endTime = contentJson.has("endTime") ? contentJson.getString("endTime") : "";
                    String duration = contentJson.has("duration") ? contentJson.getString("duration") : "";
                    int topCount = contentJson.has("topCount") ? contentJson.getInt("topCount") : 0;
                    int imgCount = contentJson.has("imgCount") ? contentJson.getInt("imgCount") : 0;

                    content.setId(myID);
                    content.setContentId(contentID);
                    content.setContentType(contentType);
                    content.setSummary(summary);
                    content.setPublishTime(publishTime);
                    content.setPlayCount(playCount);
                    content.setPartCount(playCount);
                    content.setCommentCount(comment);
                    content.setTitle(title);
                    content.setCity(city);
                    content.setShareUrl(shareUrl);
                    content.setStatus(status);
                    content.setParticipantsNumber(participantsNumber);
                    content.setStartTime(startTime);
                    content.setEndTime(endTime);
                    content.setDuration(duration);
                    content.setTopCount(topCount);
                    content.setImgCount(imgCount);
                    // The content is added before its image list is parsed. If that parse fails,
                    // the entry remains in the list without images.
                    contentList.add(content);

                    //解析图集
                    JSONArray imgList = contentJson.getJSONArray("imgList");
                    List<Image> images = parseImgList(imgList.toString());
                    content.setImages(images);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return columnList;
    }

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
                        ((RainbowVoteBean) rainbowBean).setDrawRaffleId(content.getInt("drawRaffleId", 0));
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

    /**
     * Static helpers that turn server JSON strings into beans. Most return null both for empty input
     * and for an empty list, so callers must treat null as "nothing to show".
     */
	
	/**
	 * Parses the node list. A JSONException is only logged, so the result is null if parsing fails
	 * before the list exists. Otherwise it holds the nodes read before the failing entry.
	 */
	public static List<Node> listNode(String data){
		JSONArray arrayObj = null;
		List<Node> nodes = null;
		// Empty or null input returns null here, before filterData is ever called.
		if(TextUtils.isEmpty(data)) return null;
		try {
			JSONObject data_root = filterData(data);
			arrayObj = data_root.getJSONArray("list");
			// An empty "list" also returns null, not an empty list.
			if(isEmptyJSONArray(arrayObj)) return null;
			nodes = new ArrayList<Node>();
			for (int i = 0; i < arrayObj.length(); i++) {
				JSONObject jsonNode = arrayObj.getJSONObject(i);
				String nodeCode  = jsonNode.getString("nodeCode");
				String name  = jsonNode.getString("name");
				String mmsUrl  = jsonNode.getString("mmsurl");
				String mmsToken  = jsonNode.getString("mmsToken");
				Node node = new Node();
				node.setNodeCode(nodeCode);
				node.setName(name);
				node.setMmsUrl(mmsUrl);
				node.setMmsToken(mmsToken);
				nodes.add(node);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// May be a partial list when an entry in the middle failed to parse.
		return nodes;
	}
	
	/**
	 * 订阅栏目接口，这里的只获取一级栏目,
	 * 格式：{"data":{"list":[{"columnId":48,"columnName":"头条","...},{"columnId":49,"columnName":"本地","...}...]...}}
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static List<Column> listSubscribeColumn(String data,String nodeCode) throws JSONException{
		// Unlike listNode, this method lets JSONException reach the caller, so one malformed entry
		// discards the whole result.
		if(TextUtils.isEmpty(data)) return null;
		JSONObject data_root = filterData(data);
		JSONArray arrayObj = data_root.getJSONArray("list");
		if(isEmptyJSONArray(arrayObj)) return null;
		List<Column> columns = new ArrayList<Column>();
		for (int i = 0; i < arrayObj.length(); i++) {
			JSONObject jsonColomn = arrayObj.getJSONObject(i);
			int id = jsonColomn.getInt("columnId");
			String name  = jsonColomn.getString("columnName");
			boolean isDefaultSubscribe = jsonColomn.getBoolean("defaultSubscribe");
			int contentType = jsonColomn.getInt("contentType");
			String imageUrl = jsonColomn.getString("imageUrl");
			boolean existSubcolumn = jsonColomn.getBoolean("existSubcolumn");
			int listDisplayStyle = jsonColomn.getInt("listDisplayStyle");
			Column column = new Column();
			column.setId(id);
			column.setName(name);
			column.setIsDefaultSubscribe(isDefaultSubscribe);
			// nodeCode is not read from the JSON. Every column gets the caller's value.
			column.setNodeCode(nodeCode);
			column.setColumn_img(imageUrl);
			column.setExistSubcolumn(existSubcolumn);
			column.setListDisplayStyle(listDisplayStyle);
			// Only contentType 0, 6, 9 and 11 call setType. Any other value leaves the column's
			// type as Column itself initialises it.
			switch (contentType) {
			case 0:
				column.setType(TypeColumn.NEWS);//新闻列表
				break;
			case 6:
				column.setType(TypeColumn.GALLERY);//列表/精彩图集
				break;
			case 9:
				column.setType(TypeColumn.VIDEO);
				break;
			case 11:
				column.setType(TypeColumn.AUDIO);
				break;
			}
			columns.add(column);
		}
		return columns;
	}
	
	/**
	 * 根据父栏目id,获取这个栏目下的子栏目，
	 * 格式：{"data":{"list":[{"columnId":48,"columnName":"头条","...},{"columnId":49,"columnName":"本地","...}...]...}}
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static List<Column> listChannelByParentId(String data,String nodeCode) throws JSONException{
		// Same column fields as listSubscribeColumn, except defaultSubscribe is not read.
		if(TextUtils.isEmpty(data)) return null;
		JSONObject data_root = filterData(data);
		JSONArray arrayObj = data_root.getJSONArray("list");
		if(isEmptyJSONArray(arrayObj)) return null;
		List<Column> columns = new ArrayList<Column>();
		for (int i = 0; i < arrayObj.length(); i++) {
			JSONObject jsonColomn = arrayObj.getJSONObject(i);
			int id = jsonColomn.getInt("columnId");
			String name  = jsonColomn.getString("columnName");
			int contentType = jsonColomn.getInt("contentType");
			String imageUrl = jsonColomn.getString("imageUrl");
			boolean existSubcolumn = jsonColomn.getBoolean("existSubcolumn");
			int listDisplayStyle = jsonColomn.getInt("listDisplayStyle");
			Column column = new Column();
			column.setId(id);
			column.setName(name);
			column.setNodeCode(nodeCode);
			column.setColumn_img(imageUrl);
			column.setExistSubcolumn(existSubcolumn);
			column.setListDisplayStyle(listDisplayStyle);
			// Only 0, 6 and 9 are mapped here. A contentType of 11 leaves setType uncalled in this
			// method.
			switch (contentType) {
			case 0:
				column.setType(TypeColumn.NEWS);//新闻列表
				break;
			case 6:
				column.setType(TypeColumn.GALLERY);//列表/精彩图集
				break;
			case 9:
				column.setType(TypeColumn.VIDEO);
				break;
			}
			columns.add(column);
		}
		return columns;
	}
	
	/**
	 * 根据父栏目id,获取这个栏目及其下的子栏目（children），
	 * 格式：{"data":{"list":[{"columnId":48,"columnName":"头条","...},{"columnId":49,"columnName":"本地","...}...]...}}
	 * @param data
	 * @return
	 * @throws JSONException
	 */
	public static List<Column> getChildrenByParentId(String data,String nodeCode) throws JSONException{
		// Reads one level of nesting only. Entries inside "children" are not searched for their
		// own children.
		if(TextUtils.isEmpty(data)) return null;
		JSONObject data_root = filterData(data);
		JSONArray arrayObj = data_root.getJSONArray("list");
		if(isEmptyJSONArray(arrayObj)) return null;
		List<Column> columns = new ArrayList<Column>();
		for (int i = 0; i < arrayObj.length(); i++) {
			JSONObject jsonColomn = arrayObj.getJSONObject(i);
			int id = jsonColomn.getInt("columnId");
			String name  = jsonColomn.getString("columnName");
			int contentType = jsonColomn.getInt("contentType");
			String imageUrl = jsonColomn.getString("imageUrl");
			// Always a non-null list, so setChildColumns gets an empty list when "children" is
			// empty.
			List<Column> childrens = new ArrayList<Column>();
			JSONArray array = jsonColomn.getJSONArray("children");
			if(!isEmptyJSONArray(array)){
				for(int j=0;j<array.length();j++){
					JSONObject jsonObject = array.getJSONObject(j);
					// Child columns get id, name, image, nodeCode and type only. existSubcolumn
					// and listDisplayStyle are not read for them.
					Column column = new Column();
					column.setId(jsonObject.getInt("columnId"));
					column.setName(jsonObject.getString("columnName"));
					column.setNodeCode(nodeCode);
					column.setColumn_img(jsonObject.getString("imageUrl"));
					int cContentType = jsonObject.getInt("contentType");
					switch (cContentType) {
					case 0:
						column.setType(TypeColumn.NEWS);//新闻列表
						break;
					case 6:
						column.setType(TypeColumn.GALLERY);//列表/精彩图集
						break;
					case 9:
						column.setType(TypeColumn.VIDEO);
						break;
					}
					childrens.add(column);
				}
			}
			Column column = new Column();
			column.setId(id);
			column.setName(name);
			column.setNodeCode(nodeCode);
			column.setColumn_img(imageUrl);
			column.setChildColumns(childrens);
			// Only contentType 0, 6 and 9 call setType on the parent column.
			switch (contentType) {
			case 0:
				column.setType(TypeColumn.NEWS);//新闻列表
				break;
			case 6:
				column.setType(TypeColumn.GALLERY);//列表/精彩图集
				break;
			case 9:
				column.setType(TypeColumn.VIDEO);
				break;
			}
			columns.add(column);
		}
		return columns;
	}
	
	/**
	 * 首页顶部焦点图数据
	 */
	public static List<Content> getColumnHomePageDataForTop(String data){
		// Returns the focus items only when "style" is 1. For any other style, contents stays null
		// and null is returned.
		if(TextUtils.isEmpty(data)) return null;
		List<Content> contents = null;
		try{
			JSONObject data_root = filterData(data);
			int style = data_root.getInt("style");
			if(style == 1){
				JSONArray array = data_root.getJSONArray("focusList");
				if(isEmptyJSONArray(array)) return null;
				
				contents = new ArrayList<Content>();
				for(int i = 0;i<array.length();i++){
					JSONObject jsonObject = array.getJSONObject(i);
					int contentType = jsonObject.getInt("contentType");
					int id = jsonObject.getInt("id");
					int contentId = jsonObject.getInt("contentId");
					String title = jsonObject.getString("title");
					String imgUrl = jsonObject.getString("imgUrl");
					Content content = new Content();
					content.setId(id);
					content.setContentId(contentId);
					content.setTitle(title);
					content.setContentType(contentType);
					content.setImgUrl(imgUrl);
					contents.add(content);
				}
			}
			// On a JSONException mid-loop, the list built so far is returned through the catch
			// path.
			return contents;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return contents;
	}
	
	/**
	 * 彩虹云首页顶部数据.
	 */
	public static List<RainbowBean> getColumnHomePageRainbowDataForTop(String data){
		// Items are split on contentType. Service items also get a ServiceDetail, and most of
		// their fields default to "" or 0 when the key is absent.
		if(TextUtils.isEmpty(data)) return null;
		List<RainbowBean> beans = null;
		try{
			JSONObject data_root = filterData(data);
			JSONArray array = data_root.getJSONArray("focusList");
			if(isEmptyJSONArray(array)) return null;
			
			beans = new ArrayList<RainbowBean>();
			for(int i = 0;i<array.length();i++){
				JSONObject jsonObject = array.getJSONObject(i);
				int id = jsonObject.getInt("id");
				int contentId = jsonObject.getInt("contentId");
				int contentType = jsonObject.getInt("contentType");
				int fromFlag = jsonObject.getInt("fromFlag");
				String title = jsonObject.getString("title");
				// isVideo is optional and defaults to 0.
				int isVideo = jsonObject.has("isVideo")?jsonObject.getInt("isVideo"):0;
				RainbowBean bean = new RainbowBean(id, contentId ,contentType, fromFlag);
				bean.setTitle(title);
				bean.setIsSpecialVideo(isVideo);
				List<String> imgList;
				// Non-service items take images from imgList. Only when imgList is empty do they
				// fall back to the single "imgUrl".
				if(contentType != TypeContent.SERVICES.value()){//普通内容
					JSONArray imgListObject = jsonObject.getJSONArray("imgList");
					imgList = new ArrayList<String>();
					if(!isEmptyJSONArray(imgListObject)){
						for(int j = 0;j<imgListObject.length();j++){
							JSONObject imgObject = imgListObject.getJSONObject(j);
							String url = imgObject.getString("url");//小图
							String bigUrl = imgObject.getString("bigUrl");//大图
							// Prefers the large image, then the small one, then "". Each imgList
							// entry always adds exactly one string. For example,
							// {"url":"a.jpg","bigUrl":""} adds "a.jpg", and both empty adds "".
							imgList.add(!TextUtils.isEmpty(bigUrl)?bigUrl:(!TextUtils.isEmpty(url))?url:"");
						}
					}else{
						String imgUrl = jsonObject.getString("imgUrl");
						imgList.add(imgUrl);
					}
					bean.setImgList(imgList);
				}else{//服务
					String imgUrl = jsonObject.has("imgUrl")?jsonObject.getString("imgUrl"):"";
					imgList = new ArrayList<String>();
					// Service items use "imgUrl" first. "imgList" is read only when imgUrl is
					// missing or empty, so imgList may end up empty.
					if(!TextUtils.isEmpty(imgUrl)){
						imgList.add(imgUrl);
					}else{
						//没有imgUrl时从imgList取图
						JSONArray imgListObject = jsonObject.getJSONArray("imgList");
						if(!isEmptyJSONArray(imgListObject)){
							for(int j = 0;j<imgListObject.length();j++){
								JSONObject imgObject = imgListObject.getJSONObject(j);
								String url = imgObject.getString("url");//小图
								String bigUrl = imgObject.getString("bigUrl");//大图
								imgList.add(!TextUtils.isEmpty(bigUrl)?bigUrl:(!TextUtils.isEmpty(url))?url:"");
							}
						}
					}
					ServiceDetail serviceDetail = new ServiceDetail();
					String url = jsonObject.has("url")?jsonObject.getString("url"):"";
					String serviceContentType = jsonObject.has("serviceContentType")?jsonObject.getString("serviceContentType"):"";
					int contentId1 = jsonObject.has("serviceContentId")?jsonObject.getInt("serviceContentId"):0;
					int originalContentId = jsonObject.has("originalContentId")?jsonObject.getInt("originalContentId"):0;
					String categoryType = jsonObject.has("categoryType")?jsonObject.getString("categoryType"):"";
					String channelIds = jsonObject.has("channelIds")?jsonObject.getString("channelIds"):"";
					String customCode = jsonObject.has("customCode")?jsonObject.getString("customCode"):"";
					String enctype = jsonObject.has("enctype")?jsonObject.getString("enctype"):"";
					//微信小程序id
					String weixinAppletGhid = jsonObject.has("weixinAppletGhid")?jsonObject.getString("weixinAppletGhid"):"";
					//支付宝小程序url
					String aliAppletUrl = jsonObject.has("aliAppletUrl")?jsonObject.getString("aliAppletUrl"):"";
					JSONObject jsonObjectm = jsonObject.getJSONObject("urlMemberParam");
					// A ServiceUserDetail is always attached to serviceDetail, with empty fields
					// when the null branch below is skipped.
					ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
					if(jsonObjectm!=null){
						// These three values are read from the item object itself, not from
						// jsonObjectm.
						String usreId = jsonObject.has("userId")?jsonObject.getString("userId"):"";
						String userName = jsonObject.has("userName")?jsonObject.getString("userName"):"";
						String mobile = jsonObject.has("mobile")?jsonObject.getString("mobile"):"";
						serviceUserDetail.setUserId(usreId);
						serviceUserDetail.setUserName(userName);
						serviceUserDetail.setMobile(mobile);
					}
					serviceDetail.setUrl(url);
					serviceDetail.setUrlMemberParam(serviceUserDetail);
					serviceDetail.setContentType(serviceContentType);
					serviceDetail.setContentId(contentId1);
					serviceDetail.setOriginalContentId(originalContentId);
					serviceDetail.setCategoryType(categoryType);
					serviceDetail.setChannelIds(channelIds);
					serviceDetail.setCustomCode(customCode);
					serviceDetail.setEnctype(enctype);
					serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
					serviceDetail.setAliAppletUrl(aliAppletUrl);
					bean.setServiceDetail(serviceDetail);
					bean.setImgList(imgList);
				}
				beans.add(bean);
			}
			// Any JSONException ends the loop. The beans parsed before the failing item are still
			// returned, so a partial list is possible.
			return beans;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return beans;
	}
	
	/**
	 * 首页推荐数据（recommendList）.
	 */
	public static List<RainbowBean> getColumnHomePageRainbowDataForTopHome(String data){
		// Same per-item parsing as getColumnHomePageRainbowDataForTop, but reads "recommendList"
		// instead of "focusList".
		if(TextUtils.isEmpty(data)) return null;
		List<RainbowBean> beans = null;
		try{
			JSONObject data_root = filterData(data);
			JSONArray array = data_root.getJSONArray("recommendList");
			if(isEmptyJSONArray(array)) return null;
			
			beans = new ArrayList<RainbowBean>();
			for(int i = 0;i<array.length();i++){
				JSONObject jsonObject = array.getJSONObject(i);
				int id = jsonObject.getInt("id");
				int contentId = jsonObject.getInt("contentId");
				int contentType = jsonObject.getInt("contentType");
				int fromFlag = jsonObject.getInt("fromFlag");
				String title = jsonObject.getString("title");
				int isVideo = jsonObject.has("isVideo")?jsonObject.getInt("isVideo"):0;
				RainbowBean bean = new RainbowBean(id, contentId ,contentType, fromFlag);
				bean.setTitle(title);
				bean.setIsSpecialVideo(isVideo);
				List<String> imgList;
				if(contentType != TypeContent.SERVICES.value()){//普通内容
					JSONArray imgListObject = jsonObject.getJSONArray("imgList");
					imgList = new ArrayList<String>();
					if(!isEmptyJSONArray(imgListObject)){
						for(int j = 0;j<imgListObject.length();j++){
							JSONObject imgObject = imgListObject.getJSONObject(j);
							String url = imgObject.getString("url");//小图
							String bigUrl = imgObject.getString("bigUrl");//大图
							imgList.add(!TextUtils.isEmpty(bigUrl)?bigUrl:(!TextUtils.isEmpty(url))?url:"");
						}
					}else{
						String imgUrl = jsonObject.getString("imgUrl");
						imgList.add(imgUrl);
					}
					bean.setImgList(imgList);
				}else{//服务
					// Unlike the focus-list method, a service item here has no imgList fallback.
					// When imgUrl is missing or empty, imgList stays empty.
					String imgUrl = jsonObject.has("imgUrl")?jsonObject.getString("imgUrl"):"";
					imgList = new ArrayList<String>();
					if(!TextUtils.isEmpty(imgUrl)){
						imgList.add(imgUrl);
					}
					ServiceDetail serviceDetail = new ServiceDetail();
					String url = jsonObject.has("url")?jsonObject.getString("url"):"";
					String serviceContentType = jsonObject.has("serviceContentType")?jsonObject.getString("serviceContentType"):"";
					int contentId1 = jsonObject.has("serviceContentId")?jsonObject.getInt("serviceContentId"):0;
					int originalContentId = jsonObject.has("originalContentId")?jsonObject.getInt("originalContentId"):0;
					String categoryType = jsonObject.has("categoryType")?jsonObject.getString("categoryType"):"";
					String channelIds = jsonObject.has("channelIds")?jsonObject.getString("channelIds"):"";
					String customCode = jsonObject.has("customCode")?jsonObject.getString("customCode"):"";
					String enctype = jsonObject.has("enctype")?jsonObject.getString("enctype"):"";
					//微信小程序id
					String weixinAppletGhid = jsonObject.has("weixinAppletGhid")?jsonObject.getString("weixinAppletGhid"):"";
					//支付宝小程序url
					String aliAppletUrl = jsonObject.has("aliAppletUrl")?jsonObject.getString("aliAppletUrl"):"";
					JSONObject jsonObjectm = jsonObject.getJSONObject("urlMemberParam");
					// Always attached to serviceDetail, even when the branch below is skipped.
					ServiceUserDetail serviceUserDetail = new ServiceUserDetail();
					if(jsonObjectm!=null){
						String usreId = jsonObject.has("userId")?jsonObject.getString("userId"):"";
						String userName = jsonObject.has("userName")?jsonObject.getString("userName"):"";
						String mobile = jsonObject.has("mobile")?jsonObject.getString("mobile"):"";
						serviceUserDetail.setUserId(usreId);
						serviceUserDetail.setUserName(userName);
						serviceUserDetail.setMobile(mobile);
					}
					serviceDetail.setUrl(url);
					serviceDetail.setUrlMemberParam(serviceUserDetail);
					serviceDetail.setContentType(serviceContentType);
					serviceDetail.setContentId(contentId1);
					serviceDetail.setOriginalContentId(originalContentId);
					serviceDetail.setCategoryType(categoryType);
					serviceDetail.setChannelIds(channelIds);
					serviceDetail.setCustomCode(customCode);
					serviceDetail.setEnctype(enctype);
					serviceDetail.setWeixinAppletGhid(weixinAppletGhid);
					serviceDetail.setAliAppletUrl(aliAppletUrl);
					bean.setServiceDetail(serviceDetail);
					bean.setImgList(imgList);
				}
				beans.add(bean);
			}
			// Partial results survive a JSONException just as in the focus-list method.
			return beans;
		}catch(JSONException e){
			e.printStackTrace();
		}
		return beans;
	}

    /**
     * Turns server JSON strings into view beans for column pages. Every parser catches JSONException
     * and returns whatever it had built up to that point instead of throwing.
     */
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
                        ((RainbowVoteBean) bean).setDrawRaffleId(json.getInt("drawRaffleId", 0));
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

    /**
     * Static parsers that turn a server JSON string into RainbowBean lists for display. Neither method
     * returns null. Input that is empty gives an empty list, and input that fails to parse gives
     * whatever was collected before the failure.
     */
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
                    ((RainbowVoteBean) rainbowBean).setDrawRaffleId(jsonObject.getInt("drawRaffleId", 0));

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
                        ((RainbowVoteBean) rainbowBean).setDrawRaffleId(jsonObject.getInt("drawRaffleId", 0));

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
                            ((RainbowVoteBean) rainbowBean).setDrawRaffleId(contentObject.getInt("drawRaffleId", 0));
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
                    ((RainbowVoteBean) rainbowBean).setDrawRaffleId(contentObject.getInt("drawRaffleId", 0));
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

    /**
     * json工具类
     *
     */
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
        duzhe.add(TJBase.getInstance().getHost() + "mipmap-xxxhdpi/icon_dzsz_1.png");
        bean.setImgList(duzhe);

        List<String> shengxiao = new ArrayList<String>();
        RainbowBean bean1 = new RainbowBean(0, 0, 0, 0);
        bean1.setTitle("云上周口春季 书单推荐");
        shengxiao.add(TJBase.getInstance().getHost() + "mipmap-xxxhdpi/icon_dzsx_2.png");
        bean1.setImgList(shengxiao);

        List<String> ad = new ArrayList<String>();
        RainbowBean bean2 = new RainbowBean(0, 0, 0, 0);
        bean2.setTitle("云上周口春季 书单推荐");
        ad.add(TJBase.getInstance().getHost() + "mipmap-xxxhdpi/icon_dzsx_3.png");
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
                    ((RainbowVoteBean) rainbowBean).setDrawRaffleId(jsonItem.getInt("drawRaffleId", 0));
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

    /**
     * Turns server JSON strings into lists of rainbow beans for display. Both methods always return a
     * non-null list. A JSONException stops parsing and returns only the entries completed before it.
     */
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
                        ((RainbowVoteBean) rainbowBean).setDrawRaffleId(item.getInt("drawRaffleId", 0));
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
                        ((RainbowVoteBean) rainbowBean).setDrawRaffleId(contentJson.getInt("drawRaffleId", 0));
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

    /**
     * Static helpers that turn server responses into bean objects. Parse failures are logged, not
     * rethrown, so callers can get null, a default value or a partly filled result.
     */
    /**
     * 按 style 解析频道首页的内容列表
     */
    public static List<Content> getColumnHomePageData(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        List<Content> list = null;
        // Any JSONException stops parsing, but list is still returned. A failure midway therefore
        // yields the items parsed so far, not null.
        try {
            JSONObject root = filterData(json);
            // style picks which field set is read from each item. A style other than 1, 2 or 3
            // leaves list null, so callers get null just as for empty input.
            int style = root.getInt("style");
            JSONArray array = root.getJSONArray("contentList");
            if (style == 1) {
                // An empty contentList returns null, not an empty list.
                if (isEmptyJSONArray(array)) {
                    return null;
                }
                list = new ArrayList<Content>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObj = array.getJSONObject(i);
                    int contentType = jsonObj.getInt("contentType");

                    int id = jsonObj.getInt("id");
                    int contentId = jsonObj.getInt("contentId");
                    String title = jsonObj.getString("title");
                    String imgUrl = jsonObj.getString("imgUrl");
                    int imgCount = jsonObj.getInt("imgCount");
                    int commentCount = jsonObj.getInt("commentCount");
                    int pv = jsonObj.getInt("playCount");

                    Content content = new Content();
                    content.setId(id);
                    content.setContentId(contentId);
                    content.setTitle(title);
                    content.setContentType(contentType);
                    content.setImgUrl(imgUrl);
                    content.setImgCount(imgCount);
                    content.setPlayCount(pv);
                    content.setCommentCount(commentCount);
                    // Every style 1 item must carry imgList. The array is turned back into text
                    // for parseImgList, which returns null when it has no entries.
                    JSONArray array2 = jsonObj.getJSONArray("imgList");
                    List<Image> listImage = parseImgList(array2.toString());
                    content.setImages(listImage);
                    list.add(content);
                }
            } else if (style == 2) {
                if (isEmptyJSONArray(array)) {
                    return null;
                }
                // Style 2 items have no imgList, so images stay unset on these contents.
                list = new ArrayList<Content>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObj = array.getJSONObject(i);
                    Content content = new Content();
                    int contentType = jsonObj.getInt("contentType");
                    content.setContentType(contentType);
                    content.setId(jsonObj.getInt("id"));
                    content.setContentId(jsonObj.getInt("contentId"));
                    content.setTitle(jsonObj.getString("title"));
                    content.setSubtitle(jsonObj.getString("subTitle"));
                    content.setDuration(jsonObj.getString("duration"));
                    content.setImgUrl(jsonObj.getString("imgUrl"));
                    content.setPublishTime(jsonObj.getString("publishTime"));
                    content.setPlayCount(jsonObj.getInt("playCount"));
                    content.setTopCount(jsonObj.getInt("topCount"));
                    content.setCommentCount(jsonObj.getInt("commentCount"));
                    content.setShareUrl(jsonObj.getString("shareUlr"));
                    list.add(content);
                }
            } else if (style == 3) {
                if (isEmptyJSONArray(array)) {
                    return null;
                }
                list = new ArrayList<Content>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObj = array.getJSONObject(i);

                    // Style 3 reads the fields of the other two styles plus the event fields:
                    // dates, times, status, participants and city.
                    int contentType = jsonObj.getInt("contentType");

                    int id = jsonObj.getInt("id");
                    int contentId = jsonObj.getInt("contentId");
                    String title = jsonObj.getString("title");
                    String summary = jsonObj.getString("summary");
                    int commentCount = jsonObj.getInt("commentCount");
                    int participantsNumber = jsonObj.getInt("participantsNumber");
                    int playCount = jsonObj.getInt("playCount");
                    String publishTime = jsonObj.getString("publishTime");
                    String startDate = jsonObj.getString("startDate");
                    String endDate = jsonObj.getString("endDate");
                    String startTime = jsonObj.getString("startTime");
                    String endTime = jsonObj.getString("endTime");
                    String imgUrl = jsonObj.getString("imgUrl");
                    int imgCount = jsonObj.getInt("imgCount");
                    int status = jsonObj.getInt("status");
                    // The item's own style string is kept as singleStyle, separate from the
                    // list-level style above.
                    String style2 = jsonObj.getString("style");
                    Content content = new Content();
                    content.setId(id);
                    content.setContentId(contentId);
                    content.setTitle(title);
                    content.setContentType(contentType);
                    content.setSummary(summary);
                    content.setPublishTime(publishTime);
                    content.setPlayCount(playCount);
                    content.setCommentCount(commentCount);
                    content.setSingleStyle(style2);

                    String subTitle = jsonObj.getString("subTitle");
                    content.setSubtitle(subTitle);
                    String duration = jsonObj.getString("duration");
                    content.setDuration(duration);
                    int playCount2 = jsonObj.getInt("playCount");
                    content.setPlayCount(playCount2);
                    int topCount = jsonObj.getInt("topCount");
                    content.setTopCount(topCount);
                    int commentCount2 = jsonObj.getInt("commentCount");
                    content.setCommentCount(commentCount2);
                    String shareUlr = jsonObj.getString("shareUrl");
                    content.setShareUrl(shareUlr);
                    content.setImgUrl(imgUrl);
                    content.setImgCount(imgCount);
                    String city = jsonObj.getString("city");
                    content.setCity(city);
                    content.setStartTime(startTime);
                    content.setEndTime(endTime);
                    content.setStatus(status);
                    content.setStartDate(startDate);
                    content.setEndDate(endDate);
                    content.setParticipantsNumber(participantsNumber);
                    // participantsNumber feeds both participantsNumber and partCount.
                    content.setPartCount(participantsNumber);
                    JSONArray array2 = jsonObj.getJSONArray("imgList");
                    List<Image> listImage = parseImgList(array2.toString());
                    content.setImages(listImage);
                    list.add(content);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Takes the array as text. Returns null for empty text or an array with no entries. Returns a
     * partial list if an entry fails to parse. Each entry needs both url and bigUrl.
     */
    private static List<Image> parseImgList(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        List<Image> list = null;
        JSONArray json;
        try {
            json = new JSONArray(str);
            if (isEmptyJSONArray(json))
                return null;
            list = new ArrayList<Image>();
            for (int j = 0; j < json.length(); j++) {
                JSONObject js = json.getJSONObject(j);
                String urlSemll = js.getString("url");
                String urlBig = js.getString("bigUrl");
                Image i = new Image();
                i.setImgUrl(urlSemll);
                i.setImgUrlBig(urlBig);
                list.add(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * 解析url集合
     * 
     */
    public static ArrayList<String> parseImgsArray(String json) {
        // Expects a bare JSON array of strings and does not pass it through filterData. Every
        // Exception is caught, so a failure at entry n returns the first n entries.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ArrayList<String> list = null;
        try {
            JSONArray array = new JSONArray(json);
            // An empty array returns null rather than an empty list.
            if (isEmptyJSONArray(array)) {
                return null;
            }
            list = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 根据ID获取图文新闻
     */
    public static Content getImageTextContentById(String json) {
        Content content = null;
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // The fields from id through allowComment are required. commentTotal and isCollect
            // fall back to 0 and false when absent.
            JSONObject root = filterData(json);
            int id = root.getInt("id");
            int contentId = root.getInt("contentId");
            String code = root.getString("code");
            String title = root.getString("title");
            String imgUrl = root.getString("imgUrl");
            String source = root.getString("source");
            String publishTime = root.getString("publishTime");
            String text = root.getString("text");
            int topCount = root.getInt("topCount");
            String shareUlr = root.getString("shareUlr");
            String subtitle = root.getString("subtitle");
            int points = root.getInt("points");
            boolean allowComment = root.getBoolean("allowComment");
            int commentTotal = root.has("commentTotal") ? root.getInt("commentTotal") : 0;
            boolean isCollect = root.has("isCollect") ? root.getBoolean("isCollect") : false;

            // content is created only after all top-level fields are read, so a failure there
            // returns null. A failure in a later section returns content with the earlier sections
            // already filled.
            content = new Content();
            content.setRootJson(root.toString());
            content.setId(id);
            content.setContentId(contentId);
            content.setCode(code);
            content.setTitle(title);
            content.setSubtitle(subtitle);
            content.setImgUrl(imgUrl);
            content.setSource(source);
            content.setPublishTime(publishTime);
            content.setText(text);
            content.setTopCount(topCount);
            content.setShareUrl(shareUlr);
            content.setPoints(points);
            content.setTypeContent(TypeContent.NEWS);
            content.setIsAllowComment(allowComment);
            content.setCollect(isCollect);
            content.setCommentCount(commentTotal);

            // 媒体号信息
            if (root.has("SelfMediaFre") && root.getJSONObject("SelfMediaFre") != null) {
                // Every field of SelfMediaFre is optional and falls back to false, 0 or an empty
                // string.
                JSONObject selfMediaObj = root.getJSONObject("SelfMediaFre");
                boolean isSelfMediaFre = selfMediaObj.has("isSelfMediaFre") ? selfMediaObj
                        .getBoolean("isSelfMediaFre", false) : false;
                boolean subscribeStatus = selfMediaObj.has("subscribeStatus") ? selfMediaObj
                        .getBoolean("subscribeStatus", false) : false;
                int selfMediaFreChannelId = selfMediaObj.has("selfMediaFreChannelId") ? selfMediaObj
                        .getInt("selfMediaFreChannelId", 0) : 0;
                String selfMediaFreChannelName = selfMediaObj.has("selfMediaFreChannelName") ? selfMediaObj
                        .getString("selfMediaFreChannelName") : "";
                String logoUrl = selfMediaObj.has("logoUrl") ? selfMediaObj.getString("logoUrl") : "";
                SelfMediaFre selfMedia = new SelfMediaFre();
                selfMedia.setLogoUrl(logoUrl);
                selfMedia.setSelfMediaFreChannelId(selfMediaFreChannelId);
                selfMedia.setSelfMediaFre(isSelfMediaFre);
                selfMedia.setSubscribeStatus(subscribeStatus);

                content.setSelfMediaFre(selfMedia);
            }

            // ads
            JSONArray array = root.getJSONArray("ads");
            // Once parsing reaches this point, ads is always set, possibly empty.
            List<Ad> ads = new ArrayList<Ad>();
            if (!isEmptyJSONArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jobj = array.getJSONObject(i);
                    int adId = jobj.getInt("adId");
                    String titlead = jobj.getString("title");
                    String urlad = jobj.getString("imgUrl");
                    String link = jobj.getString("link");
                    String adText = jobj.getString("adText");
                    // Ads with an adId of 0 or less are dropped. All of their fields must still be
                    // present, or parsing stops here.
                    if (adId > 0) {
                        Ad ad = new Ad();
                        ad.setId(adId);
                        ad.setTitle(titlead);
                        ad.setImgUrl(urlad);
                        ad.setLink(link);
                        ad.setAdText(adText);
                        ads.add(ad);
                    }
                }
            }
            content.setAds(ads);

            // 热门评论
            JSONArray commentListArr = root.getJSONArray("commentList");
            // When commentList is empty, topComments is left unset rather than set to an empty
            // list.
            if (!isEmptyJSONArray(commentListArr)) {
                List<Comment> topComments = new ArrayList<Comment>();
                // The list is attached before it is filled, so a failure partway keeps the
                // comments read so far.
                content.setTopComments(topComments);
                for (int i = 0; i < commentListArr.length(); i++) {
                    JSONObject jobj = commentListArr.getJSONObject(i);
                    String commentId = jobj.getString("id");
                    int memberId = jobj.getInt("memberId");
                    int commentTopCount = jobj.getInt("topCount");
                    String memberName = jobj.getString("memberName");
                    String memberImg = jobj.getString("memberImg");
                    String createTime = jobj.getString("createTime");
                    String comment = jobj.getString("comment");

                    Comment topComment = new Comment();
                    topComment.setId(commentId);
                    topComment.setMemberId(memberId);
                    topComment.setTopCount(commentTopCount);
                    topComment.setMemberName(memberName);
                    topComment.setMemberImg(memberImg);
                    topComment.setCreateTime(createTime);
                    topComment.setText(comment);
                    topComments.add(topComment);
                }
            }

            // 相关推荐
            JSONArray array2 = root.getJSONArray("relatedList");
            // When relatedList is empty, relatedContents is left unset rather than set to an empty
            // list.
            if (!isEmptyJSONArray(array2)) {
                List<Content> relatedContents = new ArrayList<Content>();
                content.setRelatedContents(relatedContents);
                for (int i = 0; i < array2.length(); i++) {
                    JSONObject jsonObj = array2.getJSONObject(i);
                    int type = jsonObj.getInt("contentType");
                    int id1 = jsonObj.getInt("id");
                    int contentId1 = jsonObj.getInt("contentId");
                    String title1 = jsonObj.getString("title");
                    String publishTime1 = jsonObj.getString("publishTime");
                    String summary = jsonObj.getString("summary");
                    String imgUrl1 = jsonObj.getString("imgUrl");
                    // Here fromFlag comes from the server. Special contents instead get a fixed
                    // TypeFlag.SPECIAL.
                    int fromFlag = jsonObj.getInt("fromFlag");

                    Content relatedContent = new Content();
                    relatedContent.setId(id1);
                    relatedContent.setContentId(contentId1);
                    relatedContent.setContentType(type);
                    relatedContent.setFromFlag(fromFlag);
                    relatedContent.setTitle(title1);
                    relatedContent.setPublishTime(publishTime1);
                    relatedContent.setSummary(summary);
                    relatedContent.setImgUrl(imgUrl1);
                    relatedContents.add(relatedContent);
                }
            }

            // vote
            JSONObject voteObj = root.getJSONObject("vote");
            // The vote section runs last, so a failure in it keeps everything parsed before it.
            if (voteObj != null) {
                int voteId = voteObj.getInt("voteId");
                String voteTitle = voteObj.getString("title");
                Survey survey = new Survey();
                survey.setId(voteId);
                survey.setTitle(voteTitle);
                content.setSurvey(survey);

                JSONArray subtopicList = voteObj.getJSONArray("subtopicList");
                if (!isEmptyJSONArray(subtopicList)) {
                    List<Vote> votes = new ArrayList<Vote>();
                    survey.setVotes(votes);
                    for (int i = 0; i < subtopicList.length(); i++) {
                        JSONObject jobj = subtopicList.getJSONObject(i);
                        int subtopicId = jobj.getInt("");
                        String subtopicTitle = jobj.getString("subtopicTitle");
                        int multiselect = jobj.getInt("multiselect");
                        // Only multiselect == 1 means multiple choice. 0 or any other value gives
                        // single choice.
                        boolean multi = multiselect == 1;

                        Vote v = new Vote();
                        v.setId(subtopicId);
                        v.setTitle(subtopicTitle);
                        // v is added before its type and items are set. The list holds the same
                        // object, so the later setters still show through it.
                        votes.add(v);
                        if (multi) {
                            v.setType(Vote.Type.multiple);
                        } else {
                            v.setType(Vote.Type.single);
                        }

                        JSONArray itemList = jobj.getJSONArray("itemList");
                        if (!isEmptyJSONArray(itemList)) {
                            List<VoteItem> vitems = new ArrayList<VoteItem>();
                            v.setVoteItems(vitems);
                            for (int j = 0; j < itemList.length(); j++) {
                                JSONObject vobj = itemList.getJSONObject(j);
                                int itemId = vobj.getInt("itemId");
                                String itemTitle = vobj.getString("title");
                                int count = vobj.getInt("count");

                                VoteItem item = new VoteItem();
                                item.setItemId(itemId);
                                item.setTitle(itemTitle);
                                item.setCount(count);
                                vitems.add(item);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * 插屏广告
     */
    public static Ad getPlAdInfo(String json) {
        // There is no empty-input check here; json goes straight to filterData. ad is created only
        // after every field is read, so any failure returns null.
        Ad ad = null;
        try {
            JSONObject root = filterData(json);
            int adId = root.getInt("adId");
            String title = root.getString("title");
            int type = root.getInt("type");

            Content content = null;
            String resultContent = "";
            // Type 7 is the only case where resultContent is read as an object. For every other
            // type it is read as text, and content stays null.
            if (type == 7) {
                JSONObject jsonContent = root.getJSONObject("resultContent");
                int id = jsonContent.getInt("contentId");
                int contentId = jsonContent.getInt("contentId");
                int contentType = jsonContent.getInt("contentType");

                content = new Content();
                content.setContentId(contentId);
                content.setId(id);
                content.setContentType(contentType);
            } else {
                resultContent = root.getString("resultContent");
            }

            ad = new Ad();
            ad.setId(adId);
            ad.setTitle(title);
            ad.setType(type);
            // The payload's target is chosen by comparing ad.getType() with Ad.Type, not by the
            // raw number. A link gets the text, an inner link gets content, and anything else gets
            // the text as adText.
            if (ad.getType() == Ad.Type.Link) {
                ad.setLink(resultContent);
            } else if (ad.getType() == Ad.Type.INNER_LINK) {
                ad.setContent(content);
            } else {
                ad.setAdText(resultContent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ad;
    }

    public static Content getOuterLinkById(String json) {
        // This method never returns null. Empty input or a parse failure gives a Content with
        // nothing set, because the setters run only after all reads succeed.
        Content outerLink = new Content();
        if (TextUtils.isEmpty(json)) {
            return outerLink;
        }

        try {
            JSONObject root = filterData(json);
            int id = root.getInt("id");
            String title = root.getString("title");
            String imgUrl = root.getString("linkUrl");
            int contenType = root.getInt("contentType");
            String Shareurl = root.getString("shareUlr");
            outerLink.setId(id);
            // The outer link has a single id, used as both id and contentId.
            outerLink.setContentId(id);
            outerLink.setType(contenType);
            outerLink.setTitle(title);
            outerLink.setShareUrl(Shareurl);
            outerLink.setLinkUrl(imgUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outerLink;

    }

    /**
     * 加载评论总数
     */
    public static int parseCommentTotal(String json) {
        // Falls back to 0 on any failure, so a real total of 0 cannot be told apart from a failed
        // response.
        int total = 0;
        try {
            JSONObject root = filterData(json);
            total = root.getInt("totalCount");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return total;
    }

    /**
     * get special by id
     */
    public static Special getSpecialContentById(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // special is created only after the top-level fields are read. A later failure returns it
        // with the columns parsed so far, because every Exception is caught.
        Special special = null;
        try {
            JSONObject root = filterData(json);
            int id = root.getInt("id");
            int contentId = root.getInt("contentId");
            String title = root.getString("specialTitle");
            String createTime = root.getString("createTime");
            String imgUrl = root.getString("bigResouceUrl");
            String introduction = root.getString("introduction");
            String shareUlr = root.getString("shareUlr");

            special = new Special();
            special.setId(id);
            special.setTitle(title);
            special.setImgUrl(imgUrl);
            special.setPublishTime(createTime);
            special.setSummary(introduction);
            special.setShareUrl(shareUlr);

            // 解析专题栏目的集合
            JSONArray columArray = root.getJSONArray("contentClassifys");
            if (!isEmptyJSONArray(columArray)) {
                List<Column> listColumn = new ArrayList<Column>();
                // The list is attached before it is filled, so a partial parse is still visible on
                // special.
                special.setColumns(listColumn);
                for (int j = 0; j < columArray.length(); j++) {
                    JSONObject ColumJs = columArray.getJSONObject(j);
                    int classifyId = ColumJs.getInt("classifyId");
                    String classifyName = ColumJs.getString("classifyName");
                    // 设置专题栏目对象
                    Column column = new Column();
                    column.setId(classifyId);
                    column.setName(classifyName);
                    listColumn.add(column);
                    // 处理每个栏目下的内容
                    JSONArray columContentArray = ColumJs.getJSONArray("contents");
                    // A column with no contents is still kept in the list, but its contents stay
                    // unset.
                    if (isEmptyJSONArray(columContentArray)) {
                        continue;
                    }

                    List<Content> listColContent = new ArrayList<Content>();
                    column.setContents(listColContent);

                    for (int n = 0; n < columContentArray.length(); n++) {
                        JSONObject colm = columContentArray.getJSONObject(n);
                        int id2 = colm.getInt("id");
                        int contentId2 = colm.getInt("contentId");
                        int countType = colm.getInt("contentType");
                        int comentSum = colm.getInt("commentCount");
                        int PV = colm.getInt("playCount");
                        String titlePlay = colm.getString("contentTitle");
                        String summaryPlay = colm.getString("introduction");
                        // The fields from city through appPublishTime are optional and fall back
                        // to empty strings or 0. style, imgList and the fields above them are
                        // required.
                        String city = colm.has("city") ? colm.getString("city") : "";
                        String shareUrl = colm.has("shareUrl") ? colm.getString("shareUrl") : "";
                        int status = colm.has("status") ? colm.getInt("status") : 0;
                        int participantsNumber = colm.has("participantsNumber") ? colm.getInt("participantsNumber") : 0;
                        String createdTime = colm.has("createdTime") ? colm.getString("createdTime") : "";
                        String startTime = colm.has("startTime") ? colm.getString("startTime") : "";
                        String endTime = colm.has("endTime") ? colm.getString("endTime") : "";
                        String duration = colm.has("duration") ? colm.getString("duration") : "";
                        int topCount = colm.has("topCount") ? colm.getInt("topCount") : 0;
                        int IMGcount = colm.has("imgCount") ? colm.getInt("imgCount") : 0;
                        String appPublishTime = colm.has("appPublishTime") ? colm.getString("appPublishTime") : "";
                        String style = colm.getString("style");

                        Content playTwo = new Content();
                        playTwo.setId(id2);
                        playTwo.setContentId(contentId2);
                        // publishTime is taken from appPublishTime.
                        playTwo.setPublishTime(appPublishTime);
                        // countId holds the special's own contentId, which links each item back to
                        // its special.
                        playTwo.setCountId(contentId);
                        playTwo.setContentType(countType);
                        playTwo.setCommentCount(comentSum);
                        playTwo.setPlayCount(PV);
                        playTwo.setTitle(titlePlay);
                        playTwo.setSummary(summaryPlay);
                        // fromFlag is fixed to the special flag, not read from the item.
                        playTwo.setFromFlag(TypeFlag.SPECIAL.getmFromFlag());
                        playTwo.setSingleStyle(style);
                        playTwo.setImgCount(IMGcount);
                        playTwo.setCity(city);
                        playTwo.setStartTime(startTime);
                        playTwo.setEndTime(endTime);
                        playTwo.setStatus(status);
                        playTwo.setParticipantsNumber(participantsNumber);
                        playTwo.setShareUrl(shareUrl);
                        playTwo.setDuration(duration);
                        playTwo.setTopCount(topCount);
                        playTwo.setPartCount(PV);

                        // The item is added before its images are parsed. A failure in imgList
                        // still leaves the item listed, but without images.
                        listColContent.add(playTwo);
                        // 加载图片集合
                        JSONArray imgList = colm.getJSONArray("imgList");
                        List<Image> listImages = parseImgList(imgList.toString());
                        playTwo.setImages(listImages);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return special;
    }

    public static Special getNewsSpecialContentById(String jsonData) {
        // Null or empty input returns null without parsing.
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        Special special = null;
        try {
            JSONObject obj = filterData(jsonData);
            int id = obj.getInt("id");
            int contentId = obj.getInt("contentId");
            String title = obj.getString("specialTitle");
            String createTime = obj.getString("createTime");
            String imgUrl = obj.getString("bigResouceUrl");
            String summary = obj.getString("introduction");
            String url = obj.getString("shareUlr");
            int pageSize = obj.getInt("pageSize");
            String backgroundResouceUrl = obj.getString("backgroundResouceUrl");

            // From here on, a parse failure no longer yields null. The catch below returns this
            // partly filled Special instead.
            special = new Special();
            special.setId(id);
            special.setTitle(title);
            special.setImgUrl(imgUrl);
            special.setPublishTime(createTime);
            special.setSummary(summary);
            special.setShareUrl(url);
            special.setPageSize(pageSize);
            special.setBackgroundResouceUrl(backgroundResouceUrl);

            JSONArray items = obj.getJSONArray("contentClassifys");
            if (!isEmptyJSONArray(items)) {
                List<Column> columns = new ArrayList<Column>();
                // The list is attached to the Special before it is filled. If parsing fails
                // midway, the returned Special still holds the columns and contents read up to
                // that point.
                special.setColumns(columns);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject oneItem = items.getJSONObject(i);
                    int classifyId = oneItem.getInt("classifyId");
                    String classifyName = oneItem.getString("classifyName");
                    int total = oneItem.getInt("total");
                    Column column = new Column();
                    column.setId(classifyId);
                    column.setName(classifyName);
                    column.setTotal(total);
                    columns.add(column);

                    JSONArray contents = oneItem.getJSONArray("contents");
                    if (!isEmptyJSONArray(contents)) {
                        List<RainbowBean> newsContents = new ArrayList<RainbowBean>();
                        // Contents are attached the same way, so a column can end up with fewer
                        // contents than its "total".
                        column.setNewsContents(newsContents);
                        for (int j = 0; j < contents.length(); j++) {
                            JSONObject content = contents.getJSONObject(j);
                            int newsId = content.getInt("id");
                            int specialId = content.getInt("contentId");
                            int actionType = content.getInt("contentType");
                            int cmtCount = content.getInt("commentCount");
                            int playCount = content.getInt("playCount");
                            String title1 = content.getString("contentTitle");
                            String subTitle = content.getString("introduction");
                            String city = "";
                            // Keys read behind has() may be absent and keep their empty-string or
                            // 0 default. Keys read directly, without that check, are expected on
                            // every content item.
                            if (content.has("city")) {
                                city = content.getString("city");
                            }
                            String shareUrl = "";
                            if (content.has("shareUrl")) {
                                shareUrl = content.getString("shareUrl");
                            }
                            int activityState = 0;
                            if (content.has("status")) {
                                activityState = content.getInt("status");
                            }
                            int numbers = 0;
                            if (content.has("participantsNumber")) {
                                numbers = content.getInt("participantsNumber");
                            }
                            String createdTime = "";
                            if (content.has("createdTime")) {
                                createdTime = content.getString("createdTime");
                            }
                            String startTime = "";
                            if (content.has("startTime")) {
                                startTime = content.getString("startTime");
                            }
                            String endTime = "";
                            if (content.has("endTime")) {
                                endTime = content.getString("endTime");
                            }

                            String duration = "";
                            if (content.has("duration")) {
                                duration = content.getString("duration");
                            }
                            int topCount = 0;
                            if (content.has("topCount")) {
                                topCount = content.getInt("topCount");
                            }
                            int imgCount = 0;
                            if (content.has("imgCount")) {
                                imgCount = content.getInt("imgCount");
                            }
                            String appPublishTime = "";
                            if (content.has("appPublishTime")) {
                                appPublishTime = content.getString("appPublishTime");
                            }

                            String style = content.getString("style");
                            String source = "";
                            if (content.has("source")) {
                                source = content.getString("source");
                            }
                            int isTop = content.getInt("stickStatus");

                            int liveRoomType = 0;
                            String thirdPartyUrl = "";
                            if (content.has("liveRoomType")) {
                                liveRoomType = content.getInt("liveRoomType");
                            }

                            if (content.has("thirdPartyUrl")) {
                                thirdPartyUrl = content.getString("thirdPartyUrl");
                            }

                            //专题视频
                            int isSpecialVideo = 0;
                            if (content.has("isVideo")) {
                                isSpecialVideo = content.getInt("isVideo");
                            }

                            // The factory picks the bean's concrete subclass from contentType and
                            // style. The instanceof blocks below fill only the fields of whichever
                            // subclass it returns. A bean of none of these types keeps just the
                            // common fields set here.
                            RainbowBean rainbowBean = RainbowContentTypeFactory.getRainbowBean(newsId,
                                    specialId,
                                    actionType,
                                    TypeFlag.SPECIAL.getmFromFlag(), style);
                            rainbowBean.setTitle(title1);
                            rainbowBean.setTime(appPublishTime);
                            rainbowBean.setSource(source);
                            rainbowBean.setStickStatus(isTop);
                            // Counts are stored as strings; the int 12 becomes "12".
                            rainbowBean.setCommentNum(cmtCount + "");
                            rainbowBean.setLiveRoomType(liveRoomType);
                            rainbowBean.setThirdPartyUrl(thirdPartyUrl);
                            rainbowBean.setIsSpecialVideo(isSpecialVideo);
                            List<String> list_img = new ArrayList<>();
                            JSONArray imgList = content.getJSONArray("imgList");
                            if (!isEmptyJSONArray(imgList)) {
                                for (int k = 0; k < imgList.length(); k++) {
                                    org.json.JSONObject imgObj = imgList.getJSONObject(k);
                                    String img = imgObj.getString("url");
                                    String bigUrl = imgObj.getString("bigUrl");
                                    // A blank "url" falls back to "bigUrl", and then to "". Every
                                    // entry of imgList therefore adds exactly one string, and
                                    // positions stay aligned with the source array.
                                    if (TextUtils.isEmpty(img)) {
                                        if (TextUtils.isEmpty(bigUrl)) {
                                            img = "";
                                        } else {
                                            img = bigUrl;
                                        }
                                    }
                                    list_img.add(img);
                                }
                            } else {
                                // Without imgList, the single "imgUrl" is used, so the image list
                                // always has at least one entry.
                                String url1 = content.getString("imgUrl");
                                list_img.add(url1);
                            }
                            rainbowBean.setImgList(list_img);
                            // Only the first videoList entry and its first playUrls entry are
                            // read. If either array is empty, no play URL or duration is set.
                            if (rainbowBean instanceof RainbowVideoBean) {
                                JSONArray urlObjList = content.getJSONArray("videoList");
                                if (!isEmptyJSONArray(urlObjList)) {
                                    if (urlObjList.length() >= 1) {
                                        JSONArray playUrls = urlObjList.getJSONObject(0).getJSONArray("playUrls");
                                        if (!isEmptyJSONArray(playUrls) && playUrls.length() >= 1) {
                                            JSONObject urlObj = playUrls.getJSONObject(0);
                                            if (urlObj != null) {
                                                String videoUrl = "";
                                                videoUrl = urlObj.getString("playUrl");
                                                int width = urlObj.getInt("videoWidth");
                                                int height = urlObj.getInt("videoHeight");
                                                ((RainbowVideoBean) rainbowBean).setPlayUrl(videoUrl);
                                                ((RainbowVideoBean) rainbowBean).setDuration(duration);
                                                // Equal width and height count as horizontal. Only
                                                // strictly taller videos are marked vertical, for
                                                // example 720 wide by 1280 high.
                                                if (height > width) {
                                                    rainbowBean.setVerticalVideo(true);
                                                }
                                            } else {
                                                ((RainbowVideoBean) rainbowBean).setPlayUrl("");
                                            }
                                        }
                                    }
                                }
                            }
                            if (rainbowBean instanceof RainbowAudioBean) {
                                    ((RainbowAudioBean) rainbowBean).setDuration(duration);
                            }
                            if (rainbowBean instanceof RainbowLiveBean) {
                                ((RainbowLiveBean) rainbowBean).setState(activityState + "");
                                ((RainbowLiveBean) rainbowBean).setStartTime(startTime);
                                ((RainbowLiveBean) rainbowBean).setEndTime(endTime);
                                // Live items show participantsNumber when it is positive and fall
                                // back to playCount otherwise, so a missing or 0 participant count
                                // shows plays instead.
                                if (numbers > 0) {
                                    ((RainbowLiveBean) rainbowBean).setJoinNum(numbers + "");
                                } else {
                                    ((RainbowLiveBean) rainbowBean).setJoinNum(playCount + "");
                                }
                            }
                            if (rainbowBean instanceof RainbowActivityBean) {
                                ((RainbowActivityBean) rainbowBean).setState(activityState + "");
                                ((RainbowActivityBean) rainbowBean).setStartTime(startTime);
                                ((RainbowActivityBean) rainbowBean).setEndTime(endTime);
                            }
                            // Votes have no playCount fallback, so a missing participantsNumber
                            // shows as "0".
                            if (rainbowBean instanceof RainbowVoteBean) {
                                ((RainbowVoteBean) rainbowBean).setState(activityState + "");
                                ((RainbowVoteBean) rainbowBean).setStartTime(startTime);
                                ((RainbowVoteBean) rainbowBean).setEndTime(endTime);
                                ((RainbowVoteBean) rainbowBean).setJoinNum(numbers + "");
                                ((RainbowVoteBean) rainbowBean).setDrawRaffleId(content.getInt("drawRaffleId", 0));
                            }
                            if (rainbowBean instanceof RainbowQueationnaireBean) {
                                ((RainbowQueationnaireBean) rainbowBean).setState(activityState + "");
                                ((RainbowQueationnaireBean) rainbowBean).setStartTime(startTime);
                                ((RainbowQueationnaireBean) rainbowBean).setEndTime(endTime);
                                ((RainbowQueationnaireBean) rainbowBean).setHasPrize(content.getBoolean("isRelatedDrawRaffle",false));
                            }
                            if (rainbowBean instanceof RainbowAdBean){

                            }
                            newsContents.add(rainbowBean);
                        }
                    }
                }
            }
            return special;
        } catch (Exception ex) {
            // Any exception is logged and swallowed. The result is null if the error came before
            // the Special was created, and the partly built Special otherwise.
            ex.printStackTrace();
        }
        return special;
    }

    public static Content getAtlasContentById(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }

        Content content = null;

        try {
            JSONObject obj = filterData(jsonData);
            int id = obj.getInt("id");
            int contentId = obj.getInt("contentId");
            String source = obj.getString("code");
            int topCount = obj.getInt("topCount");
            int cmtCount = obj.getInt("commentCount");
            int archivCount = obj.getInt("imgCount");
            String title = obj.getString("title");
            String coverUrl = obj.getString("imgUrl");
            String pubTime = obj.getString("publishTime");
            String url = obj.getString("shareUlr");
            String desc = obj.getString("subtitle");
            int points = obj.getInt("points");
            boolean allowComment = obj.getBoolean("allowComment");
            boolean isCollect = false;
            if (obj.has("isCollect")) {
                isCollect = obj.getBoolean("isCollect");
            }
            // As with the Special parser, a failure after this point returns a partly filled
            // Content rather than null.
            content = new Content();
            content.setId(id);
            content.setContentId(contentId);
            content.setCode(source);
            content.setTopCount(topCount);
            content.setCommentCount(cmtCount);
            content.setImgCount(archivCount);
            content.setTitle(title);
            content.setSubtitle(desc);
            content.setImgUrl(coverUrl);
            content.setShareUrl(url);
            content.setPublishTime(pubTime);
            // The type is always GALLERY here, whatever the response contains.
            content.setTypeContent(TypeContent.GALLERY);
            content.setIsAllowComment(allowComment);
            content.setPoints(points);
            content.setCollect(isCollect);

            JSONArray items = obj.getJSONArray("pictureList");
            if (!isEmptyJSONArray(items)) {
                List<Image> images = new ArrayList<Image>();
                content.setImages(images);
                for (int i = 0; i<items.length(); i++) {
                    JSONObject img = items.getJSONObject(i);
                    String imgPath = img.getString("imagePath");
                    String descri = img.getString("desc");
                    Image image = new Image();
                    image.setImgUrl(imgPath);
                    image.setDesc(descri);
                    // Each Image keeps a reference back to its parent Content.
                    image.setContent(content);
                    images.add(image);
                }
            }

            JSONArray relatedItems = obj.getJSONArray("relatedList");
            if (!isEmptyJSONArray(relatedItems)) {
                List<Content> relatedContents = new ArrayList<Content>();
                content.setRelatedContents(relatedContents);
                for (int i = 0; i<relatedItems.length(); i++) {
                    JSONObject obj1 = relatedItems.getJSONObject(i);
                    Content c = new Content();
                    int id1 = obj1.getInt("id");
                    int cid1 = obj1.getInt("contentId");
                    int type = obj1.getInt("contentType");
                    int from = obj1.getInt("fromFlag");
                    String title1 = obj1.getString("title");
                    String cover1 = obj1.getString("imgUrl");
                    c.setId(id1);
                    c.setContentId(cid1);
                    c.setFromFlag(from);
                    c.setContentType(type);
                    c.setTitle(title1);
                    c.setImgUrl(cover1);
                    relatedContents.add(c);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }

    public static List<Comment> listCommentByContentIdAndType(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }

        List<Comment> comments = null;

        // Only JSONException is caught here, unlike the other parsers, so any other runtime
        // exception thrown while reading reaches the caller.
        try {
            JSONObject obj = filterData(jsonData);

            JSONArray items = obj.getJSONArray("list");
            // An empty list yields null rather than an empty list, the same result as empty input.
            // If an item fails, the comments read before it are returned.
            if (!isEmptyJSONArray(items)) {
                comments = new ArrayList<Comment>();
                for(int i = 0; i<items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    String id = item.getString("id");
                    int userId= item.getInt("userId");
                    int topCount = item.getInt("topCount");
                    String name = item.getString("memberName");
                    String memberImg = item.getString("portrait");
                    String createTime = item.getString("createdTime");
                    String content = item.getString("comment");
                    Comment comment = new Comment();
                    comment.setId(id);
                    comment.setCreateTime(createTime);
                    comment.setMemberId(userId);
                    comment.setMemberImg(memberImg);
                    comment.setMemberName(name);
                    comment.setTopCount(topCount);
                    comment.setText(content);
                    comments.add(comment);
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return comments;
    }

    public static List<Vote> listBallot(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return null;
        }
        List<Vote> votes = null;
        try {
            JSONObject json = filterData(jsonData);
            JSONArray list = json.getJSONArray("list") ;
            // An empty list yields null, the same result as empty input.
            if (!isEmptyJSONArray(list)) {
                votes = new ArrayList<Vote>();
                for(int i = 0;i < list.length(); i++){
                    JSONObject item = list.getJSONObject(i);
                    int id = item.getInt("id");//投票唯一id
                    String title = item.getString("title");//投票标题
                    String startTime = item.getString("startTime");//开始时间
                    String endTime = item.getString("endTime");//结束时间
                    String imgUrl = item.getString("imgUrl");//投票头图
                    int status = item.getInt("status");//投票状态
                    Vote vote = new Vote();
                    vote.setId(id);
                    vote.setTitle(title);
                    vote.setImage(imgUrl);
                    vote.setStatus(status);
                    vote.setStartTime(startTime);
                    vote.setEndTime(endTime);
                    votes.add(vote);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return votes;
    }

    public static Vote ballotDetailed(String jsonData){
        Vote vote = null;
        try{
            // Empty input is not rejected up front. Any failure inside the try leaves the result
            // null.
            JSONObject json = filterData(jsonData);
            JSONObject data = json.getJSONObject("data");
            int id = data.getInt("id");//投票唯一id
            String title = data.getString("title");//投票标题
            String ballotImagePath = data.getString("ballotImagePath");//投票头图
            String description = data.getString("description");//简介
            String subtopicTitle = data.getString("subtopicTitle");//问题
            // When "status" is absent it defaults to 1, so the vote counts as open.
            boolean isAllowVote = data.getInt("status",1) == 1;//投票开启状态 true 开启 false关闭
            int sum = data.getInt("sum");//投票总数
            int count = data.getInt("count");//投票人数
            int multipleChoise = data.getInt("multipleChoise");//是否多选 1 是多选 0是单选
            int multiselectNumber = data.getInt("multiselectNumber");//多选最多可选个数
            int drawRaffleId = data.getInt("drawRaffleId");//赠送抽奖次数活动的id
            boolean isBalloted = data.getBoolean("isBalloted");//当前用户是否投过票 true是，false 否

            vote = new Vote();
            vote.setId(id);
            vote.setTitle(title);
            vote.setImage(ballotImagePath);
            vote.setDesc(description);
            vote.setTotal(sum);
            vote.setCount(count);
            vote.setIsAllowVote(isAllowVote);
            vote.setIsUserVoted(isBalloted);
            vote.setQuestion(subtopicTitle);
            // Only 1 selects multiple choice; every other value gives single choice.
            vote.setType(multipleChoise == 1? Vote.Type.multiple: Vote.Type.single);
            vote.setDrawRaffleId(drawRaffleId);
            vote.setMultiselectNumber(multiselectNumber);
            JSONArray items = data.getJSONArray("itemList") ;
            if (!isEmptyJSONArray(items)) {
                List<VoteItem> voteItems = new ArrayList<VoteItem>();
                vote.setVoteItems(voteItems) ;
                for(int i = 0;i < items.length(); i++){
                    JSONObject item = items.getJSONObject(i);
                    int itemId = item.getInt("itemId");//投票项目唯一id
                    String itemTitle = item.getString("itemTitle");//投票项目标题
                    String imagePath = item.getString("imagePath");//投票项目缩略图片
                    int amount = item.getInt("amount");//投票数
                    // Only 1 marks the item as a default.
                    boolean isDefault = item.getInt("isDefault") == 1;

                    VoteItem voteItem = new VoteItem();
                    voteItem.setItemId(itemId);
                    voteItem.setTitle(itemTitle);
                    voteItem.setImage(imagePath);
                    voteItem.setCount(count);
                    voteItem.setIsDefault(isDefault);
                    // Percent is measured against the number of voters, not the vote total, and
                    // the cast truncates it. For example, 3 votes from 8 voters gives 0.375 * 100
                    // = 37.5, stored as 37. With multiple choice, the item percents can add up to
                    // more than 100. Float division does not throw here: when both amount and
                    // count are 0, the NaN result casts to 0.
                    int percent = (int)(((float)amount/(float)count)*100);
                    voteItem.setPercent(percent);
                    voteItems.add(voteItem);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return vote ;
    }

    public static Vote addBallotDataSucc(String jsonData){
        // The Vote is created before parsing, so this method never returns null. On any failure
        // the caller gets a Vote holding only the fields set before the error.
        Vote vote = new Vote();
        try{
            JSONObject json = filterData(jsonData);
            int count = json.getInt("count");//投票人数

            JSONObject jsonVote = json.getJSONObject("vote");
            int total = jsonVote.getInt("total");//总票数
            vote.setTotal(total);
            JSONArray items = jsonVote.getJSONArray("itemList") ;
            if (!isEmptyJSONArray(items)) {
                List<VoteItem> voteItems = new ArrayList<VoteItem>();
                vote.setVoteItems(voteItems) ;
                for(int i = 0;i < items.length(); i++){
                    JSONObject item = items.getJSONObject(i);
                    int itemId = item.getInt("itemId");//投票项目唯一id
                    String title = item.getString("title");//投票项目标题
                    String resourceUrl = item.getString("resourceUrl");//投票项目缩略图片
                    int amount = item.getInt("count");//投票数
                    VoteItem voteItem = new VoteItem();
                    voteItem.setItemId(itemId);
                    voteItem.setTitle(title);
                    voteItem.setImage(resourceUrl);
                    voteItem.setCount(amount);
                    // Same rule as in the detail parser. Here the voter count comes from the
                    // top-level "count" and each item's votes from its own "count", so 5 votes
                    // from 20 voters gives 25.
                    int percent = (int)(((float)amount/(float)count)*100);
                    voteItem.setPercent(percent);
                    voteItems.add(voteItem);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return vote ;
    }
    @Deprecated
    public static int addBallotData(String jsonData){
        // 0 is returned for empty input, for a parse failure and for a server "suc" of 0, so
        // callers cannot tell these cases apart.
        if (TextUtils.isEmpty(jsonData)) {
            return 0;
        }
        int status = 0;
        try{
            JSONObject json = filterData(jsonData);
            int suc = json.getInt("suc");
            status = suc;

        }catch (Exception e){
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Static parsers that turn response strings into beans, each unwrapping the payload with
     * filterData first. Most share one contract: null or empty input gives an empty list or a blank
     * bean, while any exception during parsing gives null. Callers must therefore tell "nothing" apart
     * from "failed".
     */
	public static List<Content> listLiveroom(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<Content>();
		}

		try {
			List<Content> list = new ArrayList<Content>();
			JSONObject jObject = filterData(jsonString);
			JSONArray array = jObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					Content item = new Content();
					JSONObject object = array.getJSONObject(i);
					item.setId(object.getInt("id"));
					item.setTitle(object.getString("title"));
					item.setStartTime(object.getString("startTime"));
					item.setStatus(object.getInt("status"));
					item.setImgUrl(object.getString("imgUrl"));
					item.setPartCount(object.getInt("partCount"));
					// Every item from this list is tagged as live room content.
					item.setTypeContent(TypeContent.LIVEROOM);

					list.add(item);
				}
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<RainbowBean> listRainbowLiveRoom(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<>();
		}

		try {
			List<RainbowBean> list = new ArrayList<>();
			JSONObject jObject = filterData(jsonString);
			String templateStyle = RainbowContentTypeFactory.LIVE_DEFAULT_STYLE;

			if (jObject.has("templateStyle") && jObject.getJSONObject("templateStyle") != null) {
				templateStyle = jObject.getJSONObject("templateStyle").getString("style");
			}

			JSONArray array = jObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					int contentId = object.getInt("id");
					String title = object.getString("title");
					String publishTime = object.getString("publishTime");
					String startTime = object.getString("startTime");
					String endTime = object.getString("endTime");
					int isLive = object.getInt("status");
					// Read with a default of 0, so an item without commentCount gets "0" as its
					// comment number.
					int commentCount = object.getInt("commentCount", 0);
					int listId = object.getInt("contentId");

					int contentType = TypeContent.LIVEROOM.value();
					String itemStyle = object.getString("style");
					String source = object.getString("source");
					int stickStatus = object.getInt("stickStatus");

					int sourceType = object.getInt("sourceType");
					int rainbowType = 0;
					int liveRoomType = 0;
					String thirdPartyUrl = "";
					int isSpecialVideo = 0;//是否为专题视频  0：否 1：是

					// sourceType 2 selects rainbow type 2, anything else type 0
					if (sourceType == 2) {
						rainbowType = 2;
					}
					// liveRoomType, thirdPartyUrl and isVideo are optional; when absent the
					// defaults 0, "" and 0 set above are kept.
					if (object.has("liveRoomType")) {
						liveRoomType = object.getInt("liveRoomType");
					}

					if (object.has("thirdPartyUrl")) {
						thirdPartyUrl = object.getString("thirdPartyUrl");
					}

					if (object.has("isVideo")) {
						isSpecialVideo = object.getInt("isVideo");
					}

					// An item without its own style uses the response-level templateStyle, or
					// LIVE_DEFAULT_STYLE when the response carries none.
					if (TextUtils.isEmpty(itemStyle)) {
						itemStyle = templateStyle;
					}

					RainbowBean info = RainbowContentTypeFactory.getRainbowBean(contentId, listId, contentType, rainbowType, itemStyle);
					info.setTitle(title);
					info.setTime(publishTime);
					info.setSource(source);
					info.setStickStatus(stickStatus);
					info.setCommentNum(commentCount+"");
					info.setLiveRoomType(liveRoomType);
					info.setThirdPartyUrl(thirdPartyUrl);
					info.setIsSpecialVideo(isSpecialVideo);
					JSONArray imgListArr = object.getJSONArray("imgList");
					List<String> imgList = new ArrayList<>();

					if (!isEmptyJSONArray(imgListArr)) {
						for (int imgIdx = 0; imgIdx < imgListArr.length(); imgIdx++) {
							org.json.JSONObject imgObj = imgListArr.getJSONObject(imgIdx);
							String url = imgObj.getString("url");
							String bigUrl = imgObj.getString("bigUrl");

							// An empty url falls back to bigUrl, and if both are empty an empty
							// string is still added, so imgList keeps one entry per array element.
							// For example {url:"", bigUrl:"b.jpg"} yields "b.jpg".
							if (TextUtils.isEmpty(url)) {
								if (TextUtils.isEmpty(bigUrl)) {
									url = "";
								} else {
									url = bigUrl;
								}
							}

							imgList.add(url);
						}
					} else {
						// With no imgList entries the top-level imgUrl becomes a one-item list, so
						// the bean's image list always has at least one entry.
						imgList.add(object.getString("imgUrl"));
					}

					info.setImgList(imgList);

					// The bean's concrete type comes from the factory call above; the live state,
					// start and end time and join count are set only when it is a RainbowLiveBean,
					// and partCount is read only in that case.
					if (info instanceof RainbowLiveBean) {//如果是直播资讯，填充参与人数及时间参数
						RainbowLiveBean liveBean = (RainbowLiveBean) info;
						liveBean.setState(isLive + "");
						liveBean.setStartTime(startTime);
						liveBean.setEndTime(endTime);
						liveBean.setJoinNum(object.getInt("partCount") + "");
					}

					list.add(info);
				}
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<Content> listLiveroomTags(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<Content>();
		}

		try {
			List<Content> list = new ArrayList<Content>();
			JSONObject jObject = filterData(jsonString);
			JSONArray array = jObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					Content item = new Content();
					JSONObject object = array.getJSONObject(i);
					item.setId(object.getInt("id"));
					// The tag's label is stored as the bean title.
					item.setTitle(object.getString("label"));
					list.add(item);
				}
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Comment getGuestInfoByGuestid(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new Comment();
		}

		try {

			Comment comment = new Comment();
			JSONObject jobject = filterData(jsonString);

			comment.setMemberId(jobject.getInt("guestId"));
			comment.setMemberName(jobject.getString("guestName"));
			comment.setRoleName(jobject.getString("roleName"));
			// The guest description is stored as the comment text.
			comment.setText(jobject.getString("description"));
			comment.setMemberImg(jobject.getString("portrait"));

			return comment;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	public static List<LiveComment> listGuestReviewByLiveroomid(
			String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<LiveComment>();
		}

		try {
			List<LiveComment> list = new ArrayList<LiveComment>();
			JSONObject jObject = filterData(jsonString);
			JSONArray array = jObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					LiveComment item = new LiveComment();
					JSONObject object = array.getJSONObject(i);
					item.setMemberId(object.getInt("guestId"));
					item.setMemberName(object.getString("guestName"));
					item.setSpeechId(object.getInt("speechId"));
					item.setMemberImg(object.getString("guestImgUrl"));
					item.setRoleName(object.getString("roleName"));
					item.setCreateTime(object.getString("createTime"));
					item.setText(object.getString("text"));
					item.setTopCount(object.getInt("topCount"));
					item.setCommentCount(object.getInt("speechCommentCount"));
					// 图片数组解析
					JSONArray pictureList = object.getJSONArray("pictureList");
					List<LiveComment.Picture> result = new ArrayList<>();
					// A missing or empty pictureList gives the item an empty picture list rather
					// than null.
					if (pictureList != null && pictureList.length() > 0) {
						for (int j = 0; j < pictureList.length(); j++) {
							LiveComment.Picture picture = new LiveComment.Picture();
							JSONObject dataJsonObj = pictureList
									.getJSONObject(j);
							String url = dataJsonObj.getString("url");
							int height = dataJsonObj.getInt("height");
							int width = dataJsonObj.getInt("width");
							picture.setUrl(url);
							picture.setHeight(height);
							picture.setWidth(width);
							result.add(picture);
						}
					}
					item.setPictureList(result);
					item.setVideoUrl(object.getString("videoUrl"));
					item.setVideoUrlpicture(object.getString("videoPictureUrl"));
					item.setVideoHeight(object.getInt("videoHeight"));
					item.setVideoWidth(object.getInt("videoWidth"));

					list.add(item);
				}
			}

			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Content getLiveroomInfo(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new Content();
		}

		try {
			Content item = new Content();
			JSONObject _objects = filterData(jsonString);
			item.setId(_objects.getInt("id"));
			item.setCode(_objects.getString("code"));
			item.setTitle(_objects.getString("title"));
			item.setStartTime(_objects.getString("startTime"));
			item.setStatus(_objects.getInt("status"));
			item.setImgUrl(_objects.getString("imgUrl"));
			item.setPartCount(_objects.getInt("partCount"));

			// Status 3 plays the replay: replayUrl is stored both as the replay url and as the
			// play url. For any other status playUrl is used and the replay url is left unset.
			if (_objects.getInt("status") == 3) {
				item.setReplayUrl(_objects.getString("replayUrl"));
				item.setRelatedVideoPlayUrl(_objects.getString("replayUrl"));
			} else {
				item.setRelatedVideoPlayUrl(_objects.getString("playUrl"));
			}

			item.setDescription(_objects.getString("description"));
			item.setIntroduction(_objects.getString("introductionHtml"));
			item.setShareUrl(_objects.getString("shareUrl"));
			item.setTypeContent(TypeContent.LIVEROOM);

			JSONArray backersArray = _objects.getJSONArray("backers");
			List<Content> backers = new ArrayList<>();

			// The backers list is set only when the array is present; otherwise the bean keeps its
			// own default.
			if (backersArray != null) {
				for (int i = 0; i < backersArray.length(); i++) {
					JSONObject backerObject = backersArray.getJSONObject(i);
					Content content = new Content();
					content.setId(backerObject.getInt("id"));
					content.setBackerName(backerObject.getString("backerName"));
					content.setBackerURL(backerObject.getString("backerURL"));
					content.setBackerThumbnail(backerObject
							.getString("backerThumbnail"));
					content.setBackerResourceId(backerObject
							.getInt("backerResourceId"));
					backers.add(content);
				}

				item.setmBackersList(backers);
			}

			// 解析关联投票id和关联投票抽奖id
			JSONObject voteObject = _objects.getJSONObject("vote");

			// The vote and comment blocks are optional; without them the related vote and raffle
			// ids stay unset.
			if (voteObject != null) {
				item.setRelatedVoteId(voteObject.getInt("relatedVoteId"));
				item.setRelatedVoteRaffleId(voteObject
						.getInt("relatedVoteRaffleId"));
			}

			// 评论关联抽奖及机会字段解析
			JSONObject commentObject = _objects.getJSONObject("comment");

			if (commentObject != null) {
				item.setRelatedRaffleId(commentObject
						.getInt("relatedRaffleId"));
				item.setRelatedRaffleChance(commentObject
						.getInt("relatedRaffleChance"));
			}

			// 绑定抽奖ID及绑定抽奖形式
			item.setBindRaffleId(_objects.getInt("bindRaffleId"));
			item.setBindRaffleForm(_objects.getInt("bindRaffleForm"));

			boolean supportFlowers = _objects.getBoolean("supportFlowers");
			JSONArray array = _objects.getJSONArray("flowersOption");
			List<Flower> flowerList = new ArrayList<>();

			// An absent or empty flowersOption gives the bean an empty flower list, not null; the
			// donation options, stream info and ads below follow the same rule.
			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Flower flower = new Flower();
					flower.setAmount(object.getString("amount"));
					flower.setType(object.getInt("type"));
					flower.setChargeType(object.getInt("chargeType"));
					flower.setImageUrl(object.getString("picUrl"));
					flower.setTitle(object.getString("name"));
					flowerList.add(flower);
				}
			}

			// 包装信息
			item.setSupportFlowers(supportFlowers);
			item.setFlowersOption(flowerList);

			// 支持打赏解析
			boolean supportDonation = _objects.getBoolean("supportDonation");
			JSONObject donationOption = _objects.getJSONObject("donationOption");
			boolean supportCustom = donationOption.getBoolean("supportCustom");
			JSONArray optionsArray = donationOption.getJSONArray("options");
			List<Reward> optionsList = new ArrayList<>();

			if (!isEmptyJSONArray(optionsArray)) {
				for (int i = 0; i < optionsArray.length(); i++) {
					JSONObject object = optionsArray.getJSONObject(i);
					Reward reward = new Reward();
					reward.setAmount(object.getString("amount"));
					reward.setName(object.getString("name"));
					optionsList.add(reward);
				}
			}

			// 奖励信息封装
			item.setSupportDonation(supportDonation);
			item.setSupportCustom(supportCustom);
			item.setDonationOption(optionsList);

			item.setSupportBarrage(_objects.getBoolean("supportBarrage"));
			item.setBarrageServerUrl(_objects.getString("barrageServerUrl"));
			item.setPayType(_objects.getString("payType"));

			JSONArray streamArray = _objects.getJSONArray("playStreamInfo");
			List<CameraPositionContent> contents = new ArrayList<>();

			if (!isEmptyJSONArray(streamArray)) {
				for (int i = 0; i < streamArray.length(); i++) {
					JSONObject object = streamArray.getJSONObject(i);
					CameraPositionContent content1 = new CameraPositionContent();
					content1.setLabel(object.getString("label"));
					content1.setUrl(object.getString("url"));
					content1.setIsDefault(object.getInt("isDefault"));
					content1.setCoverResourceId(object.getInt("coverResourceId"));
					content1.setCoverResourceUrl(object.getString("coverResourceUrl"));
					contents.add(content1);
				}
			}

			item.setPlayStreamInfo(contents);

			// 广告
			JSONArray adsArray = _objects.getJSONArray("ads");
			List<Ad> adList = new ArrayList<>();

			if (!isEmptyJSONArray(adsArray)) {
				for (int i = 0; i < adsArray.length(); i++) {
					JSONObject adsObject = adsArray.getJSONObject(i);
					Ad ad = new Ad();
					ad.setId(adsObject.getInt("adId"));
					ad.setTitle(adsObject.getString("title"));
					ad.setTopCount(adsObject.getInt("topCount"));
					ad.setImgUrl(adsObject.getString("imgUrl"));
					ad.setShareUrl(adsObject.getString("shareUlr"));
					ad.setType(adsObject.getInt("type"));
					ad.setLink(adsObject.has("link") ? adsObject.getString("link") : "");
					ad.setAdText(adsObject.has("adText") ? adsObject.getString("adText") : "");
					adList.add(ad);
				}
			}

			item.setAds(adList);

			return item;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Unlike the other parsers this never returns null. Only JSONException is caught, so on a JSON
	 * error the tabs added before it are still returned, and other exceptions reach the caller.
	 */
	public static ArrayList<LiveTabBean> getTabsFromLiveroomInfo(String json) {
		ArrayList<LiveTabBean> beans = new ArrayList<>();

		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = filterData(json);
				String introductionTag = jsonObject.getString("introductionHtml");
				JSONArray array = jsonObject.getJSONArray("tabPages");

				if (!isEmptyJSONArray(array)) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						int tabType = obj.getInt("tabType");
						String tabName = obj.getString("name");

						// Tabs with an empty name are dropped and the rest are trimmed, so " Chat
						// " becomes "Chat".
						if (!TextUtils.isEmpty(tabName)) {
							tabName = tabName.trim();

							// tab type 3 carries the introduction html
							if (tabType == 3) {
								beans.add(new LiveTabBean(tabName, tabType, introductionTag));
							} else {
								beans.add(new LiveTabBean(tabName, tabType, ""));
							}
						}
					}
				}

				// Custom tabs are appended after the built-in ones and are always given tab type
				// 3, carrying their own text instead of the introduction html.
				array = jsonObject.getJSONArray("customTabPages");

				if (!isEmptyJSONArray(array)) {
					for (int i = 0; i < array.length(); i++) {
						JSONObject obj = array.getJSONObject(i);
						String tabName = obj.getString("name");
						String tagText = obj.getString("text");

						if (!TextUtils.isEmpty(tabName)) {
							tabName = tabName.trim();
							beans.add(new LiveTabBean(tabName, 3, tagText));
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return beans;
	}

	public static List<Content> listDrawRaffle(String jsonString) {
		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<Content>();
		}

		try {
			List<Content> list = new ArrayList<Content>();
			JSONObject jsonObject = filterData(jsonString);
			JSONArray array = jsonObject.getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					Content item = new Content();
					JSONObject _objects = array.getJSONObject(i);
					item.setId(_objects.getInt("id"));
					item.setTitle(_objects.getString("raffleName"));
					item.setStartTime(_objects.getString("startDate"));
					item.setEndDate(_objects.getString("endDate"));
					item.setRaffleType(_objects.getInt("raffleType"));
					item.setRaffleForm(_objects.getInt("raffleForm"));
					item.setNodeUserId(_objects.getInt("nodeUserId"));
					item.setNodeCode(_objects.getString("nodeCode"));
					item.setResourceId(_objects.getInt("resourceId"));
					item.setResourceUrl(_objects.getString("resourceUrl"));
					item.setBackgroundMusicId(_objects
							.getInt("backgroundMusicId"));
					item.setSubtitle(_objects.getString("subhead"));
					item.setDetails(_objects.getString("details"));
					item.setStatus(_objects.getInt("status"));
					item.setTypeContent(TypeContent.LOTTERY);
					// Every raffle from this list is tagged as lottery content with lottery type
					// 1.
					item.setLottery_type(1);
					list.add(item);
				}
			}

			return list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * There is no empty-input check here; the string goes straight to filterData, and any failure
	 * yields null.
	 */
	@Deprecated
	public static Content getDrawRaffleItem(String jsonString) {

		try {

			Content item = new Content();
			JSONObject _objects = filterData(jsonString);
			int id = _objects.getInt("id");
			item.setId(id);
			// The raffle id is also used as the content id.
			item.setContentId(id);
			item.setTitle(_objects.getString("raffleName"));
			item.setStartTime(_objects.getString("startDate"));
			item.setEndDate(_objects.getString("endDate"));
			item.setRaffleType(_objects.getInt("raffleType"));
			item.setRaffleForm(_objects.getInt("raffleForm"));
			item.setNodeUserId(_objects.getInt("nodeUserId"));
			item.setNodeCode(_objects.getString("nodeCode"));
			item.setResourceId(_objects.getInt("resourceId"));
			item.setResourceUrl(_objects.getString("resourceUrl"));
			item.setBackgroundMusicId(_objects.getInt("backgroundMusicId"));
			item.setSubtitle(_objects.getString("subhead"));
			item.setDetails(_objects.getString("details"));
			item.setStatus(_objects.getInt("status"));
			return item;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	@Deprecated
	public static Content doDrawRaffle(String jsonString) {

		if (TextUtils.isEmpty(jsonString)) {
			return new Content();
		}

		try {
			JSONObject _objects = filterData(jsonString);

			Content item = new Content();
			item.setId(_objects.getInt("drawRaffleId"));
			item.setSurplusTimes(_objects.getInt("surplusTimes"));
			item.setResult(_objects.getInt("result"));
			item.setRaffleType(_objects.getInt("raffleType"));
			item.setRaffleForm(_objects.getInt("raffleForm"));
			item.setAwardid(_objects.getString("awardid"));
			item.setAwardName(_objects.getString("awardName"));
			item.setAwardType(_objects.getInt("awardType"));
			// The coins value is stored as the award number.
			item.setAwardNum(_objects.getInt("coins"));
			return item;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<Content> listAwardByDrawRaffleId(String jsonString) {

		if (TextUtils.isEmpty(jsonString)) {
			return new ArrayList<Content>();
		}

		try {

			List<Content> list = new ArrayList<Content>();
			JSONObject JsonObject = filterData(jsonString);
			// Awards are read from "awards" rather than "list"; each item keeps only its resource
			// url, details and award name.
			JSONArray awards = JsonObject.getJSONArray("awards");

			if (!isEmptyJSONArray(awards)) {
				for (int i = 0; i < awards.length(); i++) {
					JSONObject _objects = awards.getJSONObject(i);
					Content item = new Content();
					item.setResourceUrl(_objects.getString("resourceUrl"));
					item.setDetails(_objects.getString("details"));
					item.setAwardName(_objects.getString("awardName"));
					list.add(item);
				}
			}

			return list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

    /**
     * Returns an empty Content for an empty response but null when parsing fails, so callers must
     * handle both cases.
     */
    public static Content getDrawRaffleTimes(String response){
        if(TextUtils.isEmpty(response)){
            return new Content();
        }
        try {
            Content content = new Content();
            JSONObject object = JsonParser.filterData(response);
            // The raffle id is stored in the content's id field.
            content.setId(object.getInt("drawRaffleId"));
            content.setSurplusTimes(object.getInt("surplusTimes"));
            return content;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parsing errors are caught here even though JSONException is declared. A failure mid-array
     * returns the items parsed before it, and an empty response returns an empty list, never null.
     */
    public static List<Content> searchContent(String response) throws JSONException {
        List<Content> list = new ArrayList<>();
        if (TextUtils.isEmpty(response)) {
            return list;
        }
        try {
            JSONObject jsonObject = JsonParser.filterData(response);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (!JsonParser.isEmptyJSONArray(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Content content = new Content();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    int contentType = jsonObject1.getInt("contentType");
                    int id = jsonObject1.getInt("id");
                    int contentId = jsonObject1.getInt("contentId");
                    String title = jsonObject1.getString("title");
                    String summary = jsonObject1.getString("summary");
                    String appPublishTime = jsonObject1.getString("appPublishTime");
                    content.setContentType(contentType);
                    content.setId(id);
                    content.setContentId(contentId);
                    content.setTitle(title);
                    content.setSummary(summary);
                    content.setPublishTime(appPublishTime);
                    JSONArray jsonArray1 = jsonObject1.getJSONArray("imgList");
                    // The image array is passed on as its JSON text, not as the parsed array.
                    content.setImages(JsonParser.parseImgList(jsonArray1.toString()));
                    list.add(content);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /***
     * 功能 搜索得到的彩虹内容
     * @param response
     * @return
     */
    public static List<RainbowBean> searchRainbowContent(String response){
        List<RainbowBean> list1= new ArrayList<RainbowBean>();
        if(TextUtils.isEmpty(response)){
            return list1;
        }
        try {

            JSONObject object = JsonParser.filterData(response);
            JSONArray jsonArray = object.getJSONArray("list");
            if(!JsonParser.isEmptyJSONArray(jsonArray)){
                for (int i=0;i<jsonArray.length();i++){
                    Content content = new Content();
                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                    int contentType=jsonObject.getInt("contentType");//类型
                    int id=jsonObject.getInt("id");
                    int contentId=jsonObject.getInt("contentId");
                    String startTime=jsonObject.getString("startTime");
                    String endTime=jsonObject.getString("endTime");
                    String mtitle = jsonObject.getString("title");
                    String status = jsonObject.getString("status");
                    String source = jsonObject.getString("source");//信息源
                    int stickStatus= jsonObject.getInt("stickStatus");
                    String style=jsonObject.getString("style");
                    String summary = jsonObject.getString("summary");
                    String appPublishTime = jsonObject.getString("appPublishTime");
                    // The comment count is stored as a string, so a missing count shows as "0".
                    int commentNum = jsonObject.getInt("commentCount",0);
                    int sourcetype = jsonObject.getInt("sourceType");
                    // only source type 2 is passed on to the factory, anything else counts as 0
                    int templateSourceType = sourcetype == 2 ? 2 : 0;
                    // These defaults apply when the payload has no live-room keys: type 0 and an
                    // empty third-party URL.
                    int liveRoomType = 0;
                    String liveRoomUrl = "";// 第三方直播间的url
                    if(jsonObject.has("liveRoomType")){
                        liveRoomType = jsonObject.getInt("liveRoomType");
                    }
                    if(jsonObject.has("thirdPartyUrl")){
                        liveRoomUrl = jsonObject.getString("thirdPartyUrl");
                    }

                    // isVideo stays 0 when the key is absent.
                    int isVideo = 0;
                    if(jsonObject.has("isVideo")){
                        isVideo = jsonObject.getInt("isVideo");
                    }


                    // The factory result is used without a null check, so it must return a bean
                    // for every type and style combination the search can deliver.
                    RainbowBean content1=	RainbowContentTypeFactory.getRainbowBean(id, contentId, contentType, templateSourceType, style);

                    content1.setTitle(mtitle);
                    content1.setTime(appPublishTime);
                    content1.setSource(source);
                    content1.setStickStatus(stickStatus);
                    content1.setCommentNum(""+commentNum);
                    content1.setLiveRoomType(liveRoomType);
                    content1.setThirdPartyUrl(liveRoomUrl);// 第三方直播间的url
                    content1.setIsVideo(isVideo);


                    JSONArray imgs=jsonObject.getJSONArray("imgList");

                    // Each imgList entry adds exactly one URL, so positions stay aligned with the
                    // payload's image order.
                    List<String> laxinImagelist =new ArrayList<String>();
                    if(!JsonParser.isEmptyJSONArray(imgs)){
                        for (int j=0;j<imgs.length();j++){
                            JSONObject imgHoule=imgs.getJSONObject(j);
                            String url=imgHoule.getString("url");
                            String url1=imgHoule.getString("bigUrl");
                            // The URL falls back from url to bigUrl, then to an empty string. For
                            // example, url "" with bigUrl "b.jpg" gives "b.jpg".
                            if(TextUtils.isEmpty(url)){
                                if(TextUtils.isEmpty(url1)){
                                    url ="";
                                }else{
                                    url = url1;
                                }
                            }
                            laxinImagelist.add(url);

                        }
                    }else{
                        // With no imgList the single cover image comes from imgUrl, so the list
                        // always has at least one entry.
                        laxinImagelist.add(jsonObject.getString("imgUrl"));
                    }
                    content1.setImgList(laxinImagelist);


                    // These instanceof checks are not exclusive, so a bean that is an instance of
                    // several classes gets every matching block.
                    if(content1 instanceof RainbowVideoBean){
                        ((RainbowVideoBean)content1).setDuration(jsonObject.getString("duration"));
                        JSONObject playinfo = jsonObject.getJSONObject("playInfo");
                        // A play URL is set only when playInfo has a non-empty playUrl; otherwise
                        // it is an empty string.
                        if(playinfo != null && !TextUtils.isEmpty(playinfo.getString("playUrl"))){
                            ((RainbowVideoBean)content1).setPlayUrl(playinfo.getString("playUrl"));
                            int videoWidth = playinfo.getInt("videoWidth");
                            int videoHeight = playinfo.getInt("videoHeight");
                            // Only strictly taller-than-wide videos count as vertical. For
                            // example, 720x1280 is vertical, while 1080x1080 and 1280x720 are not.
                            // The flag is only ever set to true here, never reset.
                            if(videoHeight > videoWidth){
                                content1.setVerticalVideo(true);
                            }
                        }else{
                            ((RainbowVideoBean)content1).setPlayUrl("");
                        }

                    }

                    if(content1 instanceof  RainbowAudioBean){
                        ((RainbowAudioBean)content1).setDuration(jsonObject.getString("duration"));
                    }
                    if(content1 instanceof  RainbowLiveBean){
                        ((RainbowLiveBean)content1).setState(jsonObject.getString(""+status));
                        ((RainbowLiveBean)content1).setStartTime(startTime);
                        ((RainbowLiveBean)content1).setEndTime(endTime);
                        // The join count defaults to 0 and is stored as a string.
                        int participantsNumber = jsonObject.getInt("participantsNumber",0);
                        ((RainbowLiveBean)content1).setJoinNum("" + participantsNumber);
                    }
                    if(content1 instanceof  RainbowActivityBean){
                        ((RainbowActivityBean)content1).setState(jsonObject.getString(""+status));
                        ((RainbowActivityBean)content1).setStartTime(startTime);
                        ((RainbowActivityBean)content1).setEndTime(endTime);
                    }
                    if(content1 instanceof  RainbowVoteBean){
                        ((RainbowVoteBean)content1).setState(jsonObject.getString(""+status));
                        ((RainbowVoteBean)content1).setStartTime(startTime);
                        ((RainbowVoteBean)content1).setEndTime(endTime);
                        int participantsNumber = jsonObject.getInt("participantsNumber",0);
                        ((RainbowVoteBean)content1).setJoinNum("" + participantsNumber);
                    }
                    if(content1 instanceof  RainbowQueationnaireBean){
                        ((RainbowQueationnaireBean)content1).setState(jsonObject.getString(""+status));
                        ((RainbowQueationnaireBean)content1).setStartTime(startTime);
                        ((RainbowQueationnaireBean)content1).setEndTime(endTime);
                        // hasPrize defaults to false when isRelatedDrawRaffle is absent.
                        boolean hasPrize = jsonObject.getBoolean("isRelatedDrawRaffle",false);
                        ((RainbowQueationnaireBean)content1).setHasPrize(hasPrize);
                    }
                    if(content1 instanceof  RainbowAdBean){

                    }

                    list1.add(content1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return list1;
    }

    /**
     * Each hot word becomes a Content carrying only its title. An empty response or a parse
     * failure gives an empty or partial list.
     */
    public static List<Content> listHotSearchWord(String response)throws JSONException{
        List<Content> list = new ArrayList<>();
        if (TextUtils.isEmpty(response)) {
            return list;
        }
        try {
            JSONObject jsonObject = JsonParser.filterData(response);
            JSONArray jsonArray = jsonObject.getJSONArray("listWord");
            if(!JsonParser.isEmptyJSONArray(jsonArray)){
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    Content content = new Content();
                    content.setTitle(jsonObject1.getString("word"));
                    list.add(content);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Always returns a Content, never null. On failure, the fields set before the error remain and
     * the rest keep their defaults.
     */
    public static Content getVideoContentById(String response){
        Content videoContent = new Content();
        if(TextUtils.isEmpty(response)){
            return videoContent;
        }
        try {

            JSONObject jsonObject = JsonParser.filterData(response);
            // The root JSON is stored first, so it is kept even when a later field fails to parse.
            videoContent.setRootJson(jsonObject.toString());//设置根json
            videoContent.setId(jsonObject.getInt("id"));
            videoContent.setContentId(jsonObject.getInt("contentId"));
            videoContent.setCode(jsonObject.getString("code"));
            videoContent.setTitle(jsonObject.getString("title"));
            videoContent.setSubtitle(jsonObject.getString("subtitle"));
            videoContent.setImgUrl(jsonObject.getString("imgUrl"));
            videoContent.setPublishTime(jsonObject.getString("publishTime"));
            videoContent.setText(jsonObject.getString("text"));
            videoContent.setSummary(jsonObject.getString("summary"));
            videoContent.setTopCount(jsonObject.getInt("topCount"));
            videoContent.setShareUrl(jsonObject.getString("shareUlr"));
            videoContent.setCommentCount(jsonObject.getInt("commentCount"));
            videoContent.setIsAllowComment(jsonObject.getBoolean("allowComment"));
            videoContent.setSource(jsonObject.getString("source"));
            // isCollect defaults to false when the key is absent.
            boolean isCollect = jsonObject.has("isCollect")?jsonObject.getBoolean("isCollect"):false;
            videoContent.setCollect(isCollect);

            int contentType = jsonObject.getInt("contentType");
            // The type is fixed to VIDEO whatever the payload's contentType value is.
            videoContent.setTypeContent(TypeContent.VIDEO);
            videoContent.setPoints(jsonObject.getInt("points"));

            JSONArray videoList = jsonObject.getJSONArray("videoList");
            List<Segment> segments = new ArrayList<Segment>();
            // Each videoList entry becomes one Segment with its streams in payload order. An entry
            // with no playUrls gets an empty stream list.
            if(!JsonParser.isEmptyJSONArray(videoList)){
                for (int i=0;i<videoList.length();i++){
                    Segment segment = new Segment();
                    JSONObject jsonObject1 = videoList.getJSONObject(i);
                    String title = jsonObject1.getString("title");
                    JSONArray playUrls = jsonObject1.getJSONArray("playUrls");
                    List<Stream> streams = new ArrayList<Stream>();
                    if(!JsonParser.isEmptyJSONArray(playUrls)){
                        for (int j=0;j<playUrls.length();j++) {
                            Stream stream = new Stream();
                            JSONObject jsonObject2 = playUrls.getJSONObject(j);
                            String bitStreamName = jsonObject2.getString("bitStreamName");
                            String playUrl = jsonObject2.getString("playUrl");
                            stream.setBitStreamName(bitStreamName);
                            stream.setPlayUrl(playUrl);
                            streams.add(stream);
                        }
                    }
                    segment.setTitle(title);
                    segment.setStreamList(streams);

                    segments.add(segment);
                }
            }
            // Segments are attached only after the whole array is read, so a failure inside leaves
            // the content without segments.
            videoContent.setSegments(segments);

            JSONArray relatedList = jsonObject.getJSONArray("relatedList");
            List<Content> relatedVideos = new ArrayList<Content>();
            if(!JsonParser.isEmptyJSONArray(relatedList)){
                for (int i=0;i<relatedList.length();i++){
                    Content content = new Content();
                    JSONObject jsonObject1 = relatedList.getJSONObject(i);
                    content.setContentType(jsonObject1.getInt("contentType"));
                    content.setId(jsonObject1.getInt("id"));
                    content.setContentId(jsonObject1.getInt("contentId"));
                    content.setTitle(jsonObject1.getString("title"));
                    content.setDuration(jsonObject1.getString("duration"));
                    content.setPublishTime(jsonObject1.getString("publishTime"));
                    content.setPlayCount(jsonObject1.getInt("playCount"));
                    content.setImgUrl(jsonObject1.getString("imgUrl"));
                    content.setFromFlag(jsonObject1.getInt("fromFlag"));
                    relatedVideos.add(content);
                }
            }
            videoContent.setRelatedContents(relatedVideos);

            JSONObject templateStyleJson = jsonObject.getJSONObject("templateStyle");
            // Only a non-empty template style is attached; otherwise the content keeps no
            // TemplateStyle.
            if(!TextUtils.isEmpty(templateStyleJson.toString())){
                TemplateStyle templateStyle = new TemplateStyle();
                templateStyle.setIsDisplayCollection(templateStyleJson.getBoolean("isDisplayCollection"));
                templateStyle.setIsDisplayShare(templateStyleJson.getBoolean("isDisplayShare"));
                templateStyle.setIsSupportComment(templateStyleJson.getBoolean("isSupportComment"));
                templateStyle.setIsSupportRelatedVideo(templateStyleJson.getBoolean("isSupportRelatedVideo"));
                templateStyle.setIsSupportDescription(templateStyleJson.getBoolean("isSupportDescription"));
                videoContent.setTemplateStyle(templateStyle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoContent;
    }

    /**
     * This reads the top-level object directly, unlike the methods that go through filterData.
     * Video channels are added before audio channels.
     */
    public static ArrayList<Channel> listChannel(String response) {
        ArrayList<Channel> list = new ArrayList<>();
        if (TextUtils.isEmpty(response))
            return list;
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray videoList = jsonObject.getJSONArray("videoList");
            // Both arrays are read before either is parsed, so if reading either one throws, the
            // list comes back empty.
            JSONArray audioList = jsonObject.getJSONArray("audioList");
            // Video channels are tagged with type 1 and audio channels with type 2.
            list = parserChannelList(videoList, list, 1);
            list = parserChannelList(audioList, list, 2);

        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Appends to the given list and returns the same list. A failure mid-array keeps the channels
     * already added.
     */
    public static ArrayList<Channel> parserChannelList(JSONArray jsonArray, ArrayList<Channel> channels, int channeType) {

        try {
            if (!JsonParser.isEmptyJSONArray(jsonArray)) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    Channel channel = new Channel();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    channel.setChannel_id(jsonObject.getInt("id"));
                    channel.setChannel_name(jsonObject.getString("name"));
                    channel.setChanne_img(jsonObject.getString("imageUrl"));
                    channel.setPlay_name(jsonObject.getString("currentProgram"));
                    Program program = new Program();
                    program.setName(jsonObject.getString("nextProgram"));
                    program.setStartTime(jsonObject.getString("nextTime"));
                    channel.setNext_program(program);
                    channel.setChanneType(channeType);
                    channels.add(channel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channels;
    }

    /**
     * All values are read before any setter runs, so a parse failure returns a blank Channel
     * rather than a half-filled one.
     */
    public static Channel getChannelInfo(String response) {
        Channel channel = new Channel();
        if (TextUtils.isEmpty(response))
            return channel;
        try {
            JSONObject jsonObject = new JSONObject(response);
            int id = jsonObject.getInt("id");
            String channel_name = jsonObject.getString("name");
            String now_program = jsonObject.getString("currentProgram");
            String shareUrl = jsonObject.getString("amcShareUrl");

            JSONArray streamList = jsonObject.getJSONArray("streamList");
            List<Stream> streams = new ArrayList<Stream>();
            if (!JsonParser.isEmptyJSONArray(streamList)) {
                for (int i = 0; i < streamList.length(); i++) {
                    JSONObject jsonObject1 = streamList.getJSONObject(i);
                    Stream stream = new Stream();
                    stream.setBitStreamName(jsonObject1.getString("displayName"));
                    stream.setIsdefault(jsonObject1.getBoolean("isdefault"));
                    // The key here is streamURL, while program info reads streamUrl. JSON keys are
                    // case-sensitive, so the two are not interchangeable.
                    stream.setPlayUrl(jsonObject1.getString("streamURL"));
                    streams.add(stream);
                }
            }
            channel.setCommentCount(jsonObject.getInt("commentCount"));
            channel.setPlay_name(now_program);
            channel.setChannel_id(id);
            channel.setChannel_name(channel_name);
            channel.setChannel_share(shareUrl);
            channel.setBitStreams(streams);

        } catch (Exception e) {
            e.printStackTrace();

        }

        return channel;
    }

    /**
     * Returns null for an empty response but a list, possibly partial, after a parse failure.
     */
    public static List<Program> getOneDayScheduleByChannelid(String response) {
        List<Program> list = new ArrayList<>();
        if (TextUtils.isEmpty(response))
            return null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            int cid = jsonObject.getInt("id");
            String date = jsonObject.getString("date");
            // One Channel instance carrying only the id is shared by every program in the day.
            // Changing it through one program changes it for all.
            Channel channel = new Channel();
            channel.setChannel_id(cid);
            JSONArray programList = jsonObject.getJSONArray("programList");

            if (!JsonParser.isEmptyJSONArray(programList)) {
                for (int i = 0; i < programList.length(); i++) {
                    Program program = new Program();
                    JSONObject jsonObject1 = programList.getJSONObject(i);
                    String stTime = jsonObject1.getString("startTime");
                    String programName = jsonObject1.getString("name");
                    String programId = jsonObject1.getString("programid");
                    String localProgramID = jsonObject1.getString("localProgramID");
                    String param = jsonObject1.getString("params");
                    String mobileParams = jsonObject1.getString("mobileParams");
                    String countParams = jsonObject1.getString("countParams");
                    String duration = jsonObject1.getString("duration");

                    program.setStartTime(stTime);
                    program.setName(programName);
                    program.setProgramid(programId);
                    program.setLocalProgramID(localProgramID);
                    program.setMobileParams(mobileParams);
                    program.setCountParams(countParams);
                    program.setParams(param);
                    program.setDuration(duration);
                    program.setChannel(channel);

                    list.add(program);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The name and streams are set only after every read succeeds, so a failure returns a blank
     * Program.
     */
    public static Program getProgramInfo(String response) {
        Program program = new Program();
        if (TextUtils.isEmpty(response))
            return program;
        try {
            JSONObject jsonObject = new JSONObject(response);
            String programName = jsonObject.getString("name");
            JSONArray streamList = jsonObject.getJSONArray("streamList");
            List<Stream> streams = new ArrayList<Stream>();
            if (!JsonParser.isEmptyJSONArray(streamList)) {
                for (int i = 0; i < streamList.length(); i++) {
                    JSONObject jsonObject1 = streamList.getJSONObject(i);
                    Stream stream = new Stream();
                    stream.setBitStreamName(jsonObject1.getString("displayName"));
                    // streamUrl is spelled with this casing here, unlike streamURL in channel
                    // info.
                    stream.setPlayUrl(jsonObject1.getString("streamUrl"));
                    streams.add(stream);
                }
            }

            program.setName(programName);
            program.setStreamList(streams);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return program;
    }

    /**
     * Returns null for an empty input. Only JSONException is caught, so other runtime exceptions
     * reach the caller. A JSON error mid-array returns the entries read before it.
     */
    public static List<Integral> getIntegralData(String json) {
        List<Integral> list = new ArrayList<>();
        if (TextUtils.isEmpty(json))
            return null;

        try {
            JSONObject jsonObject = JsonParser.filterData(json);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (!JsonParser.isEmptyJSONArray(jsonArray)) {

                for (int i = 0; i < jsonArray.length(); i++) {

                    Integral integral = new Integral();
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String content = jsonObject1.getString("content");
                    // The score is kept as a string, exactly as sent.
                    String score = jsonObject1.getString("score");
                    String createdTime = jsonObject1.getString("createdTime");

                    integral.setContent(content);
                    integral.setCreation_time(createdTime);
                    integral.setScore(score);

                    list.add(integral);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Returns null for an empty input. Only JSONException is caught, and a failure mid-array keeps
     * the records already added.
     */
    public static List<UserBookInData> getUserBookInData(String json) {
        List<UserBookInData> list = new ArrayList<>();
        if (TextUtils.isEmpty(json))
            return null;
        try {
            JSONObject jsonObject = JsonParser.filterData(json);
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            if (!JsonParser.isEmptyJSONArray(jsonArray)) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    UserBookInData userBookInData = new UserBookInData();
                    JSONObject info = jsonArray.getJSONObject(i);
                    // Only the sign-in time is taken from each record.
                    userBookInData.setSigntime(info.getString("signtime"));
                    list.add(userBookInData);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * JSON解析类
     */
	
	/**
	 * 活动数据集合
	 * 
	 * @param json
	 * @return
	 */
	public static Huodong getHuodongData(String json) {
		// Returns null only for empty input. On a JSONException the partly filled Huodong is still
		// returned. Counts read before the failing key stay set, and the activity list may be
		// missing.
		Huodong huodong = new Huodong();
		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			JSONObject data = filterData(json);
			int total = data.getInt("total");
			int pageNo = data.getInt("pageNo");
			int count = data.getInt("count");
			huodong.setTotal(total);
			huodong.setPageNo(pageNo);
			huodong.setCount(count);
			JSONArray activityList = data.getJSONArray("activityList");
			List<HuodongListItem> huodonglist = new ArrayList<HuodongListItem>();
			for (int i = 0; i < activityList.length(); i++) {
				HuodongListItem item = new HuodongListItem();
				JSONObject activitylist = activityList.getJSONObject(i);
				int id = activitylist.getInt("id");
				String activityName = activitylist.getString("activityName");
				String startTime = activitylist.getString("startTime");
				String endTime = activitylist.getString("endTime");
				String subject = activitylist.getString("subject");
				String form = activitylist.getString("form");
				String pictureUrl = activitylist.getString("pictureUrl");
				String status = activitylist.getString("status");
				String description = activitylist.getString("description");
				String address = activitylist.getString("address");
				String city = activitylist.getString("city");
				int participantsNumber = activitylist
						.getInt("participantsNumber");
				String shareUrl = activitylist.getString("shareUrl");
				item.setActivityName(activityName);
				item.setId(id);
				item.setStartTime(startTime);
				item.setEndTime(endTime);
				item.setSubject(subject);
				item.setForm(form);
				item.setPictureUrl(pictureUrl);
				item.setStatus(status);
				item.setDescription(description);
				item.setAddress(address);
				item.setCity(city);
				item.setParticipantsNumber(participantsNumber);
				item.setShareUrl(shareUrl);
				JSONArray sponsorUrlArray = activitylist
						.getJSONArray("sponsorUrlList");
				List<SponsorUrlListItem> list = new ArrayList<SponsorUrlListItem>();
				// An empty sponsorUrlList gives the item an empty list, not null.
				for (int m = 0; m < sponsorUrlArray.length(); m++) {
					SponsorUrlListItem sponsorUrlItem = new SponsorUrlListItem();
					JSONObject sponsorUrllist = sponsorUrlArray.getJSONObject(m);
					String sponsor = sponsorUrllist.getString("sponsor");
					String linkAddress = sponsorUrllist
							.getString("linkAddress");
					sponsorUrlItem.setSponsor(sponsor);
					sponsorUrlItem.setLinkAddress(linkAddress);
					list.add(sponsorUrlItem);
				}
				item.setSponsorUrlList(list);
				huodonglist.add(item);
			}
			huodong.setActivityList(huodonglist);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return huodong;
	}

	/**
	 * 获取个人中心中活动
	 * 
	 * @param json
	 * @return
	 */
	public static List<HuodongListItem> getHuodongDataFromUserCenter(String json) {
		// Returns null for empty input and on a JSONException. Otherwise a list is returned, empty
		// when "list" has no entries.
		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			JSONObject data = filterData(json);
			JSONArray huodonginfo = data.getJSONArray("list");
			List<HuodongListItem> list = new ArrayList<HuodongListItem>();
			for (int i = 0; i < huodonginfo.length(); i++) {
				HuodongListItem item = new HuodongListItem();
				JSONObject rowsinfo = huodonginfo.getJSONObject(i);
				int id = rowsinfo.getInt("id");
				String activityName = rowsinfo.getString("activityName");
				String activityTime = rowsinfo.getString("activityTime");
				// activityTime must contain a '~' between start and end, e.g. "A~B" gives
				// startTime "A" and endTime "B". Without a '~', indexOf returns -1 and
				// substring(0, -1) throws StringIndexOutOfBoundsException. The JSONException
				// handler below does not catch that.
				int position = activityTime.indexOf('~');
				String startTime = activityTime.substring(0, position);
				String endTime = activityTime.substring(position + 1);
				String status = rowsinfo.getString("status");
				int checkStatus = rowsinfo.getInt("checkStatus");
				String pictureUrl = rowsinfo.getString("pictureUrl");
				item.setActivityName(activityName);
				item.setId(id);
				item.setStartTime(startTime);
				item.setEndTime(endTime);
				item.setPictureUrl(pictureUrl);
				item.setStatus(status);
				item.setCheckStatus(checkStatus);
				list.add(item);
			}
			return list;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 活动详情数据
	 * 
	 * @param json
	 * @return
	 */
	public static HuodongDetail getHuodongDetailData(String json) {
		// Returns null only for empty input. On a JSONException the partly filled HuodongDetail is
		// still returned. The sponsor, backer, organizer, video and vote sections are set in that
		// order, so a failure in one leaves the later ones unset.
		HuodongDetail huodongdetail = new HuodongDetail();
		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			JSONObject data = filterData(json);
			// Every scalar value is read before any setter runs. A failure among these keys
			// therefore leaves every field of the returned bean at its default.
			int id = data.getInt("id");
			String activityName = data.getString("activityName");
			int applyCount = data.getInt("applyCount");
			String startTime = data.getString("startTime");
			String endTime = data.getString("endTime");
			String subject = data.getString("subject");
			String form = data.getString("form");
			String address = data.getString("address");
			double longitude = data.getDouble("longitude");
			double latitude = data.getDouble("latitude");
			String pictureUrl = data.getString("pictureUrl");
			String shareUrl = data.getString("shareUrl");
			String status = data.getString("status");
			String description = data.getString("description");
			boolean isSupportApply = data.getBoolean("isSupportApply");
			boolean isSupportSignUp = data.getBoolean("isSupportSignUp");
			boolean isApplyValid=data.getBoolean("isApplyValid");
			boolean isVoteValid=data.getBoolean("isVoteValid");
			int applyType = data.getInt("applyType");
			// 接口中没有applyFormType时默认为2
			int applyFormType = data.getInt("applyFormType", 2);
			String liveRoomId = data.getString("liveRoomId");
			int signUpRaffleId = data.getInt("signUpRaffleId");
			int applyRaffleId = data.getInt("applyRaffleId");
			int applyRaffleTimes = data.getInt("applyRaffleTimes");
			String activityDetail = data.getString("activityDetail");
			int relatedSignedRaffleId = data.getInt("relatedSignedRaffleId");
			int raffleId = data.getInt("raffleId");
			int raffleForm = data.getInt("raffleForm");
			int isMultiselect = data.getInt("isMultiselect");
			int multiselectNumber = data.getInt("multiselectNumber");
			int voteTimes = data.getInt("voteTimes");
			
			huodongdetail.setId(id);
			huodongdetail.setActivityName(activityName);
			huodongdetail.setApplyCount(applyCount);
			huodongdetail.setStartTime(startTime);
			huodongdetail.setEndTime(endTime);
			huodongdetail.setSubject(subject);
			huodongdetail.setForm(form);
			huodongdetail.setAddress(address);
			huodongdetail.setLongitude(longitude);
			huodongdetail.setLatitude(latitude);
			huodongdetail.setPictureUrl(pictureUrl);
			huodongdetail.setShareUrl(shareUrl);
			huodongdetail.setStatus(status);
			huodongdetail.setDescription(description);
			// The isSupportApply key is stored through setIsNeedApply.
			huodongdetail.setIsNeedApply(isSupportApply);
			huodongdetail.setIsSupportSignUp(isSupportSignUp);
			huodongdetail.setIsApplyValid(isApplyValid);
			huodongdetail.setIsVoteValid(isVoteValid);
			huodongdetail.setApplyFormType(applyFormType);
			// applyType为1或3时为报名
			if (applyType == 1 || applyType == 3) {
				huodongdetail.setIsLiveSignUp(true);
			} else {
				// Every applyType other than 1 or 3, including 2, marks the activity as not a live
				// sign-up.
				huodongdetail.setIsLiveSignUp(false);

			}
			huodongdetail.setApplyFormType(applyFormType);
			huodongdetail.setLiveRoomId(liveRoomId);
			huodongdetail.setRelatedSignedRaffleId(relatedSignedRaffleId);
			huodongdetail.setRaffleId(raffleId);
			huodongdetail.setRaffleForm(raffleForm);
			huodongdetail.setSignUpRaffleId(signUpRaffleId);
			huodongdetail.setApplyRaffleId(applyRaffleId);
			huodongdetail.setApplyRaffleTimes(applyRaffleTimes);
			huodongdetail.setActivityDetail(activityDetail);
			huodongdetail.setIsMultiselect(isMultiselect);
			huodongdetail.setMultiselectNumber(multiselectNumber);
			huodongdetail.setVoteTimes(voteTimes);
			

			// 主办方、合作方
			JSONArray sponsoruUrlArray = data.getJSONArray("sponsorUrlList");
			List<SponsorUrlListItem> list = new ArrayList<SponsorUrlListItem>();
			for (int m = 0; m < sponsoruUrlArray.length(); m++) {
				SponsorUrlListItem sponsorUrlItem = new SponsorUrlListItem();
				JSONObject sponsorUrllist = sponsoruUrlArray.getJSONObject(m);
				int ids = sponsorUrllist.getInt("id");
				String sponsorName = sponsorUrllist.getString("sponsorName");
				String sponsorURL = sponsorUrllist.getString("sponsorURL");
				String sponsorThumbnail = sponsorUrllist
						.getString("sponsorThumbnail");
				int sponsorResourceId = sponsorUrllist
						.getInt("sponsorResourceId");
				sponsorUrlItem.setId(ids);
				sponsorUrlItem.setSponsor(sponsorName);
				sponsorUrlItem.setLinkAddress(sponsorURL);
				sponsorUrlItem.setSponsorResourceId(sponsorResourceId);
				sponsorUrlItem.setSponsorThumbnail(sponsorThumbnail);
				list.add(sponsorUrlItem);
			}
			huodongdetail.setSponsorUrlList(list);

			// 其他赞助商
			JSONArray backerArray = data.getJSONArray("backers");
			List<BackerItem> backerList = new ArrayList<BackerItem>();
			for (int n = 0; n < backerArray.length(); n++) {
				BackerItem backerItem = new BackerItem();
				JSONObject backerInfo = backerArray.getJSONObject(n);
				int ids = backerInfo.getInt("id");
				String backerName = backerInfo.getString("backerName");
				String backerURL = backerInfo.getString("backerURL");
				int backerResourceId = backerInfo.getInt("backerResourceId");
				String backerThumbnail = backerInfo.getString("backerThumbnail");
				backerItem.setId(ids);
				backerItem.setBackerName(backerName);
				backerItem.setBackerURL(backerURL);
				backerItem.setBackerResourceId(backerResourceId);
				backerItem.setBackerThumbnail(backerThumbnail);
				backerList.add(backerItem);
			}
			huodongdetail.setBackers(backerList);

			// 筹划单位
			JSONArray organizersArray = data.getJSONArray("organizers");
			List<Organizers> organizerList = new ArrayList<Organizers>();
			for (int n = 0; n < organizersArray.length(); n++) {
				Organizers organizers = new Organizers();
				JSONObject organizerInfo = organizersArray.getJSONObject(n);
				organizers.setId(organizerInfo.getInt("id"));
				organizers.setOrganizerName(organizerInfo
						.getString("organizerName"));
				organizers.setOrganizerURL(organizerInfo
						.getString("organizerURL"));
				organizers.setOrganizerResourceId(organizerInfo
						.getInt("organizerResourceId"));
				organizers.setOrganizerThumbnail(organizerInfo
						.getString("organizerThumbnail"));
				organizerList.add(organizers);
			}
			huodongdetail.setOrganizers(organizerList);

			// 活动视频
			JSONArray adVideoArray = data.getJSONArray("adVideo");
			List<AdVideoItem> adVideoList = new ArrayList<AdVideoItem>();
			for (int p = 0; p < adVideoArray.length(); p++) {
				AdVideoItem adVideoItem = new AdVideoItem();
				JSONObject adInfo = adVideoArray.getJSONObject(p);
				int resourceId = adInfo.getInt("resourceId");
				String url = adInfo.getString("url");
				int transcodeStatus = adInfo.getInt("transcodeStatus");
				String coverUrl = adInfo.getString("coverUrl");
				adVideoItem.setResourceId(resourceId);
				adVideoItem.setUrl(url);
				adVideoItem.setTranscodeStatus(transcodeStatus);
				adVideoItem.setCoverUrl(coverUrl);
				adVideoList.add(adVideoItem);
			}
			huodongdetail.setAdVideo(adVideoList);

			// 投票的id和抽奖的id
			JSONObject voteInfo = data.getJSONObject("vote");
			HuodongVote huodongVote = new HuodongVote();
			int voteId = voteInfo.getInt("voteId");
			int voteRaffleId = voteInfo.getInt("voteRaffleId");
			huodongVote.setVoteId(voteId);
			huodongVote.setVoteRaffleId(voteRaffleId);
			huodongdetail.setVote(huodongVote);

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return huodongdetail;
	}

	/**
	 * 活动报名详情
	 * 
	 * @param json
	 * @return
	 */
	public static ContentDetailBean getHuodongJoinlistItemDetail(String json) {
		// Unlike the other detail parsers, a JSONException here returns null instead of a partly
		// filled bean.
		ContentDetailBean detail = new ContentDetailBean();
		try {
			if (TextUtils.isEmpty(json)) {
				return null;
			}
			JSONObject data = filterData(json);
			int id = data.getInt("id");
			int memberId = data.getInt("memberId");
			int topTimes = data.getInt("topTimes");
			String title = data.getString("title");
			String profile = data.getString("profile");
			String applyTime = data.getString("applyTime");
			String memberNickName = data.getString("memberNickName");
			String memberProfile = data.getString("memberProfile");
			detail.setId(id);
			detail.setMemberId(memberId);
			detail.setTopTimes(topTimes);
			detail.setTitle(title);
			detail.setProfile(profile);
			detail.setApplyTime(applyTime);
			detail.setMemberNickName(memberNickName);
			detail.setMemberProfile(memberProfile);

			JSONArray customArray = data.getJSONArray("custom");
			List<CustomeItem> customList = new ArrayList<CustomeItem>();
			for (int n = 0; n < customArray.length(); n++) {
				JSONObject customInfo = customArray.getJSONObject(n);
				CustomeItem customeItem = new CustomeItem();
				// 自定义类型
				int customType = customInfo.getInt("customType");
				// 自定义唯一标识
				String customUUID = customInfo.getString("customUUID");
				// 自定义显示名称
				String displayName = customInfo.getString("displayName");
				// 类型1、2、3为文本值，类型4为字符串列表，类型5为图片视频文件列表
				List<String> normalList = new ArrayList<String>();
				List<CustomeItemFile> fileList = new ArrayList<CustomeItemFile>();
				// A customType outside 1 to 5 still adds the item with its UUID, name and type,
				// but setValue is never called for it. Both lists are created anew for each item,
				// so no two items share a list.
				if (1 == customType || 2 == customType || 3 == customType) {
					String value = customInfo.getString("value");
					customeItem.setValue(value);
				} else if (4 == customType) {
					JSONArray normalArray = customInfo.getJSONArray("value");
					for (int k = 0; k < normalArray.length(); k++) {
						String normalString = normalArray.getString(k);
						normalList.add(normalString);
					}
					customeItem.setValue(normalList);
				} else if (5 == customType) {
					JSONArray fileArray = customInfo.getJSONArray("value");
					for (int k = 0; k < fileArray.length(); k++) {
						CustomeItemFile itemFile = new CustomeItemFile();
						JSONObject fileInfo = fileArray.getJSONObject(k);
						int resourceId = fileInfo.getInt("resourceId");
						int transcodeStatus = fileInfo.getInt("transcodeStatus");
						String url = fileInfo.getString("url");
						String coverUrl = fileInfo.getStringHuodong("coverUrl");
						itemFile.setVideoWidth(fileInfo.getInt("videoWidth"));
						itemFile.setVideoHeight(fileInfo.getInt("videoHeight"));
						itemFile.setResourceId(resourceId);
						itemFile.setTranscodeStatus(transcodeStatus);
						itemFile.setUrl(url);
						itemFile.setCoverUrl(coverUrl);
						fileList.add(itemFile);
					}
					customeItem.setValue(fileList);
				}
				customeItem.setCustomUUID(customUUID);
				customeItem.setDisplayName(displayName);
				customeItem.setCustomType(customType);
				customList.add(customeItem);
			}
			detail.setCustom(customList);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return detail;
	}

	/**
	 * 返回关键词
	 * 
	 * @param json
	 * @return
	 */
	public static List<String> listKeyword(String json) {
		List<String> listkeyword = null;
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		// The list is created before parsing. A JSONException therefore returns the keywords
		// collected so far, not null. Empty input returns null.
		listkeyword = new ArrayList<String>();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray keywordsArray = object.getJSONArray("keywords");
			for (int index = 0; index < keywordsArray.length(); index++) {
				// Every keyword element is cast to String. A non-string element throws
				// ClassCastException, which is not caught here.
				String key = (String) keywordsArray.get(index);
				listkeyword.add(key);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return listkeyword;
	}

	/**
	 * 返回所有分类categoyr包含的分类内容
	 * 
	 * @param json
	 * @return
	 */
	public static List<Column> listCategoryByParentId(String json) {
		// Empty input returns null. A JSONException returns the categories parsed so far.
		List<Column> listcategory = null;
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		listcategory = new ArrayList<Column>();
		try {
			JSONObject object = new JSONObject(json);
			JSONArray categoryArray = ((JSONArray) object.getJSONArray("category"));
			for (int index = 0; (categoryArray != null)
					&& (index < categoryArray.length()); index++) {
				JSONObject sonobject = (JSONObject) categoryArray
						.getJSONObject(index);

				// A category without "id" gets 0, and one without "name" gets a null name.
				int id = 0;
				String name = null;
				if (sonobject.has("id")) {
					id = sonobject.getInt("id");
				}
				if (sonobject.has("name")) {
					name = sonobject.getString("name");
				}
				Column column = new Column();
				column.setName(name);
				column.setId(id);
				listcategory.add(column);

			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		return listcategory;
	}

	/**
	 * 通过ID返回包含的节目内容list
	 * 
	 * @param json
	 * @return
	 */
	public static List<BaoliaoContent> listApprovedProgramByCategoryId(
			String json) {
		// Empty input returns an empty list, not null. A JSONException returns null, and any
		// entries already parsed are discarded.
		List<BaoliaoContent> programlist = new ArrayList<BaoliaoContent>();
		if (json == null || json.equals("")) {

			return programlist;
		}
		try {
			JSONObject object = new JSONObject(json);

			JSONArray programArray = ((JSONArray) object
					.getJSONArray("programList"));

			for (int index = 0; (programArray != null)
					&& (index < programArray.length()); index++) {
				JSONObject sonobject = (JSONObject) programArray
						.getJSONObject(index);
				// Missing keys fall back to "" for strings and 0 for numbers. picUrl is the
				// exception and falls back to null.
				int id = sonobject.has("id") ? sonobject.getInt("id") : 0;
				String title = sonobject.has("title") ? sonobject
						.getString("title") : "";
				String keyWord = sonobject.has("keyWord") ? sonobject
						.getString("keyWord") : "";
				String site = sonobject.has("site") ? sonobject
						.getString("site") : "";
				String discloseMember = sonobject.has("discloseMember") ? sonobject
						.getString("discloseMember") : "";
				String description = sonobject.has("description") ? sonobject
						.getString("description") : "";
				String videoStreamId = sonobject.has("videoStreamId") ? sonobject
						.getString("videoStreamId") : "";
				int audioStreamId = sonobject.has("audioStreamId") ? sonobject
						.getInt("audioStreamId") : 0;
				String picFileId = sonobject.has("picFileId") ? sonobject
						.getString("picFileId") : "";
				// createTime is the only key in this entry read without a has() check.
				String time = sonobject.getString("createTime");
				String picUrl = sonobject.has("picUrl") ? sonobject
						.getString("picUrl") : null;
				String userPhoto = sonobject.has("userphoto") ? sonobject
						.getString("userphoto") : "";
				int status = sonobject.has("status") ? sonobject
						.getInt("status") : 0;

				BaoliaoContent program = new BaoliaoContent();
				program.setId(id);
				program.setTitle(title);
				program.setTags(keyWord);
				program.setAddress(site);
				program.setUsername(discloseMember);
				program.setTimeInssue(time);
				// The raw createTime is kept in timeInssue. time holds the form returned by
				// Utils.getHumanizationTimeBL.
				program.setTime(Utils.getHumanizationTimeBL(time));
				program.setImgUrl(picUrl);
				program.setMessage(description);
				program.setVideoId(videoStreamId);
				program.setAudioId(audioStreamId);
				program.setPicFileId(picFileId);
				program.setStatus(status);
				program.setUserPhoto(userPhoto);
				// picUrlList为数组时取出其中的图片地址
				if (sonobject.has("picUrlList")
						&& sonobject.getString("picUrlList").contains("[")) {
					JSONArray picArray = sonobject.getJSONArray("picUrlList");
					List<String> imgList = new ArrayList<String>();
					for (int k = 0; k < picArray.length(); k++) {
						imgList.add(picArray.getJSONObject(k).getString("picUrl"));
					}
					program.setImgUrlList(imgList);
				}
				programlist.add(program);
			}

		} catch (JSONException e) {

			e.printStackTrace();
			return null;
		}
		return programlist;
	}

	/**
	 * 通过帐户id查询相关的节目内容
	 * 
	 * @param json
	 * @return
	 */
	public static List<BaoliaoContent> listProgramByUser(String json) {
		// Empty input returns an empty list. Any Exception, not only JSONException, makes the
		// method return null.
		List<BaoliaoContent> list = new ArrayList<BaoliaoContent>();
		if (json == null || json.equals("")) {

			return list;
		}
		try {
			JSONObject object = new JSONObject(json);

			JSONArray programArray = ((JSONArray) object
					.getJSONArray("programList"));
			for (int index = 0; (programArray != null)
					&& (index < programArray.length()); index++) {
				JSONObject sonobject = (JSONObject) programArray
						.getJSONObject(index);
				// Missing string keys fall back to null here, unlike the "" defaults in
				// listApprovedProgramByCategoryId. Missing numeric keys fall back to 0.
				int id = sonobject.has("id") ? sonobject.getInt("id") : 0;
				String title = sonobject.has("title") ? sonobject
						.getString("title") : null;
				String keyWord = sonobject.has("keyWord") ? sonobject
						.getString("keyWord") : null;
				String site = sonobject.has("site") ? sonobject
						.getString("site") : null;
				String discloseMember = sonobject.has("discloseMember") ? sonobject
						.getString("discloseMember") : null;

				String time = sonobject.has("createTime") ? sonobject
						.getString("createTime") : null;
				String videoStreamId = sonobject.has("videoStreamId") ? sonobject
						.getString("videoStreamId") : null;

				String picFileId = sonobject.has("picFileId") ? sonobject
						.getString("picFileId") : null;

				int status = sonobject.has("status") ? sonobject
						.getInt("status") : 0;

				BaoliaoContent content = new BaoliaoContent();
				content.setId(id);
				content.setTitle(title);
				content.setTags(keyWord);
				content.setAddress(site);
				content.setUsername(discloseMember);
				content.setTime(time);
				// videoStreamId is stored as the video URL and picFileId as the image URL.
				content.setVideoUrl(videoStreamId);
				content.setImgUrl(picFileId);
				content.setStatus(status);
				list.add(content);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();

		}

		return null;
	}

    /**
     * Turns server JSON strings into app beans. Methods differ in what they return for empty or broken
     * input (null, an empty bean, a partial list or a default code), so callers must check each
     * method's own rule.
     */
	/**
	 * 爆料详情
	 * 
	 * @param s
	 * @return 解析失败时返回 null
	 */
	public static BaoliaoContent getProgram(String s) {
		// Empty input returns this blank bean, but a parse failure returns null. Callers must
		// handle both results.
		BaoliaoContent content = new BaoliaoContent();
		if (TextUtils.isEmpty(s)) {
			return content;
		}
		try {
			JSONObject object = new JSONObject(s);
			// Every field read without a has() check is required. If one is missing, the
			// JSONException path returns null and nothing is set on the bean.
			int id = object.getInt("id");
			String title = object.getString("title");
			String description = object.getString("description");
			String keyWord = object.getString("keyWord");
			String site = object.getString("site");
			String discloseMember = object.getString("discloseMember");
			String createTime = object.getString("createTime");
			String longitude = object.getString("longitude");
			String latitude = object.getString("latitude");
			String replyContent = object.getString("replyContent");
			String shareUrl = object.getString("amcShareUrl");
			String discloseMemberNick = object.getString("discloseMember");
			String videoScreenshot;
			// Only videoScreenshot, videos and picUrlList are optional. A missing screenshot
			// becomes "" rather than null.
			if (object.has("videoScreenshot")) {
				videoScreenshot = object.getString("videoScreenshot");
			} else {
				videoScreenshot = "";
			}
			int commentTotal = object.getInt("commentTotal");

			JSONArray videoArray;
			if (object.has("videos")) {
				videoArray = object.getJSONArray("videos");
			} else {
				videoArray = null;
			}
			// The video list is never null, only empty. The picture list below is null when absent
			// or empty, so the two need different checks downstream.
			List<BaoLVideo> videos = new ArrayList<BaoLVideo>();
			if (videoArray != null && videoArray.length() > 0) {
				for (int i = 0; i < videoArray.length(); i++) {
					BaoLVideo video = new BaoLVideo();
					JSONObject videoObject = videoArray.getJSONObject(i);
					video.setVideoUrl(videoObject.getString("videoUrl"));
					video.setVideoHeight(videoObject.getInt("videoHeight"));
					video.setVideoWidth(videoObject.getInt("videoWidth"));
					videos.add(video);
				}
			}

			JSONArray picArray;
			if (object.has("picUrlList")) {
				picArray = object.getJSONArray("picUrlList");
			} else {
				picArray = null;
			}
			List<String> pics;
			if (picArray != null && picArray.length() > 0) {
				pics = new ArrayList<String>();
				for (int i = 0; i < picArray.length(); i++) {
					pics.add(picArray.getJSONObject(i).getString("picUrl"));
				}
			} else {
				pics = null;
			}

			content.setId(id);
			content.setTitle(title);
			content.setMessage(description);
			content.setTags(keyWord);
			content.setAddress(site);
			content.setUsername(discloseMember);
			content.setUsernickname(discloseMemberNick);
			content.setTime(createTime);
			content.setVideoList(videos);
			content.setImgUrlList(pics);
			content.setReply(replyContent);
			content.setShareUrl(shareUrl);
			content.setVideoScreenshot(videoScreenshot);
			content.setCommentTotal(commentTotal);
			// Blank coordinates become 0.0, so a zero position means "no location", not the
			// equator.
			content.setLongitude(TextUtils.isEmpty(longitude) ? 0.0 : Double.parseDouble(longitude));
			content.setLatitude(TextUtils.isEmpty(latitude) ? 0.0 : Double.parseDouble(latitude));
			return content;
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 爆料评论列表
	 * 
	 * @param s
	 * @return
	 */
	public static List<Comment> getComments(String s) {
		// Empty input returns null. A JSONException partway through keeps the comments parsed so
		// far and returns that shorter list.
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		List<Comment> comments = new ArrayList<Comment>();
		try {
			JSONArray array = new JSONObject(s).getJSONArray("commentList");

			JSONObject tmpJson;
			for (int i = 0; array != null && i < array.length(); i++) {
				tmpJson = array.getJSONObject(i);
				tmpJson.getInt("id");
				String commentTime = tmpJson.getString("commentTime");
				String commentUserNick = tmpJson.getString("commentUserNick");
				String commentContent = tmpJson.getString("commentContent");
				Comment item = new Comment();
				item.setMemberName(commentUserNick);
				if (!TextUtils.isEmpty(commentTime)) {
					// commentTime is parsed as a long number before formatting. A blank value
					// leaves the creation time unset.
					item.setCreateTime(Utils.formatData(Long.parseLong(commentTime)));
				}
				item.setText(commentContent);
				comments.add(item);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return comments;
	}

	/**
	 * 文件上传服务器信息：key 2 为视频，key 1 为图片
	 * 
	 * @param s
	 * @return
	 */
	public static SparseArray<SocketConfig> getFileUploadInfo(String s) {
		// Empty input returns null. Otherwise the array is keyed by file type: 2 for video, 1 for
		// pictures.
		if (TextUtils.isEmpty(s)) {
			return null;
		}
		SocketConfig picConfig = null;
		SparseArray<SocketConfig> configs = new SparseArray<SocketConfig>(2);
		try {
			JSONObject object = new JSONObject(s);

			JSONObject videoInfo;
			if (object.has("videoFileUploadInfo")) {
				videoInfo = object.getJSONObject("videoFileUploadInfo");
			} else {
				videoInfo = null;
			}
			SocketConfig videoConfig = null;
			if (videoInfo != null) {
				String serverIp;
				if (videoInfo.has("serverIp")) {
					serverIp = videoInfo.getString("serverIp");
				} else {
					serverIp = null;
				}
				int port;
				if (videoInfo.has("port")) {
					port = videoInfo.getInt("port");
				} else {
					port = 0;
				}
				// A config is built only when the address is non-empty and the port is non-zero.
				// Otherwise that key maps to null.
				if (!TextUtils.isEmpty(serverIp) && port != 0) {
					videoConfig = new SocketConfig(serverIp, port, 2);
				}
			}

			JSONObject picInfo;
			if (object.has("picFileUploadInfo")) {
				picInfo = object.getJSONObject("picFileUploadInfo");
			} else {
				picInfo = null;
			}
			if (picInfo != null) {
				String serverIp;
				if (picInfo.has("serverIp")) {
					serverIp = picInfo.getString("serverIp");
				} else {
					serverIp = null;
				}
				int port = picInfo.has("port") ? picInfo.getInt("port") : 0;
				if (!TextUtils.isEmpty(serverIp) && port != 0) {
					picConfig = new SocketConfig(serverIp, port, 2);
				}
			}
			// Both keys are always put, possibly with null values. If an exception occurs first,
			// the array is returned with no entries, and get() still yields null for both keys.
			configs.put(2, videoConfig);
			configs.put(1, picConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return configs;
	}

	/**
	 * 返回结果码，解析失败时为 "0"
	 * 
	 * @param s
	 * @return
	 */
	public static String getResultCode(String s) {
		// Callers compare against this default, so a failed parse reads as code "0".
		String code = "0";
		try {
			code = filterData(s).getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	public static String getResultDaffleForm(String s) {
		// This method defaults to "1" instead of "0" when parsing fails.
		String code = "1";
		try {
			code = filterData(s).getString("daffleForm");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * 爆料返回结果码，解析失败时为 "0"
	 * 
	 * @param s
	 * @return
	 */
	public static String getResultCodeBaoliao(String s) {
		String code = "0";
		try {
			// Unlike getResultCode, this reads "result" from the raw JSON without going through
			// filterData.
			code = new JSONObject(s).getString("result");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return code;
	}

	/***
	 * 用户登录返回信息
	 * 
	 * @param s
	 * @return
	 */
	public static User memberLogin(String s) {
		// The shared User singleton is updated in place and always returned, never null, even when
		// parsing fails.
		User user = User.getInstance();

		JSONObject member;
		try {
			member = filterData(s).getJSONObject("memberInfo");
			// All core fields are read before any setter runs. A missing field therefore leaves
			// the singleton untouched, keeping the earlier login's values.
			int userId = member.getInt("id");
			int anchorId = member.getInt("anchorId");
			String phone = member.getString("mobilePhone");
			String nickName = member.getString("nickName");
			int sex = member.getInt("sex");
			String photoUrl = member.getString("resourceUrl");
			String email = member.getString("email");
			String province = member.getString("province");
			String city = member.getString("city");
			String county = member.getString("county");
			String invitationCode = member.getString("invitationCode");
			String inviterInvitationCode = member.getString("inviterInvitationCode");
			String shareUrl = member.getString("shareUlr");

			user.setUserId(userId);
			user.setAnchorId(anchorId);
			user.setPhone(phone);
			user.setUsername(nickName);
			// Gender is stored as the decimal text of the numeric sex value, e.g. 1 becomes "1".
			user.setGender("" + sex);
			user.setPhotoUrl(photoUrl);
			user.setEmail(email);
			user.setProvince(province);
			user.setCity(city);
			user.setCounty(county);
			user.setInvitationCode(invitationCode);
			user.setInviterInvitationCode(inviterInvitationCode);
			user.setShareUlr(shareUrl);

			JSONArray boundThirdPlatformArray = member.getJSONArray("thirdPlatform");

			// The bound-platform list is replaced only when isEmptyJSONArray reports false.
			// Otherwise the singleton keeps its previous list.
			if (!isEmptyJSONArray(boundThirdPlatformArray)) {
				List<ThirdPlatform> boundThirdPlatforms = new ArrayList<ThirdPlatform>();
				// The list is attached before it is filled. If a later entry fails, the user keeps
				// the entries added so far.
				user.setBindThirdPlatforms(boundThirdPlatforms);
				for (int i = 0; i < boundThirdPlatformArray.length(); i++) {
					JSONObject boundThirdPlatformObject = boundThirdPlatformArray.getJSONObject(i);
					int platformFlag = boundThirdPlatformObject.getInt("platformFlag");
					PlatformType platformType = PlatformType.parseValue(platformFlag);

					// Entries whose platformFlag parseValue does not recognise are dropped
					// silently.
					if (platformType != null) {
						ThirdPlatform boundThirdPlatform = new ThirdPlatform();
						boundThirdPlatform.setOpenid(boundThirdPlatformObject.getString("openid"));
						boundThirdPlatform.setNickname(boundThirdPlatformObject.getString("nickName"));
						boundThirdPlatform.setPlatformType(platformType);
						boundThirdPlatforms.add(boundThirdPlatform);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return user;
	}

	/***
	 * 第三方登录返回信息
	 * 
	 * @param s
	 * @return
	 */
	public static User thirdPlatformLogin(String s) {
		// Same rules as memberLogin, except anchorId is never read, so the singleton keeps
		// whatever anchorId it already had.
		User user = User.getInstance();

		JSONObject member;
		try {
			member = filterData(s).getJSONObject("memberInfo");
			int userId = member.getInt("id");
			String phone = member.getString("mobilePhone");
			String nickName = member.getString("nickName");
			int sex = member.getInt("sex");
			String photoUrl = member.getString("resourceUrl");
			String email = member.getString("email");
			String province = member.getString("province");
			String city = member.getString("city");
			String county = member.getString("county");
			String invitationCode = member.getString("invitationCode");
			String inviterInvitationCode = member.getString("inviterInvitationCode");
			String shareUrl = member.getString("shareUlr");

			user.setUserId(userId);
			user.setPhone(phone);
			user.setUsername(nickName);
			user.setGender("" + sex);
			user.setPhotoUrl(photoUrl);
			user.setEmail(email);
			user.setProvince(province);
			user.setCity(city);
			user.setCounty(county);
			user.setInvitationCode(invitationCode);
			user.setInviterInvitationCode(inviterInvitationCode);
			user.setShareUlr(shareUrl);

			JSONArray boundThirdPlatformArray = member.getJSONArray("thirdPlatform");

			if (!isEmptyJSONArray(boundThirdPlatformArray)) {
				List<ThirdPlatform> boundThirdPlatforms = new ArrayList<ThirdPlatform>();
				user.setBindThirdPlatforms(boundThirdPlatforms);
				for (int i = 0; i < boundThirdPlatformArray.length(); i++) {
					JSONObject boundThirdPlatformObject = boundThirdPlatformArray.getJSONObject(i);
					int platformFlag = boundThirdPlatformObject.getInt("platformFlag");
					PlatformType platformType = PlatformType.parseValue(platformFlag);

					if (platformType != null) {
						ThirdPlatform boundThirdPlatform = new ThirdPlatform();
						boundThirdPlatform.setOpenid(boundThirdPlatformObject.getString("openid"));
						boundThirdPlatform.setNickname(boundThirdPlatformObject.getString("nickName"));
						boundThirdPlatform.setPlatformType(platformType);
						boundThirdPlatforms.add(boundThirdPlatform);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}

	/**
	 * 绑定和解除绑定三方平台
	 * 
	 * @param json
	 * @return
	 */
	public static int boundOrRemoveBoundOpenid(String json) {

		// Returns the "suc" value from the "data" object. Both empty input and any failure give 0,
		// so 0 cannot be told apart from a failed parse.
		if (TextUtils.isEmpty(json)) {
			return 0;
		}

		try {

			return new JSONObject(json).getJSONObject("data").getInt("suc");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/***
	 * 收货地址
	 * 
	 * @param s
	 * @return
	 */
	public static List<UserReceiveAddress> getAddresses(String s) {
		// On a JSONException this returns the addresses parsed before the failure. The list is
		// never null.
		List<UserReceiveAddress> addresses = new ArrayList<UserReceiveAddress>();

		JSONArray adds;
		try {
			adds = filterData(s).getJSONArray("list");

			for (int i = 0; i < adds.length(); i++) {
				UserReceiveAddress address = new UserReceiveAddress();

				JSONObject add = adds.getJSONObject(i);

				String addressId = add.getString("id");
				// The receiver name comes from the "nice" key.
				String receivername = add.getString("nice");
				String phone = add.getString("phone");
				String province = add.getString("province");
				String city = add.getString("city");
				String county = add.getString("county");
				String detailAddr = add.getString("address");
				int isDefaultAddress = add.getInt("isDefaultAddress");
				// Only the value 1 marks the default address. Any other number means not default.
				boolean isDefault = (1 == isDefaultAddress) ? true : false;

				address.setAddressId(addressId);
				address.setReceiverName(receivername);
				address.setPhone(phone);
				address.setProvince(province);
				address.setCity(city);
				address.setCounty(county);
				address.setDetailAddress(detailAddr);
				address.setIsDefaultAddress(isDefault);

				addresses.add(address);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return addresses;
	}

	/**
	 * 签到日期列表
	 * 
	 * @param s
	 * @return
	 */
	public static List<String> getSignedDates(String s) {
		// Never null. A failure keeps the dates collected so far.
		List<String> signedDates = new ArrayList<String>();

		JSONArray dates;
		try {
			dates = filterData(s).getJSONArray("list");

			for (int i = 0; i < dates.length(); i++) {
				signedDates.add(dates.getJSONObject(i).getString("signtime"));
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return signedDates;
	}

	/**
	 * 
	 * @Description:我的积分中兑换记录
	 * @param s
	 * @return List<Content>
	 */
	public static List<Content> listAwardLogsByMemberId(String s) {
		// Empty input gives an empty list, but any exception during parsing gives null, not a
		// partial list.
		if (TextUtils.isEmpty(s)) {
			return new ArrayList<Content>();
		}
		JSONArray array = null;
		List<Content> contents = null;
		try {
			contents = new ArrayList<Content>();
			array = filterData(s).getJSONArray("list");
			if (!isEmptyJSONArray(array)) {
				for (int i = 0; i < array.length(); i++) {
					Content content = new Content();
					JSONObject json = array.getJSONObject(i);
					int id = json.getInt("id");
					String title = json.getString("raffleName");
					String startTime = json.getString("drawTime");
					String awardId = json.getString("awardId");
					String awardName = json.getString("awardName");
					String award = json.getString("award");
					String resourceUrl = json.getString("resourceUrl");
					int status = json.getInt("luckerStatus");
					String awardRule = json.getString("awardRule");

					content.setId(id);
					content.setTitle(title);
					content.setStartTime(startTime);
					content.setAwardid(awardId);
					content.setAwardName(awardName);
					content.setAward(award);
					content.setResourceUrl(resourceUrl);
					content.setStatus(status);
					content.setAwardRule(awardRule);

					contents.add(content);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		return contents;
	}
	
	/**
	 * 获取评论列表
	 * 
	 * @param json
	 * @return
	 */
	public static List<Comment> getTVComments(String json) {
		// Empty input returns null. A JSONException keeps the comments already parsed.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		List<Comment> comments = new ArrayList<Comment>();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("list");

			JSONObject tmpJson;
			for (int i = 0; array != null && i < array.length(); i++) {
				tmpJson = array.getJSONObject(i);
				Comment item = new Comment();
				item.setId(tmpJson.getString("id"));
				item.setMemberId(tmpJson.getInt("memberid"));
				item.setText(tmpJson.getString("commentContent"));
				item.setCreateTime(tmpJson.getString("createdTimeDescription"));
				item.setMemberName(tmpJson.getString("memberNickName"));
				item.setMemberImg(tmpJson.getString("portraitUrl"));
				comments.add(item);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return comments;
	}
	
	/**
	 * 
	 * @Description:获取大类商品列表
	 * @param json
	 * @return List<Category>
	 */
	public static List<Category> getCommodityCate(String json) {
		// Empty input returns null. Any exception keeps the categories parsed so far, and the
		// category being parsed at that point is dropped.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		List<Category> cates = new ArrayList<Category>();
		JSONArray array = null;
		try {
			array = filterData(json).getJSONArray("list");

			if (!isEmptyJSONArray(array)) {
				JSONObject jObject = null;
				for (int i = 0; i < array.length(); i++) {
					jObject = array.getJSONObject(i);
					Category cate = new Category();
					cate.setId(jObject.getInt("id"));
					cate.setName(jObject.getString("name"));
					// Top-level categories take their count from "commodityTotal", while child
					// categories below use "commodityCount".
					cate.setCommodityCount(jObject.getInt("commodityTotal"));

					// 二级类别列表
					JSONArray childCategories = jObject.getJSONArray("children");
					// Every category gets a non-null child list, empty when there are no children.
					List<Category> sonCate = new ArrayList<Category>();
					if (!isEmptyJSONArray(childCategories)) {
						JSONObject sonObject = null;
						for (int j = 0; j < childCategories.length(); j++) {
							sonObject = childCategories.getJSONObject(j);
							Category sonCategory = new Category();
							sonCategory.setId(sonObject.getInt("id"));
							sonCategory.setName(sonObject.getString("name"));
							sonCategory
									.setCommodityCount(sonObject.getInt("commodityCount"));

							sonCate.add(sonCategory);
						}
					}
					cate.setChildCg(sonCate);

					cates.add(cate);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cates;
	}
	/**
	 * 获取商品列表详情
	 * 
	 * @param json
	 * @return
	 */
	public static List<Product> listCommodity(String json) {
		// Empty input returns null. A JSONException returns the products parsed before it.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		List<Product> products = new ArrayList<Product>();
		try {
			JSONArray array = filterData(json).getJSONArray("list");
			JSONObject tmpJson;
			for (int i = 0; array != null && i < array.length(); i++) {
				tmpJson = array.getJSONObject(i);
				Product item = new Product();
				item.setId(tmpJson.getInt("id"));
				item.setName(tmpJson.getString("name"));
				item.setPicUrl(tmpJson.getString("picUrl"));
				item.setPrice(tmpJson.getInt("price"));
				item.setRemain(tmpJson.getInt("remain"));
				products.add(item);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return products;
	}

	/**
	 * 获取商品详细
	 * 
	 * @param json
	 * @return
	 */
	public static Product getCommodityDetailed(String json) {
		// Never returns null. Empty or broken input yields a Product with default fields.
		Product commodity;
		if (TextUtils.isEmpty(json)) {
			commodity = new Product();
		} else {
			commodity = new Product();
			try {
				JSONObject s = filterData(json);
				// The name is set before the remaining reads. If pics or the restriction fields
				// fail to parse, only the name is filled in.
				commodity.setName(s.getString("name"));
				JSONArray array = s.getJSONArray("pics");
				JSONObject object;
				List<String> pics = new ArrayList<String>();
				if (!isEmptyJSONArray(array)) {
					for (int i = 0; i < array.length(); i++) {
						object = array.getJSONObject(i);
						pics.add(object.getString("picUrl"));
					}
				}
				// The restriction values are read before any setter below. The setters after this
				// point run only if these keys are all present.
				boolean isRestriction = s.getBoolean("isRestriction");
				int restrictionTime = s.getInt("restrictionTime");
				int restrictionNum = s.getInt("restrictionNum");
				commodity.setPics(pics);
				commodity.setPrice(s.getInt("price"));
				commodity.setRemain(s.getInt("remain"));
				commodity.setMerchantName(s.getString("merchantName"));
				commodity.setCommodityType(s.getInt("commodityType"));
				commodity.setDeliveryType(s.getInt("deliveryType"));
				commodity.setDetail(s.getString("detail"));
				commodity.setPickUpAddress(s.getString("pickUpAddress"));
				commodity.setRestriction(isRestriction);
				commodity.setRestrictionTime(restrictionTime);
				commodity.setRestrictionNum(restrictionNum);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return commodity;
	}
	/**
	 * 获取商家订单列表
	 * 
	 * @param json
	 * @return
	 */
	public static List<Order> listOrderFormByMerchantId(String json) {
		// Empty input returns null. A JSONException returns the orders parsed before it.
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		List<Order> products = new ArrayList<Order>();
		try {
			JSONArray array = filterData(json).getJSONArray("list");

			JSONObject tmpJson;
			for (int i = 0; array != null && i < array.length(); i++) {
				tmpJson = array.getJSONObject(i);
				Order item = new Order();
				item.setId(tmpJson.getInt("id"));
				item.setCommodityName(tmpJson.getString("commodityName"));
				item.setPicUrl(tmpJson.getString("picUrl"));
				item.setPrice(tmpJson.getInt("price"));
				item.setCommodityNumber(tmpJson.getInt("commodityNumber"));
				item.setStatus(tmpJson.getInt("status"));
				item.setOrderFormTime(tmpJson.getString("orderFormTime"));

				products.add(item);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return products;
	}
	
	/**
	 * 获取订单详细
	 * 
	 * @param json
	 * @return
	 */
	public static Order getOrderFormDetailed(String json) {
		// Never returns null. Empty input gives a blank Order.
		Order order;
		if (TextUtils.isEmpty(json)) {
			order = new Order();
		} else {
			order = new Order();
			try {
				JSONObject s = filterData(json);
				// Fields are set in order. The first failing key stops the parse, leaving it and
				// every later field at its default.
				order.setId(s.getInt("id"));
				order.setSerialNumber(s.getString("serialNumber"));
				order.setAuthenticationCode(s.getString("authenticationCode"));
				order.setCommodityName(s.getString("commodityName"));
				order.setCommodityId(s.getInt("commodityId"));
				order.setCommodityDetail(s.getString("commodityDetail"));
				order.setPicUrl(s.getString("picUrl"));
				order.setDeliveryType(s.getInt("deliveryType"));
				order.setCommodityType(s.getInt("commodityType"));
				order.setDeliveryAddress(s.getString("deliveryAddress"));
				order.setPickUpAddress(s.getString("pickUpAddress"));
				order.setLinkMan(s.getString("linkMan"));
				order.setPhoneNumber(s.getString("phoneNumber"));
				order.setExpressName(s.getString("expressName"));
				order.setExpressSerialNumber(s
						.getString("expressSerialNumber"));
				order.setStatus(s.getInt("status"));
				order.setOrderFormTime(s.getString("orderFormTime"));
				order.setDeliveryTime(s.getString("deliveryTime"));
				order.setExchangeTime(s.getString("exchangeTime"));
				order.setPrice(s.getInt("price"));
				order.setCommodityNumber(s.getInt("commodityNumber"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return order;
	}

    /**
     * Static parsers for API responses. Each one passes the raw string through filterData before
     * reading keys, and each one prints and swallows parse errors, so what a caller gets back on
     * failure differs from method to method.
     */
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
                    ((RainbowVoteBean) bean).setDrawRaffleId(jsObj.getInt("drawRaffleId", 0));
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

    /**
     * 解析接口返回的json
     *
     */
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
                        // 有二级栏目的栏目按它的显示样式建页（ColumnPagerAdapter）
                        columnBean.setExistSubcolumn(object.getBoolean("existSubcolumn", false));
                        columnBean.setListDisplayStyle(object.getInt("listDisplayStyle", 0));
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
                        columnBean.setUrl(object.has("url") ? object.getString("url") : "");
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

    // Static methods that turn JSON response strings into beans and lists for columns,
    // home pages, services and notices.
    /**
     *
     * <p>Title: getSubscribeColumnFlyFY</p>
     * <p>Description: 获取订阅分享栏目的json解析</p>
     *      如果isEdit为true,则从默认展示列表中按照约定好的规则过滤以获取本地订阅栏目
     *
     * @param json
     * @return NetColumnDataBean  如果isEdit=false，则不进行本地栏目解析
     */
    public static NetColumnDataBean getSubscribeColumnFlyFY(String json) {
        NetColumnDataBean columnDataBean = new NetColumnDataBean();
        List<ColumnBean> localSubscribeList = new ArrayList<ColumnBean>();
        List<ColumnBean> netSubscribeList = new ArrayList<ColumnBean>();
        try {
            // 过滤错误信息获取的data数据
            JSONObject data = filterData(json);
            if (data != null) {
                // isEdit判断APP端是(false) 还是 (true)已自行编写订阅逻辑
                boolean isEdit = data.getBoolean("isEdit", false);
                columnDataBean.setEdit(isEdit);
                JSONArray columnArray = data.getJSONArray("array");

                // Column fields are read with fallbacks: columnId and listDisplayStyle 0,
                // subscribed and columnType 2, existSubcolumn false. imageUrl stays "" when the
                // key is absent.
                if (!isEmptyJSONArray(columnArray)) {
                    for (int i = 0; i < columnArray.length(); i++) {
                        int columnId;
                        String columnName;
                        boolean existSubcolumn;
                        int listDisplayStyle;
                        int subscribed;
                        int columnType;
                        String imageUrl = "";

                        JSONObject columnObject = columnArray.getJSONObject(i);
                        columnId = columnObject.getInt("columnId", 0);// 栏目id
                        columnName = columnObject.getString("columnName");// 栏目名称
                        existSubcolumn = columnObject.getBoolean("existSubcolumn", false);// 是否存在子栏目
                        listDisplayStyle = columnObject.getInt("listDisplayStyle", 0);// 有的广告、专题页的样式 避免冲突为0
                        subscribed = columnObject.getInt("subscribed",2);// 是否订阅 0为未订阅 1为已订阅 2为无需订阅
                        columnType = columnObject.getInt("columnType",2);// 栏目类型 0是固定默认的栏目 1为系统提供的（即不可删除的栏目，这些栏目订阅状态固定，不能删除） 2 供用户删除的栏目
                        if (columnObject.has("imageUrl")) {
                            imageUrl = columnObject.getString("imageUrl");// 栏目图片
                        }
                        // 字段保护 (若订阅字段=0，则栏目类型定为1)
                        if (subscribed == 0)
                            columnType = 1;

                        ColumnBean requireColumn = new ColumnBean();
                        requireColumn.setColumnId(columnId);
                        requireColumn.setColumnName(columnName);
                        requireColumn.setExistSubcolumn(existSubcolumn);
                        requireColumn.setListDisplayStyle(listDisplayStyle);
                        requireColumn.setColumnType(columnType);
                        requireColumn.setSubscribed(subscribed);
                        requireColumn.setImageUrl(imageUrl);
                        // Only columns of type 1, including the coerced unsubscribed ones, go to
                        // the local list, and only when isEdit is true. Every column goes to the
                        // net list, so the local list is a subset that shares the same ColumnBean
                        // instances. A change to a bean shows in both lists.
                        if( (subscribed == 0 || columnType == 1) && isEdit )
                            localSubscribeList.add(requireColumn);
                        netSubscribeList.add(requireColumn);
                    }
                }
                // Both lists are set only after the loop finishes. If a column throws, the catch
                // skips these setters and the returned bean has isEdit set but neither list. An
                // empty or missing array still sets two empty lists.
                columnDataBean.setLocalSubscirbeColumnList(localSubscribeList);
                columnDataBean.setNetSubscribeColumnList(netSubscribeList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The bean is never null. When filterData yields null, nothing on it is set here.
        return columnDataBean;
    }
    /**
     * <p>Title: getUnSubscribeColumnData</p>
     * <p>Description: 获取所有栏目列表包含已订阅以及未订阅栏目的json解析</p>
     */
    public static List<ColumnBean> getUnSubscribeColumnData(String json){
        List<ColumnBean> columnBeanList = new ArrayList<ColumnBean>();
        try {
            // 过滤错误信息获取的data数据
            JSONObject data = filterData(json);
            if (data != null) {
                JSONArray columnArray = data.getJSONArray("array");

                if (!isEmptyJSONArray(columnArray)) {
                    for (int i = 0; i < columnArray.length(); i++) {
                        int columnId;
                        String columnName;
                        boolean existSubcolumn;
                        int subscribed;
                        int columnType;

                        JSONObject columnObject = columnArray.getJSONObject(i);
                        columnId = columnObject.getInt("columnId", 0);// 栏目id
                        columnName = columnObject.getString("columnName");// 栏目名称
                        existSubcolumn = columnObject.getBoolean("existSubcolumn", false);// 是否存在子栏目
                        subscribed = columnObject.getInt("subscribed",2);// 是否订阅 0为未订阅 1为已订阅 2为无需订阅
                        columnType = columnObject.getInt("columnType",2);// 栏目类型 0是固定默认的栏目 1为系统提供的（即不可删除的栏目，这些栏目订阅状态固定，不能删除） 2 供用户删除的栏目

                        // Unlike getSubscribeColumnFlyFY, this reads no listDisplayStyle or
                        // imageUrl and does not force columnType to 1 for unsubscribed columns.
                        // The server's columnType is kept as is.
                        ColumnBean requireColumn = new ColumnBean();
                        requireColumn.setColumnId(columnId);
                        requireColumn.setColumnName(columnName);
                        requireColumn.setSubscribed(subscribed);
                        requireColumn.setColumnType(columnType);
                        requireColumn.setExistSubcolumn(existSubcolumn);

                        columnBeanList.add(requireColumn);
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Columns are added one by one, so after a JSONException the list still holds every column
        // parsed before the failing one. Null data yields an empty list.
        return columnBeanList;
    }

    public static ListAppButtonMore getListAppButtonMore(String json){
        ListAppButtonMore appButtonMore = new ListAppButtonMore();
        // Null or empty input returns a fresh empty bean. Otherwise that bean is replaced by
        // whatever Gson returns. Gson's syntax errors are unchecked and are not caught here.
        if(TextUtils.isEmpty(json)) return appButtonMore;

        Gson gson = new Gson();
        appButtonMore = gson.fromJson(json, new TypeToken<ListAppButtonMore>(){}.getType());

        return appButtonMore;

    }

    public static boolean isSucTips(String json){
        if(TextUtils.isEmpty(json)) return false;

        // The toast is a side effect on every unsuccessful result, so any parser that calls this
        // shows the server message to the user. A null result returns false without a toast.
        Result result = getResult(json);
        if(result != null){
            if(result.isSuccess()){
                return  true;
            }else{
                ToastUtils.showToast(result.getMsg());
                return false;
            }
        }
        return false;
    }


    /**
     *
     * <p>Title: parseListNewAppButtonForMain</p>
     * <p>Description: json解析 政务服务 主界面</p>
     */
    public static ListNewAppButtonForMain parseListNewAppButtonForMain(String json){
        ListNewAppButtonForMain appButtonForMain = new ListNewAppButtonForMain();
        if(TextUtils.isEmpty(json)) return appButtonForMain;

        // A failed response is toasted once here and returns the empty bean before any parsing.
        // The sections below are therefore only reached for successful results.
        if(!isSucTips(json)) return appButtonForMain;

        try {

            JSONObject jsonobject = filterData(json);
            //turnList
            JSONArray jsonArray =  jsonobject.getJSONArray("turnedList");
            List<AppFindButtonBean> turnedList = new ArrayList<>();
            if (!JsonParser.isEmptyJSONArray(jsonArray)) {

                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject json2 = jsonArray.getJSONObject(j);
                    int id = json2.getInt("id");
                    String name = json2.getString("name");
                    int publish = json2.getInt("publish");
                    String createdTime = json2.getString("createdTime");
                    String largePictureUrl = json2.getString("largePictureUrl");
                    int serviceId = json2.getInt("serviceId");


                    AppFindButtonBean appFindButtonBean = new AppFindButtonBean();
                    appFindButtonBean.setId(id);
                    appFindButtonBean.setName(name);
                    appFindButtonBean.setPictureUrl(largePictureUrl);

                    turnedList.add(appFindButtonBean);
                }
                // Each section calls its setter only when its array is non-empty. An empty section
                // leaves that field as the bean's default, not an empty list.
                appButtonForMain.setTurnedList(turnedList);
            }

            //hot list
            JSONArray jsonHotArray =  jsonobject.getJSONArray("hotList");
            List<AppFindServiceBean> hotList = new ArrayList<>();
            if (!JsonParser.isEmptyJSONArray(jsonHotArray)) {

                for (int i = 0; i < jsonHotArray.length(); i++) {
                    JSONObject jsonHot = jsonHotArray.getJSONObject(i);

                    // Hot-list and service-info fields fall back to 0 or "" when the key is
                    // absent, so a missing field never drops the entry.
                    int classifyId = 0;
                    if(jsonHot.has("classifyId")){
                        classifyId = jsonHot.getInt("classifyId");
                    }

                    String classifyName = "";
                    if(jsonHot.has("classifyName")){
                        classifyName = jsonHot.getString("classifyName");
                    }
                    String classifyPictureUrl = "";
                    if(jsonHot.has("classifyPictureUrl")){
                        classifyPictureUrl = jsonHot.getString("classifyPictureUrl");
                    }

                    AppFindServiceBean appFindServiceBean = new AppFindServiceBean();
                    appFindServiceBean.setClassifyId(classifyId);
                    appFindServiceBean.setClassifyName(classifyName);
                    appFindServiceBean.setLogoPictureUrl(classifyPictureUrl);

                    // A hot entry with an empty serviceInfoArray is still added to hotList, only
                    // without its service list.
                    JSONArray jsonHotInfoArray =  jsonHot.getJSONArray("serviceInfoArray");
                    if (!JsonParser.isEmptyJSONArray(jsonHotInfoArray)) {
                        List<AppFindButtonBean> serviceInfoArray = new ArrayList<>();
                        for (int j = 0; j < jsonHotInfoArray.length(); j++) {
                            JSONObject json2 = jsonHotInfoArray.getJSONObject(j);

                            int id = 0;
                            if(json2.has("id")){
                                id = json2.getInt("id");
                            }
                            int optionalId = 0;
                            if(json2.has("optionalId")){
                                optionalId = json2.getInt("optionalId");
                            }
                            String name = "";
                            if(json2.has("name")){
                                name = json2.getString("name");
                            }
                            String createdTime = "";
                            if(json2.has("createdTime")){
                                createdTime = json2.getString("createdTime");
                            }
                            int sort = 0;
                            if(json2.has("sort")){
                                sort = json2.getInt("sort");
                            }
                            int classifyId1 = 0;
                            if(json2.has("classifyId")){
                                classifyId1 = json2.getInt("classifyId");
                            }
                            String pictureUrl = "";
                            if(json2.has("pictureUrl")){
                                pictureUrl = json2.getString("pictureUrl");
                            }
                            String largePictureUrl1 = "";
                            if(json2.has("largePictureUrl")){
                                largePictureUrl1 = json2.getString("largePictureUrl");
                            }


                            AppFindButtonBean appFindButtonBean = new AppFindButtonBean();
                            appFindButtonBean.setId(id);
                            appFindButtonBean.setClassifyId(classifyId1);
                            appFindButtonBean.setName(name);
                            appFindButtonBean.setPictureUrl(pictureUrl);

                            serviceInfoArray.add(appFindButtonBean);
                        }
                        appFindServiceBean.setServiceInfoArray(serviceInfoArray);
                    }


                    hotList.add(appFindServiceBean);
                }
                appButtonForMain.setHotList(hotList);
            }

            JSONArray jsonNoticeArray =  jsonobject.getJSONArray("newestNoticeContentList");
            if (!JsonParser.isEmptyJSONArray(jsonNoticeArray)) {

                List<RainbowBean> newestNoticeContentList = new ArrayList<>();
                for (int j = 0; j < jsonNoticeArray.length(); j++) {
                    JSONObject json2 = jsonNoticeArray.getJSONObject(j);

                    int id = 0;
                    if(json2.has("id")){
                        id = json2.getInt("id");
                    }

                    int contentId = 0;
                    if(json2.has("contentId")){
                        contentId = json2.getInt("contentId");
                    }

                    int contentType = 0;
                    if(json2.has("contentType")){
                        contentType = json2.getInt("contentType");
                    }

                    String title = "";
                    if(json2.has("title")){
                        title = json2.getString("title");
                    }

                    // Notices are built directly as RainbowBean rather than through
                    // RainbowContentTypeFactory, and only the title is set on them.
                    RainbowBean appFindButtonBean = new RainbowBean(id, id, contentType, 0);
                    appFindButtonBean.setTitle(title);

                    newestNoticeContentList.add(appFindButtonBean);
                }
                appButtonForMain.setNewestNoticeContentList(newestNoticeContentList);
            }


            JSONArray jsonServiceArray =  jsonobject.getJSONArray("serviceCategoryList");
            List<ServiceCategoryListBean> serviceCategoryList = new ArrayList<>();
            if (!JsonParser.isEmptyJSONArray(jsonServiceArray)) {

                for (int k = 0; k < jsonServiceArray.length(); k++) {
                    JSONObject json3 = jsonServiceArray.getJSONObject(k);

                    int serviceId = 0;
                    if(json3.has("id")){
                        serviceId = json3.getInt("id");
                    }
                    String serviceName = "";
                    if(json3.has("name")){
                        serviceName = json3.getString("name");
                    }

                    String serviceDescription = "";
                    if(json3.has("description")){
                        serviceDescription = json3.getString("description");
                    }

                    String serviceLogoUrl = "";
                    if(json3.has("logoUrl")){
                        serviceLogoUrl = json3.getString("logoUrl");
                    }

                    ServiceCategoryListBean appservicebean = new ServiceCategoryListBean();
                    appservicebean.setId(serviceId);
                    appservicebean.setName(serviceName);
                    appservicebean.setDescription(serviceDescription);
                    appservicebean.setLogoUrl(serviceLogoUrl);

                    serviceCategoryList.add(appservicebean);
                }
                appButtonForMain.setServiceCategoryList(serviceCategoryList);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return appButtonForMain;
    }


    //ShopArr
    public static List<ILifeShopArr> getILifeShopArr (String json) {
        List<ILifeShopArr> homeShopArr = new ArrayList<>();
        try {
            // This response is read from its top level, not through filterData, so the item array
            // is the top-level "data" key.
            JSONObject jsonobject = new JSONObject(json);
            JSONArray jsonArray = jsonobject.getJSONArray("data");
            if(jsonobject.has("homepage")){
                jsonobject.getString("homepage");
            }
            if(jsonobject.has("desc")){
                jsonobject.getString("desc");
            }
            // Items missing pic, txt1, txt2 or tourl keep "" for that field.
            if (jsonArray != null) {
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject jsonCoin = jsonArray.getJSONObject(j);
                    String mPicUrl= "";
                    String name = "";
                    String subTitle = "";
                    String type = "";
                    String toUrl = "";
                    if (jsonCoin.has("pic")){
                        mPicUrl= jsonCoin.getString("pic");
                    }
                    if (jsonCoin.has("txt1")){
                        name = jsonCoin.getString("txt1");
                    }
                    if (jsonCoin.has("txt2")){
                        subTitle= jsonCoin.getString("txt2");
                    }
                    if (jsonCoin.has("type")){
                        // The numeric type is turned into a string only for the comparison below.
                        // Any value other than 1, or a missing type, is stored as 0.
                        type= jsonCoin.getInt("type")+"";
                    }
                    if (jsonCoin.has("tourl")){
                        toUrl= jsonCoin.getString("tourl");
                    }
                    ILifeShopArr arrInfo = new ILifeShopArr();
                    arrInfo.setName(name);
                    arrInfo.setmPicUrl(mPicUrl);
                    arrInfo.setSubTitle(subTitle);
                    if ("1".equals(type)) {
                        arrInfo.setType(1);
                    }else {
                        arrInfo.setType(0);
                    }
                    arrInfo.setTourl(toUrl);
                    homeShopArr.add(arrInfo);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

        return homeShopArr;
    }

    public static DuZheHomeListBean getDuZheHomeList(String json){
        DuZheHomeListBean appButtonMore = new DuZheHomeListBean();
        if(TextUtils.isEmpty(json)) return appButtonMore;

        Gson gson = new Gson();
        // As in getListAppButtonMore, the empty bean is returned only for null or empty input.
        // Otherwise Gson's result is returned.
        appButtonMore = gson.fromJson(json, new TypeToken<DuZheHomeListBean>(){}.getType());

        return appButtonMore;

    }

    //parseShangWuCloudData
    public static ShangWuCloudDataBean parseShangWuCloudData(String json) {
        ShangWuCloudDataBean cloudDataBean = new ShangWuCloudDataBean();
        if(TextUtils.isEmpty(json)) return cloudDataBean;

        try {
            JSONObject data = filterData(json);
            // The first section is named hotList here, but it holds "turnedContentList". The
            // variable is reused for "serviceList" below.
            JSONArray hotList = data.getJSONArray("turnedContentList");

            if (!isEmptyJSONArray(hotList)) {
                List<RainbowBean> turnedContentList = new ArrayList<>();
                for (int j = 0; j < hotList.length(); j++) {
                    JSONObject jsonelem = hotList.getJSONObject(j);

                    int contentType = jsonelem.getInt("contentType");
                    int idd = jsonelem.getInt("id");
                    int contentId = jsonelem.getInt("contentId");
                    String title = jsonelem.getString("title");
                    String publishTime = jsonelem.getString("publishTime");
                    // Only commentCount has a fallback of 0. The other fields of a turned item are
                    // read without a default.
                    int commentCount = jsonelem.getInt("commentCount",0);
                    String style = jsonelem.getString("style");
                    String source = jsonelem.getString("source");
                    int stickStatus = jsonelem.getInt("stickStatus");

                    int sourceType = jsonelem.getInt("sourceType");

                    // The bean type comes from the factory using contentType and style. The fourth
                    // argument is always 0 here.
                    RainbowBean requirecolumn = RainbowContentTypeFactory.getRainbowBean(idd, contentId, contentType, 0, style);

                    requirecolumn.setTitle(title);
                    requirecolumn.setTime(publishTime);
                    requirecolumn.setSource(source);
                    requirecolumn.setStickStatus(stickStatus);
                    // The comment count is stored as a string, for example 12 becomes "12".
                    requirecolumn.setCommentNum(commentCount+"");

                    JSONArray imgList = jsonelem.getJSONArray("imgList");
                    List<String> imageUt = new ArrayList<>();
                    if (!isEmptyJSONArray(imgList)) {
                        for (int i = 0; i < imgList.length(); i++) {
                            JSONObject jobs = imgList.getJSONObject(i);
                            String url = jobs.getString("url");
                            String bigUrl = jobs.getString("bigUrl");
                            // Each image uses url, falls back to bigUrl, and otherwise uses "".
                            // For example, {url:"", bigUrl:"b.jpg"} adds "b.jpg".
                            if(TextUtils.isEmpty(url)){
                                url = TextUtils.isEmpty(bigUrl) ? "" : bigUrl;
                            }
                            imageUt.add(url);
                        }
                    } else {
                        // With no imgList, the single imgUrl is used. The image list therefore
                        // always has exactly one entry per image, or one entry from imgUrl.
                        imageUt.add(jsonelem.getString("imgUrl"));
                    }
                    requirecolumn.setImgList(imageUt);

                    turnedContentList.add(requirecolumn);
                }
                // As in the other parsers, a section's setter runs only when its array is
                // non-empty. A JSONException in turned content skips the service list entirely.
                cloudDataBean.setTurnedContentList(turnedContentList);
            }

            hotList = data.getJSONArray("serviceList");
            if (!isEmptyJSONArray(hotList)) {
                List<ServiceListBean> serviceList = new ArrayList<>();

                for (int j = 0; j < hotList.length(); j++) {
                    JSONObject jsonelem = hotList.getJSONObject(j);

                    int id =  jsonelem.getInt("id");
                    String name =  jsonelem.getString("name");
                    String logoPictureUrl =  jsonelem.getString("logoPictureUrl");
                    String largePictureUrl =  jsonelem.getString("largePictureUrl");
                    int serviceId =  jsonelem.getInt("serviceId");

                    ServiceListBean requirecolumn = new ServiceListBean();

                    requirecolumn.setId(id);
                    requirecolumn.setName(name);
                    requirecolumn.setLogoPictureUrl(logoPictureUrl);
                    requirecolumn.setLargePictureUrl(largePictureUrl);
                    requirecolumn.setServiceId(serviceId);

                    serviceList.add(requirecolumn);
                }
                cloudDataBean.setServiceList(serviceList);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return cloudDataBean;

    }

    public static List<AppFindButtonBean> parseListSubscribeByMemberId(String json){
        List<AppFindButtonBean> appButtonList = new ArrayList<>();
        if(TextUtils.isEmpty(json)) return appButtonList;

        try {
            // Entries missing a key fall back to 0 or "". optionalId, createdTime, sort and
            // largePictureUrl are read but not stored on the bean.
            JSONArray jsonArray = filterData(json).getJSONArray("list");

            if (!isEmptyJSONArray(jsonArray)) {
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject json2 = jsonArray.getJSONObject(j);
                    int id = 0;
                    if(json2.has("id")){
                        id = json2.getInt("id");
                    }
                    int optionalId = 0;
                    if(json2.has("optionalId")){
                        optionalId = json2.getInt("optionalId");
                    }
                    String name = "";
                    if(json2.has("name")){
                        name = json2.getString("name");
                    }
                    String createdTime = "";
                    if(json2.has("createdTime")){
                        createdTime = json2.getString("createdTime");
                    }
                    int sort = 0;
                    if(json2.has("sort")){
                        sort = json2.getInt("sort");
                    }
                    int classifyId = 0;
                    if(json2.has("classifyId")){
                        classifyId = json2.getInt("classifyId");
                    }
                    String pictureUrl = "";
                    if(json2.has("pictureUrl")){
                        pictureUrl = json2.getString("pictureUrl");
                    }
                    String largePictureUrl = "";
                    if(json2.has("largePictureUrl")){
                        largePictureUrl = json2.getString("largePictureUrl");
                    }


                    AppFindButtonBean appFindButtonBean = new AppFindButtonBean();
                    appFindButtonBean.setId(id);
                    appFindButtonBean.setClassifyId(classifyId);
                    appFindButtonBean.setName(name);
                    appFindButtonBean.setPictureUrl(pictureUrl);
                    appButtonList.add(appFindButtonBean);
                }
                // trailing "all" entry
                AppFindButtonBean appFindButtonBean = new AppFindButtonBean();
                // Id and classifyId 9999 mark the trailing entry. A server item with id 9999 could
                // not be told apart from it.
                appFindButtonBean.setId(9999);
                appFindButtonBean.setClassifyId(9999);
                appFindButtonBean.setName("全部");
                // This entry carries a local drawable through setPictureIntUrl instead of a
                // picture URL string.
                appFindButtonBean.setPictureIntUrl(R.mipmap.icon_card_more);
                appButtonList.add(appFindButtonBean);
            }



        } catch (JSONException e) {
            // After a JSONException the list keeps the entries parsed so far, but without the
            // trailing "全部" entry.
            e.printStackTrace();
        }
        return appButtonList;
    }
}
