/*
 * Converts JSON response strings for the video module into beans: essence-channel entries, column
 * headers, related-video pages, live channel details, channel lists and rainbow content items. All
 * methods are static and share no state, so they can be called in any order. Most read fields by
 * hand through the base module's JSONObject and JSONArray wrappers, and two hand the whole string
 * to Gson. Empty input yields null from some methods and an empty bean from others, and a parse
 * exception stops the current method but still returns what was built so far.
 */
package com.tj.tjvideo.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tj.tjbase.bean.BaseParseBean;
import com.tj.tjbase.bean.JSONArray;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjbase.rainbow.bean.RainbowVideoBean;
import com.tj.tjbase.rainbow.factory.RainbowContentTypeFactory;
import com.tj.tjvideo.bean.ChannelInfoBean;
import com.tj.tjvideo.bean.ChannelInfoStreamListBean;
import com.tj.tjvideo.bean.ListChannelAudioListBean;
import com.tj.tjvideo.bean.ListChannelBean;
import com.tj.tjvideo.bean.ListChannelVideoListBean;
import com.tj.tjvideo.bean.ListContentByEssenceChannelBean;
import com.tj.tjvideo.bean.VideoColumnPageData;
import com.tj.tjvideo.bean.VideoContentBean;
import com.tj.tjvideo.binders.FineByColumnIdBean;
import com.tj.tjvideo.binders.FineColumnItemBean;
import com.tj.tjvideo.binders.RelatedVideoBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Holds no state of its own; filterData and isEmptyJSONArray come from BaseJsonParser and are used
 * by several methods below.
 */
public class VideoParse extends BaseJsonParser {

    /**
     * Returns null for empty input, so callers must check for null; otherwise it returns a list
     * that is empty when "children" is missing or empty.
     */
    public static List<FineColumnItemBean> getEssenceChannel(String result){
        if (TextUtils.isEmpty(result)){
            return null;
        }
        List<FineColumnItemBean> list = new ArrayList<>();
        JSONObject jsonObject = null;
        try {
            jsonObject = filterData(result);
            JSONArray jsonArray = jsonObject.getJSONArray("children");
            // The null check sits in the loop condition, so a null "children" array ends the loop
            // at once and the empty list is returned.
            for (int i=0;jsonArray!=null && i<jsonArray.length();i++){
                JSONObject itemObj = jsonArray.getJSONObject(i);
                FineColumnItemBean bean = new FineColumnItemBean();
                bean.setName(itemObj.getString("name"));
                bean.setId(itemObj.getInt("id"));
                bean.setPicUrl(itemObj.getString("picUrl"));
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Like getEssenceChannel, this gives null for empty input but a non-null bean otherwise, even
     * when every read fails.
     */
    public static FineByColumnIdBean getColumnByColumnId(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        FineByColumnIdBean fineByColumnIdBean = new FineByColumnIdBean();
        try {
            JSONObject obj = filterData(result);
            String columnTitle = obj.getString("columnTitle");
            String intro = obj.getString("intro");
            String columnListPicUrl = obj.getString("columnListPicUrl");
            // The key is spelled "shareUlr" here and must match the response exactly to be read.
            String shareUlr = obj.getString("shareUlr");

            fineByColumnIdBean.setColumnTitle(columnTitle);
            fineByColumnIdBean.setIntro(intro);
            fineByColumnIdBean.setColumnListPicUrl(columnListPicUrl);
            fineByColumnIdBean.setShareUlr(shareUlr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fineByColumnIdBean;
    }

    /**
     * Never returns null; empty input gives a fresh VideoColumnPageData without shareURL, total or
     * list set.
     */
    public static VideoColumnPageData getRelatedVideoBean(final String result) {
        VideoColumnPageData data = new VideoColumnPageData();
        if (TextUtils.isEmpty(result)) {
            return data;
        }

        ArrayList<RelatedVideoBean> relatedVideoBeans = new ArrayList<RelatedVideoBean>();
        // These defaults are written to the result even when parsing fails, so a failure yields
        // shareURL "", total 0 and whatever beans were added before the exception.
        String shareURL="";
        int total=0;
        try {
            JSONObject jsonObject = filterData(result);

            shareURL = jsonObject.getString("shareURL");
            total = jsonObject.getInt("total");

            JSONArray contentList = jsonObject.getJSONArray("contentList");
            if (!isEmptyJSONArray(contentList)) {
                int id;
                int contentId;
                String title;
                String duration;
                String imgUrl;
                int playCount;

                for (int i = 0; i < contentList.length(); i++) {
                    JSONObject object = contentList.getJSONObject(i);
                    RelatedVideoBean bean = new RelatedVideoBean();

                    // Only "id" is optional and falls back to 0; the other five keys are read for
                    // every entry without a presence check.
                    if (object.has("id")){
                        id = object.getInt("id");
                    }else{
                        id = 0;
                    }
                    contentId = object.getInt("contentId");
                    title = object.getString("title");
                    duration = object.getString("duration");
                    playCount = object.getInt("playCount");
                    imgUrl = object.getString("imgUrl");

                    bean.setId(id);
                    bean.setContentId(contentId);
                    bean.setTitle(title);
                    bean.setDuration(duration);
                    bean.setPlayCount(playCount);
                    bean.setImgUrl(imgUrl);
                    relatedVideoBeans.add(bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        data.setShareURL(shareURL);
        data.setTotal(total);
        data.setRelatedVideoBeans(relatedVideoBeans);
        return data;
    }

    /**
     * Unlike the filterData-based methods, this builds the JSONObject from the whole response
     * string and reads the fields at its top level.
     */
    public static ChannelInfoBean getChannelInfo(final String result) {
        ChannelInfoBean channelInfoBean = new ChannelInfoBean();
        if(TextUtils.isEmpty(result)){
            return channelInfoBean;
        }
        // All setters run only after every field and the whole stream list have been read, so an
        // exception in any read leaves the returned bean exactly as constructed.
        try {
            JSONObject obj = new JSONObject(result);
            int id = obj.getInt("id");
            String name = obj.getString("name");
            String currentProgram = obj.getString("currentProgram");
            String amcShareUrl = obj.getString("amcShareUrl");

            JSONArray array = obj.getJSONArray("streamList");
            List<ChannelInfoStreamListBean> streamList = new ArrayList<>();
            if (!isEmptyJSONArray(array)) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    ChannelInfoStreamListBean bean = new ChannelInfoStreamListBean();
                    String displayName = jsonObject.getString("displayName");
                    boolean isdefault = jsonObject.getBoolean("isdefault");
                    String streamUrl = jsonObject.getString("streamURL");

                    bean.setDisplayName(displayName);
                    bean.setIsdefault(isdefault);
                    bean.setStreamURL(streamUrl);
                    streamList.add(bean);
                }
            }

            // commentCount is read here rather than with the other top-level fields, but it is
            // still read before any setter runs.
            channelInfoBean.setCommentCount(obj.getInt("commentCount"));
            channelInfoBean.setCurrentProgram(currentProgram);
            channelInfoBean.setId(id);
            channelInfoBean.setName(name);
            // The value comes from the "amcShareUrl" key but is stored through setShareUlr.
            channelInfoBean.setShareUlr(amcShareUrl);
            channelInfoBean.setStreamList(streamList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelInfoBean;
    }


    /**
     * Never returns null; each list is attached only after its whole loop finishes, so an error in
     * the audio entries still leaves the video list in place.
     */
    public static ListChannelBean listChannel(String response) {
        ListChannelBean listChannelBean = new ListChannelBean();
        if (TextUtils.isEmpty(response)) {
            return listChannelBean;
        }
        try {
            JSONObject obj = new JSONObject(response);
            JSONArray videoList = obj.getJSONArray("videoList");
            JSONArray audioList = obj.getJSONArray("audioList");
            // When "videoList" is empty, setVideoList is never called and the bean keeps its
            // constructed value for that list.
            if (!isEmptyJSONArray(videoList)){
                ArrayList<ListChannelVideoListBean> list = new ArrayList<ListChannelVideoListBean>();
                for (int i=0;i<videoList.length();i++){
                    ListChannelVideoListBean bean = new ListChannelVideoListBean();
                    JSONObject obj1 = videoList.getJSONObject(i);

                    int id = obj1.getInt("id");
                    String name = obj1.getString("name");
                    String imageUrl = obj1.getString("imageUrl");
                    String currentProgram = obj1.getString("currentProgram");
                    String nextProgram = obj1.getString("nextProgram");
                    String nextTime = obj1.getString("nextTime");

                    bean.setId(id);
                    bean.setName(name);
                    bean.setImageUrl(imageUrl);
                    bean.setCurrentProgram(currentProgram);
                    bean.setNextProgram(nextProgram);
                    bean.setNextTime(nextTime);
                    list.add(bean);
                }
                listChannelBean.setVideoList(list);
            }

            // Audio entries have the same six fields as video entries but go into
            // ListChannelAudioListBean.
            if (!isEmptyJSONArray(audioList)){
                ArrayList<ListChannelAudioListBean> list = new ArrayList<ListChannelAudioListBean>();
                for (int i=0;i<audioList.length();i++){
                    ListChannelAudioListBean bean = new ListChannelAudioListBean();
                    JSONObject obj1 = audioList.getJSONObject(i);

                    int id = obj1.getInt("id");
                    String name = obj1.getString("name");
                    String imageUrl = obj1.getString("imageUrl");
                    String currentProgram = obj1.getString("currentProgram");
                    String nextProgram = obj1.getString("nextProgram");
                    String nextTime = obj1.getString("nextTime");

                    bean.setId(id);
                    bean.setName(name);
                    bean.setImageUrl(imageUrl);
                    bean.setCurrentProgram(currentProgram);
                    bean.setNextProgram(nextProgram);
                    bean.setNextTime(nextTime);
                    list.add(bean);
                }
                listChannelBean.setAudioList(list);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listChannelBean;
    }

    /**
     * Empty input returns a fresh BaseParseBean; otherwise the Gson result replaces it, and a Gson
     * parse error is not caught here, so it reaches the caller.
     */
    public static BaseParseBean<VideoContentBean> parseVideoContentBean(String mBonusHistory) {
        BaseParseBean<VideoContentBean> data = new BaseParseBean<VideoContentBean>();
        if (TextUtils.isEmpty(mBonusHistory)){
            return data;
        }
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
        // VideoContentBean instances inside the wrapper despite type erasure.
        data = gson.fromJson(mBonusHistory, new TypeToken<BaseParseBean<VideoContentBean>>() {}.getType());
        return data;
    }

    /**
     * Works like parseVideoContentBean, with ListContentByEssenceChannelBean as the wrapped type.
     */
    public static BaseParseBean<ListContentByEssenceChannelBean> parseListContentByEssenceChannelBean(String mBonusHistory) {
        BaseParseBean<ListContentByEssenceChannelBean> data = new BaseParseBean<ListContentByEssenceChannelBean>();
        if (TextUtils.isEmpty(mBonusHistory)){
            return data;
        }
        Gson gson = new Gson();
        data = gson.fromJson(mBonusHistory, new TypeToken<BaseParseBean<ListContentByEssenceChannelBean>>() {}.getType());

        return data;
    }

    /**
     * Never returns null; each entry in "contentList" becomes one RainbowBean whose concrete class
     * comes from the factory.
     */
    public static List<RainbowBean> getColumnRainbowData(String result){
        List<RainbowBean> streamItems=new ArrayList<>();
        if (TextUtils.isEmpty(result)){
            return streamItems;
        }
        try {
            JSONObject object = filterData(result);
            JSONArray jsonArray = object.getJSONArray("contentList");
            if (!isEmptyJSONArray(jsonArray)){
                for (int i=0;i<jsonArray.length();i++){
                    JSONObject itemObj = jsonArray.getJSONObject(i);
                    int contentType = itemObj.getInt("contentType");
                    int id=itemObj.getInt("id");
                    int contentId=itemObj.getInt("contentId");
                    String title=itemObj.getString("title");
                    String publishTime=itemObj.getString("publishTime");
                    itemObj.getString("startTime");
                    itemObj.getString("endTime");

                    itemObj.getInt("status");
                    // This overload takes 0 as the fallback value for the comment count.
                    int commentCount = itemObj.getInt("commentCount",0);
                    String style=itemObj.getString("style");
                    String source=itemObj.getString("source");
                    itemObj.getInt("sourceType");
                    String shareUlr="";
                    // "shareUrl" takes precedence; the "shareUlr" key is read only when "shareUrl"
                    // is absent.
                    if (itemObj.has("shareUrl")){
                        shareUlr=itemObj.getString("shareUrl");
                    }else{
                        shareUlr=itemObj.getString("shareUlr");
                    }
                    // liveRoomType, thirdPartyUrl, topCount and isVideo are optional and fall back
                    // to 0 or "" when their key is absent.
                    int liveRoomType=0;
                    if (itemObj.has("liveRoomType")){
                        liveRoomType = itemObj.getInt("liveRoomType");
                    }
                    String thirdPartyUrl="";
                    if (itemObj.has("thirdPartyUrl")){
                        thirdPartyUrl = itemObj.getString("thirdPartyUrl");
                    }
                    int topCount = 0;
                    if (itemObj.has("topCount")){
                        topCount = itemObj.getInt("topCount");
                    }
                    int isSpecialVideo=0;
                    if (itemObj.has("isVideo")){
                        isSpecialVideo = itemObj.getInt("isVideo");
                    }
                    // The factory picks the bean subclass from contentType and style, and only
                    // video-type results get the playback fields further down.
                    RainbowBean item= RainbowContentTypeFactory.getRainbowBean(id, contentId, contentType, 0, style);
                    item.setTitle(title);
                    item.setTime(publishTime);
                    item.setSource(source);
                    item.setCommentNum(""+commentCount);
                    // An empty share URL is not written, so the item keeps whatever share value
                    // the factory gave it.
                    if (!TextUtils.isEmpty(shareUlr)){
                        item.setShareUlr(shareUlr);
                    }
                    item.setLiveRoomType(liveRoomType);
                    item.setThirdPartyUrl(thirdPartyUrl);
                    item.setIsSpecialVideo(isSpecialVideo);
                    item.setTopCount(topCount);
                    JSONArray imgList = itemObj.getJSONArray("imgList");
                    List<String> imgUrl=new ArrayList<>();
                    // Each image entry contributes exactly one string, so the list length always
                    // equals the length of imgList.
                    if (!isEmptyJSONArray(imgList)) {
                        for(int j=0;j<imgList.length();j++){
                            JSONObject subItem = imgList.getJSONObject(j);
                            String url = subItem.getString("url");
                            String bigUrl = subItem.getString("bigUrl");

                            // The image entry falls back to bigUrl when url is empty; for example
                            // url "" and bigUrl "b.jpg" add "b.jpg", and if both are empty an
                            // empty string is still added.
                            if (TextUtils.isEmpty(url)){
                                if (TextUtils.isEmpty(bigUrl)){
                                    url="";
                                }else{
                                    url = bigUrl;
                                }
                            }
                            imgUrl.add(url);
                        }
                    } else {
                        // With no imgList entries, the single top-level "imgUrl" value becomes the
                        // one-element list.
                        String tempurl = itemObj.getString("imgUrl");
                        imgUrl.add(tempurl);
                    }

                    item.setImgList(imgUrl);
                    // Duration and playback data are read only for RainbowVideoBean items, so
                    // other content types never touch "duration" or "playInfo".
                    if (item instanceof RainbowVideoBean){
                        ((RainbowVideoBean)item).setDuration(itemObj.getString("duration"));
                        JSONObject playInfo=itemObj.getJSONObject("playInfo");
                        String playUlr="";
                        // A missing playInfo or an empty playUrl sets the play URL to "" and skips
                        // the width, height and orientation reads.
                        if (playInfo!=null && !TextUtils.isEmpty(playInfo.getString("playUrl"))){
                            ((RainbowVideoBean)item).setPlayUrl(playInfo.getString("playUrl"));

                            int videoWidth = playInfo.getInt("videoWidth");
                            int videoHeight = playInfo.getInt("videoHeight");
                            ((RainbowVideoBean)item).setVideoHeight(videoHeight);
                            ((RainbowVideoBean)item).setVideoWidth(videoWidth);
                            // The item is marked vertical only when height is strictly greater
                            // than width; for example 720 wide by 1280 high is vertical, while
                            // 1280 by 720 or 720 by 720 is not.
                            if (videoHeight>videoWidth){
                                item.setVerticalVideo(true);
                            }
                        }else{
                            ((RainbowVideoBean)item).setPlayUrl(playUlr);
                        }
                    }
                    streamItems.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return streamItems;
    }
}
