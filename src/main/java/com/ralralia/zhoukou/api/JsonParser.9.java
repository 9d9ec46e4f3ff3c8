package com.ralralia.zhoukou.api;

import android.text.TextUtils;
import com.ralralia.zhoukou.bean.Ad;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.bean.Comment;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.bean.Image;
import com.ralralia.zhoukou.bean.SelfMediaFre;
import com.ralralia.zhoukou.bean.Special;
import com.ralralia.zhoukou.bean.Survey;
import com.ralralia.zhoukou.bean.Vote;
import com.ralralia.zhoukou.bean.VoteItem;
import com.ralralia.zhoukou.utils.JSONArray;
import com.ralralia.zhoukou.utils.JSONObject;
import com.tj.tjbase.bean.TypeContent;
import com.tj.tjbase.bean.TypeFlag;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Static helpers that turn server responses into bean objects. Parse failures are logged, not
 * rethrown, so callers can get null, a default value or a partly filled result.
 */
public class JsonParser {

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

}
