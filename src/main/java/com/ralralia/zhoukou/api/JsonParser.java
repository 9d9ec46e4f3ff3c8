package com.ralralia.zhoukou.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralralia.zhoukou.bean.AdVideo;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Image;
import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.config.apptheme.AppThemeManager;
import com.tj.tjbase.config.uploadfile.ConfigManager;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.rainbow.bean.RainbowItemType;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;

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
}
