package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.bean.Channel;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Integral;
import com.ralralia.zhoukou.bean.Program;
import com.ralralia.zhoukou.bean.Segment;
import com.ralralia.zhoukou.bean.Stream;
import com.ralralia.zhoukou.styletype.TemplateStyle;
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
import com.tj.tjuser.bean.UserBookInData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class JsonParser {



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

}
