// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The requests of the video module (com.tj.tjvideo VideoApi): TV channels and their streams,
 * featured columns, a column's info and its paged videos, a video's content and the other videos of
 * its column. Data: video_tv.json (channels), video_columns.json (columns and their videos). Every
 * video and stream plays media/clip.wav (one second of silence, served from data/media); the
 * covers are pictures of ContentHandlers (images/...).
 *
 * The channel and column paths are those of the audio module too: they answer TV (type 1) and the
 * video columns here and hand radio (type 2) and the audio columns to AudioHandlers. The videos of
 * the app's lists (content items) are AppVideoHandlers'.
 */
public class VideoHandlers {

    private static final int VIDEO = 9;
    /** The type listChannel and getEssenceChannel take for TV. */
    static final int TYPE_TV = 1;

    public static void register(StubServer server) {
        server.handle("listChannel", VideoHandlers::listChannel);
        server.handle("getChannelInfo", VideoHandlers::channelInfo);
        server.handle("getEssenceChannel", VideoHandlers::essenceChannel);
        server.handle("getColumnByColumnId", VideoHandlers::columnById);
        server.handle("getColumnHomePageData", VideoHandlers::columnPage);
        server.handle("getVideoContentById", VideoHandlers::videoContent);
        server.handle("listContentByEssenceChannel", VideoHandlers::essenceContents);
        server.handleFiles("media/", "audio/x-wav", Data::bytes);
    }

    private static String url(Request req, String path) {
        return path.startsWith("http") ? path : req.server().url() + path;
    }

    private static String str(JsonObject o, String key, String fallback) {
        return o.has(key) ? o.get(key).getAsString() : fallback;
    }

    /** VideoParse reads the channel list and a channel's info at the top level of the answer, beside suc and message. */
    private static String topLevel(JsonObject payload) {
        payload.addProperty("suc", 1);
        payload.addProperty("message", "成功");
        return payload.toString();
    }

    private static JsonObject channel(int id) {
        for (JsonElement e : Data.object("video_tv.json").getAsJsonArray("channels")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject column(int id) {
        for (JsonElement e : Data.array("video_columns.json")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The column holding a video, found by its contentId (or, when that is 0, by its id). */
    private static JsonObject columnOf(int contentId, int id) {
        for (JsonElement e : Data.array("video_columns.json")) {
            for (JsonElement c : e.getAsJsonObject().getAsJsonArray("contents")) {
                JsonObject item = c.getAsJsonObject();
                if (contentId != 0 ? item.get("contentId").getAsInt() == contentId : item.get("id").getAsInt() == id) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject channelItem(Request req, JsonObject channel) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "currentProgram", "nextProgram", "nextTime"}) {
            item.add(key, channel.get(key));
        }
        item.addProperty("imageUrl", url(req, "images/video_cover.png"));
        return item;
    }

    /** The TV channels (videoList), for type 1. */
    static String listChannel(Request req) {
        if (req.intParam("type") != TYPE_TV) {
            return AudioHandlers.listChannel(req);
        }
        JsonArray video = new JsonArray();
        for (JsonElement e : Data.object("video_tv.json").getAsJsonArray("channels")) {
            video.add(channelItem(req, e.getAsJsonObject()));
        }
        JsonObject payload = new JsonObject();
        payload.add("videoList", video);
        payload.add("audioList", new JsonArray());
        return topLevel(payload);
    }

    /** A channel with its streams; each stream plays the served clip, under the channel's and stream's names. */
    static String channelInfo(Request req) {
        JsonObject channel = channel(req.intParam("channelId"));
        if (channel == null) {
            return AudioHandlers.channelInfo(req);
        }
        int id = channel.get("id").getAsInt();
        JsonObject payload = new JsonObject();
        payload.addProperty("id", id);
        payload.add("name", channel.get("name"));
        payload.add("currentProgram", channel.get("currentProgram"));
        payload.add("commentCount", channel.get("commentCount"));
        payload.addProperty("amcShareUrl", url(req, "share/channel/" + id));
        JsonArray streams = new JsonArray();
        int n = 0;
        for (JsonElement s : channel.getAsJsonArray("streams")) {
            JsonObject stream = s.getAsJsonObject().deepCopy();
            stream.addProperty("streamURL", url(req, "media/clip.wav?channel=" + id + "&stream=" + n++));
            streams.add(stream);
        }
        payload.add("streamList", streams);
        return topLevel(payload);
    }

    /** The featured video columns (data.children), for type 1. */
    static String essenceChannel(Request req) {
        if (req.intParam("type") != TYPE_TV) {
            return AudioHandlers.essenceChannel(req);
        }
        JsonArray children = new JsonArray();
        for (JsonElement e : Data.array("video_columns.json")) {
            JsonObject column = e.getAsJsonObject();
            if (column.has("essence") && column.get("essence").getAsBoolean()) {
                JsonObject child = new JsonObject();
                child.add("id", column.get("id"));
                child.add("name", column.get("columnTitle"));
                child.addProperty("picUrl", url(req, str(column, "picUrl", "images/video_cover.png")));
                children.add(child);
            }
        }
        JsonObject data = new JsonObject();
        data.add("children", children);
        return Envelope.ok(data);
    }

    static String columnById(Request req) {
        JsonObject column = column(req.intParam("columnId"));
        if (column == null) {
            return AudioHandlers.column(req);
        }
        JsonObject data = new JsonObject();
        data.add("columnTitle", column.get("columnTitle"));
        data.add("intro", column.get("intro"));
        data.addProperty("columnListPicUrl", url(req, str(column, "picUrl", "images/video_cover.png")));
        data.addProperty("shareUlr", url(req, "share/column/" + column.get("id").getAsInt()));
        return Envelope.ok(data);
    }

    /** A video as a list row: its rainbow fields, cover, play info, and likes counted here. */
    private static JsonObject row(Request req, JsonObject item) {
        JsonObject row = item.deepCopy();
        int id = item.get("id").getAsInt();
        String img = url(req, str(item, "imgUrl", "images/video_cover.png"));
        row.addProperty("contentType", VIDEO);
        row.addProperty("style", "1_9_0");
        row.addProperty("status", 1);
        row.addProperty("sourceType", 0);
        row.addProperty("startTime", "");
        row.addProperty("endTime", "");
        row.addProperty("shareUrl", url(req, "share/video/" + id));
        row.addProperty("topCount", item.get("topCount").getAsInt() + req.state().add("top:" + VIDEO + ":" + id, 0));
        row.addProperty("imgUrl", img);
        JsonObject picture = new JsonObject();
        picture.addProperty("url", img);
        picture.addProperty("bigUrl", img);
        JsonArray imgList = new JsonArray();
        imgList.add(picture);
        row.add("imgList", imgList);
        JsonObject playInfo = new JsonObject();
        playInfo.addProperty("playUrl", url(req, str(item, "playUrl", "media/clip.wav?v=" + id)));
        playInfo.add("videoWidth", item.get("videoWidth"));
        playInfo.add("videoHeight", item.get("videoHeight"));
        row.add("playInfo", playInfo);
        return row;
    }

    /** One page (pageNo from 0, pageSize) of a column's videos, with their total and the column's share url. */
    static String columnPage(Request req) {
        JsonObject column = column(req.intParam("columnId"));
        if (column == null) {
            return AudioHandlers.columnPage(req);
        }
        JsonArray contents = column.getAsJsonArray("contents");
        int pageSize = Math.max(1, req.intParam("pageSize"));
        int from = req.intParam("pageNo") * pageSize;
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(contents.size(), from + pageSize); i++) {
            list.add(row(req, contents.get(i).getAsJsonObject()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total", contents.size());
        data.addProperty("shareURL", url(req, "share/column/" + column.get("id").getAsInt()));
        data.add("contentList", list);
        return Envelope.ok(data);
    }

    /** A video's content, with its play url (videoList[0].playUrls[0]). */
    static String videoContent(Request req) {
        int contentId = req.intParam("contentId");
        int id = req.intParam("id");
        JsonObject column = columnOf(contentId, id);
        if (column == null) {
            return AppVideoHandlers.videoContent(req);
        }
        for (JsonElement e : column.getAsJsonArray("contents")) {
            JsonObject item = e.getAsJsonObject();
            if (contentId != 0 ? item.get("contentId").getAsInt() != contentId : item.get("id").getAsInt() != id) {
                continue;
            }
            JsonObject data = row(req, item);
            data.addProperty("shareUlr", data.get("shareUrl").getAsString());
            data.addProperty("subtitle", "");
            data.addProperty("allowComment", true);
            data.addProperty("isCollect", req.state().flag("collect:" + req.intParam("memberId") + ":" + VIDEO + ":" + item.get("id").getAsInt()));
            JsonObject playUrl = new JsonObject();
            playUrl.add("playUrl", data.getAsJsonObject("playInfo").get("playUrl"));
            playUrl.addProperty("bitStreamName", "标清");
            JsonArray playUrls = new JsonArray();
            playUrls.add(playUrl);
            JsonObject video = new JsonObject();
            video.add("playUrls", playUrls);
            JsonArray videoList = new JsonArray();
            videoList.add(video);
            data.add("videoList", videoList);
            return Envelope.ok(data);
        }
        return Envelope.fail("内容不存在");
    }

    /** The other videos of the column a video belongs to. */
    static String essenceContents(Request req) {
        int contentId = req.intParam("contentId");
        JsonObject column = columnOf(contentId, req.intParam("id"));
        if (column == null) {
            return Envelope.fail("内容不存在");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : column.getAsJsonArray("contents")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("contentId").getAsInt() != contentId) {
                list.add(row(req, item));
            }
        }
        JsonObject data = new JsonObject();
        data.add("contentList", list);
        return Envelope.ok(data);
    }
}
