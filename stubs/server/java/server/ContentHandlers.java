// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A column's content (JsonParser's rainbow paths): v1/getColumnHomePageData pages through a column
 * of content_columns.json, its items taken from content_items.json, and the pictures those items
 * and the reading-club rows name (images/..., mipmap-xxxhdpi/...). The columns of the app's video
 * lists, fly cards and reading lists are AppVideoHandlers'.
 */
public class ContentHandlers {

    public static void register(StubServer server) {
        server.handle("v1/getColumnHomePageData", ContentHandlers::columnHomePageData);
        server.handleFiles("images/", "image/png", ContentHandlers::picture);
        server.handleFiles("mipmap-xxxhdpi/", "image/png", ContentHandlers::picture);
    }

    /**
     * One page (pageNo from 0, pageSize rows, 10 by default) of the column's contentList with the
     * column's total; the first page also carries the column's template style, focus pictures,
     * pinned news, recommended self-media channels, county services and child tags with their
     * rows, and for the home list (presetServices) the services a guest sees. An unknown column is
     * refused.
     */
    static String columnHomePageData(Request req) {
        if (AppVideoHandlers.column(req.intParam("column")) != null) {
            return AppVideoHandlers.columnHomePageData(req);
        }
        JsonObject column = null;
        for (JsonElement c : Data.object("content_columns.json").getAsJsonArray("columns")) {
            if (c.getAsJsonObject().get("columnId").getAsInt() == req.intParam("column")) {
                column = c.getAsJsonObject();
            }
        }
        if (column == null) {
            return Envelope.fail("栏目不存在");
        }
        Map<Integer, JsonObject> items = new HashMap<>();
        for (JsonElement item : Data.array("content_items.json")) {
            items.put(item.getAsJsonObject().get("id").getAsInt(), item.getAsJsonObject());
        }
        String base = req.server().url();
        int pageNo = req.intParam("pageNo");
        int pageSize = req.param("pageSize") == null ? 10 : req.intParam("pageSize");
        JsonArray contents = column.getAsJsonArray("contents");
        JsonObject data = new JsonObject();
        JsonArray page = new JsonArray();
        for (int i = pageNo * pageSize; i < Math.min(contents.size(), (pageNo + 1) * pageSize); i++) {
            page.add(row(items.get(contents.get(i).getAsInt()), base));
        }
        data.add("contentList", page);
        data.addProperty("total", contents.size());
        if (pageNo == 0) {
            data.add("templateStyle", column.get("templateStyle"));
            data.add("focusList", rows(column.getAsJsonArray("focus"), items, base));
            data.add("stickList", rows(column.getAsJsonArray("stick"), items, base));
            JsonArray media = new JsonArray();
            for (JsonElement m : column.getAsJsonArray("media")) {
                JsonObject channel = m.getAsJsonObject().deepCopy();
                channel.addProperty("lconImagePath", base + channel.remove("icon").getAsString());
                channel.addProperty("isubscribe", 0);
                media.add(channel);
            }
            data.add("recommendSelfMediaFreChannelList", media);
            data.add("countyServiceList", column.get("services"));
            JsonArray children = new JsonArray();
            if (column.has("children")) {
                for (JsonElement c : column.getAsJsonArray("children")) {
                    JsonObject child = c.getAsJsonObject();
                    JsonObject tag = new JsonObject();
                    tag.add("id", child.get("id"));
                    tag.add("name", child.get("name"));
                    tag.addProperty("imageUrl", base + child.get("image").getAsString());
                    tag.add("contentList", rows(child.getAsJsonArray("contents"), items, base));
                    children.add(tag);
                }
            }
            data.add("childList", children);
            if (column.has("presetServices")) {
                JsonObject hall = Data.object("services_hall.json");
                JsonObject preset = new JsonObject();
                preset.add("serviceInfoArray", ServicesHandlers.buttons(hall, hall.getAsJsonArray("mine"), base));
                JsonArray serviceList = new JsonArray();
                serviceList.add(preset);
                data.add("serviceList", serviceList);
            }
        }
        return Envelope.ok(data);
    }

    private static JsonArray rows(JsonArray ids, Map<Integer, JsonObject> items, String base) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : ids) {
            rows.add(row(items.get(id.getAsInt()), base));
        }
        return rows;
    }

    /**
     * An item as the parsers read it: every key they require, the pictures as addresses on this
     * server (url, bigUrl and listThumbnail of each; imgUrl the first), a video's play info; a
     * service row's id is the id of the service it names (serviceId), by which the app opens it.
     */
    static JsonObject row(JsonObject item, String base) {
        JsonObject row = item.deepCopy();
        if (row.has("serviceId")) {
            row.add("id", row.remove("serviceId"));
        }
        String[] empty = {"startTime", "endTime", "shareUrl", "summary", "duration"};
        for (String key : empty) {
            if (!row.has(key)) {
                row.addProperty(key, "");
            }
        }
        String[] zero = {"fromFlag", "status", "commentCount", "stickStatus", "sourceType", "playCount"};
        for (String key : zero) {
            if (!row.has(key)) {
                row.addProperty(key, 0);
            }
        }
        JsonArray imgList = new JsonArray();
        if (row.has("images")) {
            for (JsonElement name : row.remove("images").getAsJsonArray()) {
                JsonObject image = new JsonObject();
                image.addProperty("url", base + name.getAsString());
                image.addProperty("bigUrl", base + name.getAsString());
                image.addProperty("listThumbnail", base + name.getAsString());
                imgList.add(image);
            }
        }
        row.add("imgList", imgList);
        row.addProperty("imgUrl", imgList.size() > 0 ? imgList.get(0).getAsJsonObject().get("url").getAsString() : "");
        if (row.has("video")) {
            JsonObject video = row.remove("video").getAsJsonObject();
            JsonObject playInfo = new JsonObject();
            playInfo.addProperty("playUrl", base + video.get("url").getAsString());
            playInfo.addProperty("videoWidth", video.get("width").getAsInt());
            playInfo.addProperty("videoHeight", video.get("height").getAsInt());
            row.add("playInfo", playInfo);
        }
        return row;
    }

    /**
     * A small picture for any picture name the data gives (.png, .jpg, .jpeg, .gif, .webp): a
     * 32x18 PNG, one colour computed from the name.
     */
    static byte[] picture(String path) throws Exception {
        if (!path.matches(".*\\.(png|jpe?g|gif|webp)")) {
            return null;
        }
        int rgb = path.hashCode() & 0xFFFFFF;
        int width = 32, height = 18;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) width, 0, 0, 0, (byte) height, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(png, data.length);
        png.write(name, 0, 4);
        png.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(png, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16 & 0xFF);
        out.write(value >>> 8 & 0xFF);
        out.write(value & 0xFF);
    }
}
