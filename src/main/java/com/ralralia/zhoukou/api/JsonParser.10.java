package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Comment;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Image;
import com.ralralia.zhoukou.bean.Special;
import com.ralralia.zhoukou.bean.Vote;
import com.ralralia.zhoukou.bean.VoteItem;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.TypeFlag;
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

public class JsonParser {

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

}
