// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The news area: the composite tab's channels and a member's own choice and order of them
 * (news_channels.json), sub-columns, an article with its comments, related content and ads
 * (content_items.json, app_comments.json, news_articles.json), the replies to comments, and
 * specials with their classifies (news_specials.json). The video channels (type 2) and the video
 * and reading child columns are AppVideoHandlers'.
 */
public class NewsHandlers {

    private static final int NEWS_TYPE = 5;

    public static void register(StubServer server) {
        server.handle("getListRongMeiCloudChannel", NewsHandlers::channels);
        server.handle("getListMemberSubscribe", NewsHandlers::memberChannels);
        server.handle("getListFreeMemberSubscribe", NewsHandlers::freeChannels);
        server.handle("addMemberSubscribe", NewsHandlers::saveChannels);
        server.handle("listChannelByParentId", NewsHandlers::childChannels);
        server.handle("getImageTextContentById", NewsHandlers::article);
        server.handle("listCommentByCommentIds", NewsHandlers::replies);
        server.handle("getSpecialContentById", NewsHandlers::special);
        server.handle("listContentClassifyBySpecialId", NewsHandlers::classifys);
        server.handle("listSpecialContentsByContentClassifyId", NewsHandlers::classifyContents);
    }

    /**
     * The member's channels in the member's order (a guest and a member who saved nothing get
     * the channels subscribed by default), as {id, name, existSubcolumn, listDisplayStyle}.
     */
    static String channels(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject channel : subscribed(req)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", channel.get("columnId").getAsInt());
            row.addProperty("name", channel.get("columnName").getAsString());
            row.addProperty("existSubcolumn", channel.get("existSubcolumn").getAsBoolean());
            row.addProperty("listDisplayStyle", channel.get("listDisplayStyle").getAsInt());
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Envelope.ok(data);
    }

    /**
     * The member's channels for editing (type 0, or 1 as the composite tab's edit button and the
     * fly cards ask); the video channels (type 2) are AppVideoHandlers'.
     */
    static String memberChannels(Request req) {
        if (req.intParam("type") > 1 && AppVideoHandlers.ownsChannels(req.intParam("type"))) {
            return AppVideoHandlers.memberChannels(req);
        }
        JsonArray array = new JsonArray();
        for (JsonObject channel : subscribed(req)) {
            array.add(editRow(channel, 1, req));
        }
        JsonObject data = new JsonObject();
        data.addProperty("isEdit", true);
        data.add("array", array);
        return Envelope.ok(data);
    }

    static String freeChannels(Request req) {
        List<JsonObject> mine = subscribed(req);
        JsonArray array = new JsonArray();
        for (JsonObject channel : all()) {
            if (!mine.contains(channel)) {
                array.add(editRow(channel, 0, req));
            }
        }
        JsonObject data = new JsonObject();
        data.add("array", array);
        return Envelope.ok(data);
    }

    /**
     * Saves the member's channels in the order sent (data: [{columnId, ...}]). Unknown ids are
     * refused, and so is a list that leaves out a default channel (columnType 0, which the editing
     * screen keeps; it lets the others go).
     */
    static String saveChannels(Request req) {
        JsonArray sent;
        try {
            sent = JsonParser.parseString(req.param("data", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Envelope.fail("栏目数据有误");
        }
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : sent) {
            int id = e.getAsJsonObject().get("columnId").getAsInt();
            if (channel(id) == null) {
                return Envelope.fail("栏目不存在");
            }
            if (!ids.contains(id)) {
                ids.add(id);
            }
        }
        for (JsonObject channel : all()) {
            if (channel.get("columnType").getAsInt() == 0 && !ids.contains(channel.get("columnId").getAsInt())) {
                return Envelope.fail("默认栏目不能取消");
            }
        }
        StringBuilder saved = new StringBuilder();
        for (int id : ids) {
            saved.append(saved.length() == 0 ? "" : ",").append(id);
        }
        req.state().setValue(key(req), saved.toString());
        return Envelope.ok("保存成功", null);
    }

    static String childChannels(Request req) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Data.object("news_channels.json").getAsJsonArray("children")) {
            JsonObject child = e.getAsJsonObject();
            if (child.get("parentId").getAsInt() == req.intParam("parentId")) {
                JsonObject row = child.deepCopy();
                row.remove("parentId");
                row.addProperty("imageUrl", req.server().url() + child.get("imageUrl").getAsString());
                list.add(row);
            }
        }
        list.addAll(AppVideoHandlers.childChannels(req));
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Envelope.ok(data);
    }

    /**
     * An article (a news item of content_items.json) as the template page shows it: body, counts,
     * the member's collection flag, the points for reading (for a member's first timesPerDay
     * reads of a day, then 0), its comments (each with the ids of
     * its replies), related news from the same columns and the ads; the template theme picks the
     * page (001 or 002).
     */
    static String article(Request req) {
        JsonObject item = item(req.intParam("id"));
        if (item == null || item.get("contentType").getAsInt() != NEWS_TYPE) {
            return Envelope.fail("内容不存在");
        }
        String base = req.server().url();
        JsonObject extra = Data.object("news_articles.json");
        int id = item.get("id").getAsInt();
        int contentId = item.get("contentId").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("contentId", contentId);
        data.addProperty("code", "news" + id);
        data.addProperty("title", item.get("title").getAsString());
        data.addProperty("subtitle", "");
        JsonObject row = ContentHandlers.row(item, base);
        data.addProperty("imgUrl", row.get("imgUrl").getAsString());
        data.addProperty("source", item.get("source").getAsString());
        data.addProperty("publishTime", item.get("publishTime").getAsString());
        JsonElement body = extra.getAsJsonObject("bodies").get(String.valueOf(id));
        data.addProperty("text", body != null ? body.getAsString() : "<p>" + item.get("title").getAsString() + "</p>");
        data.addProperty("topCount", req.state().add("top:" + NEWS_TYPE + ":" + id, 0));
        data.addProperty("shareUlr", base + "share/news/" + id);
        int memberId = req.intParam("memberId");
        data.addProperty("points", req.state().member(memberId) != null ? req.state().awardDaily(memberId, "read", "阅读文章", extra) : 0);
        data.addProperty("allowComment", true);
        data.addProperty("isCollect", req.state().flag("collect:" + memberId + ":" + NEWS_TYPE + ":" + id));

        JsonArray comments = new JsonArray();
        for (JsonElement e : Data.array("app_comments.json")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("contentType").getAsInt() == NEWS_TYPE && c.get("contentId").getAsInt() == contentId) {
                JsonObject comment = new JsonObject();
                comment.addProperty("id", c.get("id").getAsString());
                comment.addProperty("memberId", c.get("userId").getAsInt());
                comment.addProperty("topCount", c.get("topCount").getAsInt());
                comment.addProperty("memberName", c.get("memberName").getAsString());
                comment.addProperty("memberImg", c.get("portrait").getAsString());
                comment.addProperty("createTime", c.get("createdTime").getAsString());
                comment.addProperty("comment", c.get("comment").getAsString());
                StringBuilder replyIds = new StringBuilder();
                for (JsonElement r : extra.getAsJsonArray("replies")) {
                    if (r.getAsJsonObject().get("parentId").getAsString().equals(c.get("id").getAsString())) {
                        replyIds.append(replyIds.length() == 0 ? "" : ",").append(r.getAsJsonObject().get("id").getAsString());
                    }
                }
                comment.addProperty("replyIds", replyIds.toString());
                comments.add(comment);
            }
        }
        data.add("commentList", comments);
        data.addProperty("commentTotal", comments.size() + req.state().add("comments:" + NEWS_TYPE + ":" + id, 0));

        JsonArray related = new JsonArray();
        for (JsonElement e : Data.object("content_columns.json").getAsJsonArray("columns")) {
            JsonArray contents = e.getAsJsonObject().getAsJsonArray("contents");
            if (!contents.contains(item.get("id"))) {
                continue;
            }
            for (JsonElement other : contents) {
                JsonObject o = item(other.getAsInt());
                if (related.size() < 3 && o != null && o.get("id").getAsInt() != id && o.get("contentType").getAsInt() == NEWS_TYPE) {
                    JsonObject r = new JsonObject();
                    r.addProperty("contentType", NEWS_TYPE);
                    r.addProperty("id", o.get("id").getAsInt());
                    r.addProperty("contentId", o.get("contentId").getAsInt());
                    r.addProperty("title", o.get("title").getAsString());
                    r.addProperty("publishTime", o.get("publishTime").getAsString());
                    r.addProperty("summary", "");
                    r.addProperty("imgUrl", ContentHandlers.row(o, base).get("imgUrl").getAsString());
                    r.addProperty("fromFlag", 0);
                    related.add(r);
                }
            }
        }
        data.add("relatedList", related);

        JsonArray ads = new JsonArray();
        for (JsonElement e : extra.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.addProperty("imgUrl", base + ad.get("imgUrl").getAsString());
            ads.add(ad);
        }
        data.add("ads", ads);
        JsonElement media = extra.getAsJsonObject("media").get(String.valueOf(id));
        if (media != null) {
            data.add("SelfMediaFre", selfMedia(req, media.getAsInt()));
        }
        JsonElement vote = extra.getAsJsonObject("votes").get(String.valueOf(id));
        if (vote != null) {
            data.add("vote", vote(req, vote.getAsInt()));
        }
        JsonObject theme = new JsonObject();
        JsonElement t = extra.getAsJsonObject("theme").get(String.valueOf(id));
        theme.addProperty("theme", t != null ? t.getAsString() : "1");
        data.add("templateStyle", theme);
        return Envelope.ok(data);
    }

    /**
     * The article's self-media channel (media_selfmedia.json) with the asking member's
     * subscription, as the parser reads SelfMediaFre.
     */
    private static JsonObject selfMedia(Request req, int channelId) {
        JsonObject media = new JsonObject();
        for (JsonElement e : Data.object("media_selfmedia.json").getAsJsonArray("channels")) {
            JsonObject channel = e.getAsJsonObject();
            if (channel.get("id").getAsInt() == channelId) {
                media.addProperty("isSelfMediaFre", true);
                media.addProperty("selfMediaFreChannelId", channelId);
                media.addProperty("selfMediaFreChannelName", channel.get("name").getAsString());
                media.addProperty("logoUrl", req.server().url() + channel.get("lconImagePath").getAsString());
                media.addProperty("subscribeStatus", req.state().flag("subscribe:" + req.intParam("memberId") + ":" + channelId));
            }
        }
        return media;
    }

    /**
     * The article's vote (media_votes.json) as the template page shows it: one subtopic with its
     * items and their counts so far (the ballots addBallotData saved included).
     */
    private static JsonObject vote(Request req, int voteId) {
        JsonObject vote = new JsonObject();
        for (JsonElement e : Data.array("media_votes.json")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("id").getAsInt() != voteId) {
                continue;
            }
            JsonArray items = new JsonArray();
            for (JsonElement i : v.getAsJsonArray("itemList")) {
                JsonObject item = new JsonObject();
                int itemId = i.getAsJsonObject().get("itemId").getAsInt();
                item.addProperty("itemId", itemId);
                item.addProperty("title", i.getAsJsonObject().get("itemTitle").getAsString());
                item.addProperty("count", i.getAsJsonObject().get("amount").getAsInt() + req.state().add("ballot:item:" + itemId, 0));
                items.add(item);
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("subtopicId", voteId);
            sub.addProperty("subtopicTitle", v.get("subtopicTitle").getAsString());
            sub.addProperty("multiselect", v.get("multipleChoise").getAsInt());
            sub.add("itemList", items);
            JsonArray subs = new JsonArray();
            subs.add(sub);
            vote.addProperty("voteId", voteId);
            vote.addProperty("title", v.get("title").getAsString());
            vote.addProperty("drawRaffleId", v.get("drawRaffleId").getAsInt());
            vote.addProperty("linkVoteId", voteId);
            vote.add("subtopicList", subs);
        }
        return vote;
    }

    /**
     * The replies with the given ids (commentIds, comma separated), in that order.
     */
    static String replies(Request req) {
        JsonArray list = new JsonArray();
        for (String id : req.param("commentIds", "").split(",")) {
            for (JsonElement r : Data.object("news_articles.json").getAsJsonArray("replies")) {
                if (r.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                    list.add(r);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Envelope.ok(data);
    }

    /**
     * A special with each classify's first pageSize contents and its total, the template theme
     * and the content style (getSpecialContentById).
     */
    static String special(Request req) {
        JsonObject special = special(req.intParam("id"));
        if (special == null) {
            return Envelope.fail("专题不存在");
        }
        String base = req.server().url();
        JsonObject data = new JsonObject();
        data.addProperty("id", special.get("id").getAsInt());
        data.addProperty("contentId", special.get("contentId").getAsInt());
        data.addProperty("specialTitle", special.get("specialTitle").getAsString());
        data.addProperty("createTime", "2024-03-01 08:00:00");
        data.addProperty("bigResouceUrl", base + special.get("image").getAsString());
        data.addProperty("introduction", special.get("introduction").getAsString());
        data.addProperty("shareUlr", base + "share/special/" + special.get("id").getAsInt());
        int pageSize = special.get("pageSize").getAsInt();
        data.addProperty("pageSize", pageSize);
        data.addProperty("backgroundResouceUrl", base + special.get("background").getAsString());
        JsonArray classifys = new JsonArray();
        for (JsonElement e : special.getAsJsonArray("classifys")) {
            JsonObject classify = e.getAsJsonObject();
            JsonArray ids = classify.getAsJsonArray("contents");
            JsonArray contents = new JsonArray();
            for (int i = 0; i < Math.min(ids.size(), pageSize + 1); i++) {
                contents.add(specialContent(item(ids.get(i).getAsInt()), base));
            }
            JsonObject row = new JsonObject();
            row.addProperty("classifyId", classify.get("classifyId").getAsInt());
            row.addProperty("classifyName", classify.get("classifyName").getAsString());
            row.addProperty("total", ids.size());
            row.add("contents", contents);
            classifys.add(row);
        }
        data.add("contentClassifys", classifys);
        JsonObject theme = new JsonObject();
        theme.addProperty("theme", special.get("theme").getAsString());
        data.add("templateStyle", theme);
        JsonObject style = new JsonObject();
        style.addProperty("isDisplayRecommended", false);
        style.addProperty("recommend", "1_0_1");
        data.add("specialContentStyle", style);
        return Envelope.ok(data);
    }

    /**
     * A special's header and classifies (listContentClassifyBySpecialId); a special made in one of
     * the templates (001, 002, 003) names it in templateStyle.theme.
     */
    static String classifys(Request req) {
        JsonObject special = special(req.intParam("specialId"));
        if (special == null) {
            return Envelope.fail("专题不存在");
        }
        String base = req.server().url();
        JsonObject data = new JsonObject();
        data.addProperty("bigResouceUrl", base + special.get("image").getAsString());
        data.addProperty("title", special.get("specialTitle").getAsString());
        data.addProperty("introduction", special.get("introduction").getAsString());
        data.addProperty("shareUlr", base + "share/special/" + special.get("id").getAsInt());
        JsonArray list = new JsonArray();
        for (JsonElement e : special.getAsJsonArray("classifys")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", e.getAsJsonObject().get("classifyId").getAsInt());
            row.addProperty("name", e.getAsJsonObject().get("classifyName").getAsString());
            list.add(row);
        }
        data.add("list", list);
        if (special.has("template")) {
            JsonObject template = new JsonObject();
            template.addProperty("theme", special.get("template").getAsString());
            data.add("templateStyle", template);
        }
        return Envelope.ok(data);
    }

    /**
     * One page (pageNo from 0, pageSize rows) of a classify's contents with the total.
     */
    static String classifyContents(Request req) {
        JsonObject special = special(req.intParam("specialId"));
        JsonArray ids = null;
        if (special != null) {
            for (JsonElement e : special.getAsJsonArray("classifys")) {
                if (e.getAsJsonObject().get("classifyId").getAsInt() == req.intParam("contentClassifyId")) {
                    ids = e.getAsJsonObject().getAsJsonArray("contents");
                }
            }
        }
        if (ids == null) {
            return Envelope.fail("专题分类不存在");
        }
        String base = req.server().url();
        int pageNo = req.intParam("pageNo");
        int pageSize = req.param("pageSize") == null ? 10 : req.intParam("pageSize");
        JsonArray list = new JsonArray();
        for (int i = pageNo * pageSize; i < Math.min(ids.size(), (pageNo + 1) * pageSize); i++) {
            JsonObject item = item(ids.get(i).getAsInt());
            JsonObject row = ContentHandlers.row(item, base);
            row.addProperty("originalId", item.get("contentId").getAsInt());
            row.addProperty("appPublishedTime", item.get("publishTime").getAsString());
            row.addProperty("listThumbnail", row.get("imgUrl").getAsString());
            row.addProperty("hits", 0);
            row.addProperty("subhead", "");
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", ids.size());
        return Envelope.ok(data);
    }

    private static JsonObject specialContent(JsonObject item, String base) {
        JsonObject row = ContentHandlers.row(item, base);
        row.addProperty("contentTitle", item.get("title").getAsString());
        row.addProperty("introduction", "");
        row.addProperty("appPublishTime", item.get("publishTime").getAsString());
        return row;
    }

    private static JsonObject editRow(JsonObject channel, int subscribed, Request req) {
        JsonObject row = channel.deepCopy();
        row.remove("subscribedByDefault");
        row.addProperty("subscribed", subscribed);
        row.addProperty("imageUrl", req.server().url() + channel.get("imageUrl").getAsString());
        return row;
    }

    private static List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Data.object("news_channels.json").getAsJsonArray("channels")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject channel(int id) {
        for (JsonObject channel : all()) {
            if (channel.get("columnId").getAsInt() == id) {
                return channel;
            }
        }
        return null;
    }

    private static String key(Request req) {
        return "channels:" + req.param("memberId", "0");
    }

    private static List<JsonObject> subscribed(Request req) {
        List<JsonObject> list = new ArrayList<>();
        String saved = req.state().value(key(req));
        if (saved == null) {
            for (JsonObject channel : all()) {
                if (channel.get("subscribedByDefault").getAsBoolean()) {
                    list.add(channel);
                }
            }
        } else {
            for (String id : saved.split(",")) {
                list.add(channel(Integer.parseInt(id)));
            }
        }
        return list;
    }

    private static JsonObject item(int id) {
        for (JsonElement e : Data.array("content_items.json")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject special(int id) {
        for (JsonElement e : Data.object("news_specials.json").getAsJsonArray("specials")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
