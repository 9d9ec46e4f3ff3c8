// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The requests of the audio module (com.tj.tjaudio AudioApi): radio channels and their streams, the
 * featured columns, a column and its paged audio, an audio's content with its related items. Data
 * in audio_channels.json, audio_columns.json and audio_contents.json; picture and stream paths there
 * are relative to this server. Comments, likes and collections are those the base handlers keep.
 */
public class AudioHandlers {

    /** The type listChannel and getEssenceChannel take for audio. */
    static final int TYPE_AUDIO = 2;
    /** TypeContent.AUDIO, the content type the base handlers key comments, likes and collections by. */
    static final int CONTENT_TYPE = 11;
    /** How many related items an audio's content lists. */
    static final int RELATED = 4;

    public static void register(StubServer server) {
        server.handle("listChannel", AudioHandlers::listChannel);
        server.handle("getChannelInfo", AudioHandlers::channelInfo);
        server.handle("getEssenceChannel", AudioHandlers::essenceChannel);
        server.handle("getColumnByColumnId", AudioHandlers::column);
        server.handle("getColumnHomePageData", AudioHandlers::columnPage);
        server.handle("getAudionContentById", AudioHandlers::content);
    }

    private static String url(Request req, JsonObject o, String key) {
        return req.server().url() + o.get(key).getAsString();
    }

    private static JsonObject find(String file, String key, int id) {
        for (JsonElement e : Data.array(file)) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** data.audioList: the channels, for type 2. */
    static String listChannel(Request req) {
        if (req.intParam("type") != TYPE_AUDIO) {
            return Envelope.fail("没有该类型的频道");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Data.array("audio_channels.json")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("id", c.get("id").getAsInt());
            item.addProperty("name", c.get("name").getAsString());
            item.addProperty("imageUrl", url(req, c, "imageUrl"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("audioList", list);
        return Envelope.ok(data);
    }

    /** The channel with its streams (streamURL, isdefault) and share address. */
    static String channelInfo(Request req) {
        JsonObject c = find("audio_channels.json", "id", req.intParam("channelId"));
        if (c == null) {
            return Envelope.fail("频道不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", c.get("id").getAsInt());
        data.addProperty("name", c.get("name").getAsString());
        data.addProperty("shareUlr", req.server().url() + "share/channel/" + c.get("id").getAsInt());
        JsonArray streams = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("streams")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("streamURL", url(req, s, "streamURL"));
            streams.add(s);
        }
        data.add("streamList", streams);
        return Envelope.ok(data);
    }

    private static JsonObject columnInfo(Request req, JsonObject c) {
        JsonObject item = new JsonObject();
        item.addProperty("columnId", c.get("columnId").getAsInt());
        item.addProperty("columnTitle", c.get("columnTitle").getAsString());
        item.addProperty("intro", c.get("intro").getAsString());
        item.addProperty("columnListPicUrl", url(req, c, "columnListPicUrl"));
        return item;
    }

    /** data: the featured columns, for type 2. */
    static String essenceChannel(Request req) {
        if (req.intParam("type") != TYPE_AUDIO) {
            return Envelope.fail("没有该类型的精品栏目");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Data.array("audio_columns.json")) {
            if (e.getAsJsonObject().get("essence").getAsBoolean()) {
                list.add(columnInfo(req, e.getAsJsonObject()));
            }
        }
        return Envelope.ok(list);
    }

    static String column(Request req) {
        JsonObject c = find("audio_columns.json", "columnId", req.intParam("columnId"));
        return c == null ? Envelope.fail("栏目不存在") : Envelope.ok(columnInfo(req, c));
    }

    /** The column's audio in data order. */
    private static List<JsonObject> audioOf(int columnId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Data.array("audio_contents.json")) {
            if (e.getAsJsonObject().get("columnId").getAsInt() == columnId) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** An audio as a list item: ids, title, picture, duration and play count. */
    private static JsonObject item(Request req, JsonObject a) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "contentId", "fromFlag", "title", "duration", "playCount"}) {
            item.add(key, a.get(key));
        }
        item.addProperty("imgUrl", url(req, a, "imgUrl"));
        return item;
    }

    /** data: total, shareURL and contentList, the page pageNo (from 0) of pageSize items. */
    static String columnPage(Request req) {
        int columnId = req.intParam("columnId");
        if (find("audio_columns.json", "columnId", columnId) == null) {
            return Envelope.fail("栏目不存在");
        }
        List<JsonObject> all = audioOf(columnId);
        int size = req.intParam("pageSize") > 0 ? req.intParam("pageSize") : 10;
        int from = Math.max(0, req.intParam("pageNo")) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(item(req, all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.addProperty("shareURL", req.server().url() + "share/column/" + columnId);
        data.add("contentList", page);
        return Envelope.ok(data);
    }

    /**
     * The audio with the id asked for: its play url, the member's collection state, the comments
     * and likes counted so far, and the next RELATED audio of its column as related items.
     */
    static String content(Request req) {
        JsonObject a = find("audio_contents.json", "id", req.intParam("id"));
        if (a == null) {
            return Envelope.fail("内容不存在");
        }
        int id = a.get("id").getAsInt();
        JsonObject data = new JsonObject();
        for (String key : new String[]{"id", "contentId", "title", "subtitle", "summary", "source", "publishTime"}) {
            data.add(key, a.get(key));
        }
        data.addProperty("contentType", CONTENT_TYPE);
        data.addProperty("imgUrl", url(req, a, "imgUrl"));
        data.addProperty("shareUlr", req.server().url() + "share/audio/" + id);
        data.addProperty("commentCount", a.get("commentCount").getAsInt() + req.state().add("comments:" + CONTENT_TYPE + ":" + id, 0));
        data.addProperty("topCount", a.get("topCount").getAsInt() + req.state().add("top:" + CONTENT_TYPE + ":" + id, 0));
        data.addProperty("isCollect", req.state().flag("collect:" + req.intParam("memberId") + ":" + CONTENT_TYPE + ":" + id));
        JsonObject playUrl = new JsonObject();
        playUrl.addProperty("playUrl", url(req, a, "playUrl"));
        JsonArray playUrls = new JsonArray();
        playUrls.add(playUrl);
        JsonObject audio = new JsonObject();
        audio.add("playUrls", playUrls);
        JsonArray audioList = new JsonArray();
        audioList.add(audio);
        data.add("audioList", audioList);
        List<JsonObject> column = audioOf(a.get("columnId").getAsInt());
        int at = 0;
        while (column.get(at).get("id").getAsInt() != id) {
            at++;
        }
        JsonArray related = new JsonArray();
        for (int i = 1; i < column.size() && i <= RELATED; i++) {
            related.add(item(req, column.get((at + i) % column.size())));
        }
        data.add("relatedList", related);
        return Envelope.ok(data);
    }
}
