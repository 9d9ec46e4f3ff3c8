// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The requests of the app's start and common screens (com.ralralia.zhoukou.api.Api): system
 * config, start ad, points for opening the app, version check, search, hot words and a content's
 * comments. Data in app_*.json.
 */
public class AppHandlers {

    public static void register(StubServer server) {
        server.handle("getSystemConfig", AppHandlers::systemConfig);
        server.handle("getStartAdForNode", AppHandlers::startAd);
        server.handle("addScoreByOpenClient", AppHandlers::openClientScore);
        server.handle("getAppVersion", AppHandlers::appVersion);
        server.handle("searchContent", AppHandlers::search);
        server.handle("listHotSearchWord", AppHandlers::hotWords);
        server.handle("listCommentByContentIdAndType", AppHandlers::comments);
    }

    /**
     * The node's config: data.extre (system settings), data.appTheme and data.templateStyle (the
     * default row style of each content type), as JsonParser.parseSystemConfig reads them.
     */
    static String systemConfig(Request req) {
        JsonObject nodes = Data.object("app_config.json");
        String node = req.param("nodeCode", "");
        if (!nodes.has(node)) {
            return Envelope.fail("站点不存在");
        }
        return Envelope.ok(nodes.getAsJsonObject(node));
    }

    /**
     * The node's start ad: adType 1 with startPics or 2 with startVideos (getImageAd, getVideoAd).
     * Picture, video and link addresses in the data are paths on this server.
     */
    static String startAd(Request req) {
        JsonObject nodes = Data.object("app_start_ads.json");
        String node = req.param("nodeCode", "");
        if (!nodes.has(node)) {
            return Envelope.fail("该站点没有启动广告");
        }
        JsonObject ad = nodes.getAsJsonObject(node);
        String base = req.server().url();
        for (String list : new String[]{"startPics", "startVideos"}) {
            if (!ad.has(list)) {
                ad.add(list, new JsonArray());
            }
            for (JsonElement item : ad.getAsJsonArray(list)) {
                JsonObject object = item.getAsJsonObject();
                onServer(base, object, "picUrl", "videoUrl", "videoPicUrl", "linkUrl");
            }
        }
        return Envelope.ok(ad);
    }

    /**
     * A known member earns openClient.points for each of the first openClient.timesPerDay opens of
     * a day, then 0; data.points (JsonParser.getPoints) and the new total.
     */
    static String openClientScore(Request req) {
        int memberId = req.intParam("memberId");
        if (req.state().member(memberId) == null) {
            return Envelope.fail("用户不存在");
        }
        JsonObject rule = Data.object("app_config.json").getAsJsonObject("rules").getAsJsonObject("openClient");
        int points = req.state().awardDaily(memberId, "openClient", "打开客户端", rule);
        JsonObject data = new JsonObject();
        data.addProperty("points", points);
        data.addProperty("totalScore", req.state().member(memberId).get("totalScore").getAsInt());
        return Envelope.ok(points > 0 ? "打开客户端加积分" : "今天打开客户端的积分已领完", data);
    }

    /**
     * The newest version of the platform; the download address is a path on this server.
     */
    static String appVersion(Request req) {
        JsonObject versions = Data.object("app_config.json").getAsJsonObject("versions");
        String platform = req.param("platform", "android");
        if (!versions.has(platform)) {
            return Envelope.fail("没有该平台的版本");
        }
        JsonObject version = versions.getAsJsonObject(platform);
        version.addProperty("downloadUrl", req.server().url() + version.get("downloadUrl").getAsString());
        return Envelope.ok(version);
    }

    /**
     * The contents whose title or summary holds the keyword (any case), a page of them:
     * data.list in the shape of JsonParser.searchContent and searchRainbowContent, data.total.
     * Picture and video addresses in the data are paths on this server.
     */
    static String search(Request req) {
        String keyword = req.param("keyword", "").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return Envelope.fail("请输入搜索内容");
        }
        String base = req.server().url();
        JsonArray found = new JsonArray();
        for (JsonElement item : Data.object("app_search.json").getAsJsonArray("contents")) {
            JsonObject content = item.getAsJsonObject();
            String text = (content.get("title").getAsString() + " " + content.get("summary").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(keyword)) {
                onServer(base, content, "imgUrl");
                for (JsonElement image : content.getAsJsonArray("imgList")) {
                    onServer(base, image.getAsJsonObject(), "url", "bigUrl");
                }
                if (content.has("playInfo")) {
                    onServer(base, content.getAsJsonObject("playInfo"), "playUrl");
                }
                found.add(content);
            }
        }
        return Envelope.ok(page(req, found));
    }

    static String hotWords(Request req) {
        JsonObject data = new JsonObject();
        data.add("listWord", Data.object("app_search.json").getAsJsonArray("hotWords"));
        return Envelope.ok(data);
    }

    /**
     * The comments of one content (its id, stored as a comment's contentId, and its type), in the
     * stored order, a page of them (JsonParser.listCommentByContentIdAndType).
     */
    static String comments(Request req) {
        int id = req.intParam("id");
        int contentType = req.intParam("contentType");
        JsonArray found = new JsonArray();
        for (JsonElement item : Data.array("app_comments.json")) {
            JsonObject comment = item.getAsJsonObject();
            if (comment.get("contentId").getAsInt() == id && comment.get("contentType").getAsInt() == contentType) {
                found.add(comment);
            }
        }
        return Envelope.ok(page(req, found));
    }

    /**
     * Turns the named addresses of the object, paths in the data, into addresses on this server.
     */
    static void onServer(String base, JsonObject object, String... keys) {
        for (String key : keys) {
            if (object.has(key)) {
                object.addProperty(key, base + object.get(key).getAsString());
            }
        }
    }

    /**
     * Page pageNo (from 0) of pageSize items (10 when absent): data.list and data.total.
     */
    static JsonObject page(Request req, JsonArray all) {
        int pageNo = Math.max(0, req.intParam("pageNo"));
        int pageSize = req.intParam("pageSize") > 0 ? req.intParam("pageSize") : 10;
        JsonArray list = new JsonArray();
        for (int i = pageNo * pageSize; i < all.size() && i < (pageNo + 1) * pageSize; i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", all.size());
        return data;
    }
}
