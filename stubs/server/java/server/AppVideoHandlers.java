// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's video screens, reader home, reading columns and fly cards (the app module's ui.video,
 * ui.duzhe, ui.yuedu, ui.flycard):
 * - jsonDuZheHomeList: the reader home (appvideo_duzhe.json); the pages of the reader's web
 *   columns (appvideo_pages.json).
 * - the columns of appvideo_columns.json (high-list tags, plain video lists with their style,
 *   fly-card columns, reading lists) for v1/getColumnHomePageData, which ContentHandlers hands on;
 *   their items come from content_items.json and appvideo_items.json.
 * - the video channels (type 2) of getListMemberSubscribe (type 1 is the member's news channels,
 *   NewsHandlers' own) and the child columns of listChannelByParentId (appvideo_channels.json),
 *   which NewsHandlers hands on.
 * - the video detail (getVideoContentById) of the videos of those items, which VideoHandlers hands
 *   on: play url, counts and collection from the state, related videos of the same columns, the
 *   pre-roll and pause ads and the banner ads of appvideo_ads.json.
 * Pictures are images/... (ContentHandlers serves any .png there), videos media/....
 */
public class AppVideoHandlers {

    /** TypeContent.VIDEO */
    static final int VIDEO = 9;
    /** How many related videos a detail lists. */
    static final int RELATED = 4;

    public static void register(StubServer server) {
        server.handle("jsonDuZheHomeList", AppVideoHandlers::duZheHome);
        for (Map.Entry<String, JsonElement> page : Data.object("appvideo_pages.json").entrySet()) {
            JsonObject data = page.getValue().getAsJsonObject();
            server.handle(page.getKey(), req -> WebHandlers.page(data));
        }
    }

    // ---- data ----

    static JsonObject column(int columnId) {
        for (JsonElement e : Data.object("appvideo_columns.json").getAsJsonArray("columns")) {
            if (e.getAsJsonObject().get("columnId").getAsInt() == columnId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Every column that lists items: the content columns and these. */
    private static List<JsonObject> allColumns() {
        List<JsonObject> list = new ArrayList<>();
        for (String file : new String[]{"content_columns.json", "appvideo_columns.json"}) {
            for (JsonElement e : Data.object(file).getAsJsonArray("columns")) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static List<JsonObject> items() {
        List<JsonObject> list = new ArrayList<>();
        for (String file : new String[]{"content_items.json", "appvideo_items.json"}) {
            for (JsonElement e : Data.array(file)) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject item(int id) {
        for (JsonObject item : items()) {
            if (item.get("id").getAsInt() == id) {
                return item;
            }
        }
        return null;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** A picture or file path of the data as an address on this server. */
    private static String url(Request req, String path) {
        return req.server().url() + path;
    }

    /**
     * An item as a list row: the rainbow fields (ContentHandlers.row), the fields of the style
     * lists (subTitle, topCount, the share address under both its names) with this server's likes
     * and comments added.
     */
    private static JsonObject row(Request req, JsonObject item) {
        JsonObject row = ContentHandlers.row(item, req.server().url());
        int id = item.get("id").getAsInt();
        row.addProperty("subTitle", str(item, "subTitle"));
        row.addProperty("topCount", num(item, "topCount") + req.state().add("top:" + item.get("contentType").getAsInt() + ":" + id, 0));
        row.addProperty("commentCount", num(item, "commentCount") + req.state().add("comments:" + item.get("contentType").getAsInt() + ":" + id, 0));
        row.addProperty("shareUrl", url(req, "share/content/" + id));
        row.addProperty("shareUlr", row.get("shareUrl").getAsString());
        return row;
    }

    // ---- columns (v1/getColumnHomePageData, from ContentHandlers) ----

    /**
     * One page (pageNo from 0, pageSize rows, 10 by default) of the column's items with the total;
     * the column's list style (style) and row style (templateStyle) when it has them.
     */
    static String columnHomePageData(Request req) {
        JsonObject column = column(req.intParam("column"));
        if (column == null) {
            return Envelope.fail("栏目不存在");
        }
        int pageNo = req.intParam("pageNo");
        int pageSize = req.param("pageSize") == null ? 10 : req.intParam("pageSize");
        JsonArray contents = column.getAsJsonArray("contents");
        JsonArray page = new JsonArray();
        for (int i = pageNo * pageSize; i < Math.min(contents.size(), (pageNo + 1) * pageSize); i++) {
            page.add(row(req, item(contents.get(i).getAsInt())));
        }
        JsonObject data = new JsonObject();
        data.add("contentList", page);
        data.addProperty("total", contents.size());
        if (column.has("style")) {
            data.add("style", column.get("style"));
        }
        if (column.has("templateStyle")) {
            data.add("templateStyle", column.get("templateStyle"));
        }
        data.add("childList", new JsonArray());
        return Envelope.ok(data);
    }

    // ---- channels (getListMemberSubscribe and listChannelByParentId, from NewsHandlers) ----

    static boolean ownsChannels(int type) {
        return Data.object("appvideo_channels.json").getAsJsonObject("subscribe").has(String.valueOf(type));
    }

    /** The video channels (type 2), all subscribed, not editable. */
    static String memberChannels(Request req) {
        JsonArray array = new JsonArray();
        for (JsonElement e : Data.object("appvideo_channels.json").getAsJsonObject("subscribe").getAsJsonArray(req.param("type"))) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("subscribed", 1);
            row.addProperty("imageUrl", url(req, row.get("imageUrl").getAsString()));
            array.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isEdit", false);
        data.add("array", array);
        return Envelope.ok(data);
    }

    private static List<JsonObject> childrenOf(int parentId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Data.object("appvideo_channels.json").getAsJsonArray("children")) {
            if (e.getAsJsonObject().get("parentId").getAsInt() == parentId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The video child columns of parentId in data order (NewsHandlers lists them after its own). */
    static JsonArray childChannels(Request req) {
        JsonArray list = new JsonArray();
        for (JsonObject child : childrenOf(req.intParam("parentId"))) {
            JsonObject row = child.deepCopy();
            row.remove("parentId");
            row.addProperty("imageUrl", url(req, child.get("imageUrl").getAsString()));
            list.add(row);
        }
        return list;
    }

    // ---- video detail (getVideoContentById, from VideoHandlers) ----

    /**
     * The video item asked for by contentId (or by id when contentId is 0), as the detail page and
     * the history parser read it.
     */
    static String videoContent(Request req) {
        int contentId = req.intParam("contentId");
        int id = req.intParam("id");
        JsonObject item = null;
        for (JsonObject i : items()) {
            if (i.get("contentType").getAsInt() == VIDEO
                    && (contentId != 0 ? i.get("contentId").getAsInt() == contentId : i.get("id").getAsInt() == id)) {
                item = i;
            }
        }
        if (item == null || !item.has("video")) {
            return Envelope.fail("内容不存在");
        }
        JsonObject row = row(req, item);
        int itemId = item.get("id").getAsInt();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "contentId", "contentType", "title", "imgUrl", "publishTime", "source",
                "duration", "playCount", "topCount", "commentCount", "shareUlr", "fromFlag"}) {
            data.add(key, row.get(key));
        }
        data.addProperty("code", "video" + itemId);
        data.addProperty("subtitle", str(item, "subTitle"));
        data.addProperty("summary", str(item, "summary"));
        data.addProperty("editor", str(item, "editor"));
        data.addProperty("text", "");
        data.addProperty("points", 0);
        data.addProperty("allowComment", true);
        data.addProperty("isCollect", req.state().flag("collect:" + req.intParam("memberId") + ":" + VIDEO + ":" + itemId));

        JsonObject playUrl = new JsonObject();
        playUrl.addProperty("bitStreamName", "标清");
        playUrl.add("playUrl", row.getAsJsonObject("playInfo").get("playUrl"));
        JsonArray playUrls = new JsonArray();
        playUrls.add(playUrl);
        JsonObject video = new JsonObject();
        video.add("title", row.get("title"));
        video.add("playUrls", playUrls);
        JsonArray videoList = new JsonArray();
        videoList.add(video);
        data.add("videoList", videoList);

        data.add("relatedList", related(req, itemId));

        JsonObject style = new JsonObject();
        for (String key : new String[]{"isDisplayCollection", "isDisplayShare", "isSupportComment", "isSupportRelatedVideo", "isSupportDescription"}) {
            style.addProperty(key, true);
        }
        data.add("templateStyle", style);

        JsonObject adData = Data.object("appvideo_ads.json");
        JsonArray ads = new JsonArray();
        for (JsonElement e : adData.getAsJsonArray("ads")) {
            JsonObject ad = e.getAsJsonObject();
            if (ad.getAsJsonArray("contentIds").contains(item.get("id"))) {
                JsonObject a = new JsonObject();
                a.add("id", ad.get("id"));
                a.add("adType", ad.get("adType"));
                a.add("resourceType", ad.get("resourceType"));
                a.add("title", ad.get("title"));
                a.addProperty("videoUrl", ad.has("video") ? url(req, ad.get("video").getAsString()) : "");
                a.addProperty("imagePath", url(req, ad.get("image").getAsString()));
                a.addProperty("url", url(req, ad.get("url").getAsString()));
                ads.add(a);
            }
        }
        data.add("ads", ads);
        JsonArray banners = new JsonArray();
        for (JsonElement e : adData.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject();
            if (banner.getAsJsonArray("contentIds").contains(item.get("id"))) {
                JsonObject b = new JsonObject();
                b.add("adId", banner.get("adId"));
                b.addProperty("imgUrl", url(req, banner.get("image").getAsString()));
                banners.add(b);
            }
        }
        data.add("ad", banners);
        return Envelope.ok(data);
    }

    /**
     * The other landscape videos of the columns that list this one, in column order, at most
     * RELATED (a portrait video opens in the vertical player, not in this detail).
     */
    private static JsonArray related(Request req, int id) {
        JsonArray related = new JsonArray();
        List<Integer> seen = new ArrayList<>();
        seen.add(id);
        for (JsonObject column : allColumns()) {
            JsonArray contents = column.getAsJsonArray("contents");
            if (!contents.contains(new JsonPrimitive(id))) {
                continue;
            }
            for (JsonElement e : contents) {
                JsonObject other = item(e.getAsInt());
                if (related.size() >= RELATED || other == null || seen.contains(other.get("id").getAsInt())
                        || other.get("contentType").getAsInt() != VIDEO || !other.has("video")
                        || other.getAsJsonObject("video").get("height").getAsInt() > other.getAsJsonObject("video").get("width").getAsInt()) {
                    continue;
                }
                seen.add(other.get("id").getAsInt());
                JsonObject row = row(req, other);
                JsonObject r = new JsonObject();
                for (String key : new String[]{"contentType", "id", "contentId", "title", "duration", "publishTime", "playCount", "imgUrl", "fromFlag"}) {
                    r.add(key, row.get(key));
                }
                related.add(r);
            }
        }
        return related;
    }

    // ---- reader home (jsonDuZheHomeList) ----

    /** The reader home's sections, their pictures as addresses on this server. */
    static String duZheHome(Request req) {
        JsonObject data = Data.object("appvideo_duzhe.json").deepCopy();
        for (String section : data.keySet()) {
            for (JsonElement e : data.getAsJsonArray(section)) {
                JsonObject entry = e.getAsJsonObject();
                entry.addProperty("imageUrl", url(req, entry.get("imageUrl").getAsString()));
            }
        }
        return Envelope.ok(data);
    }
}
