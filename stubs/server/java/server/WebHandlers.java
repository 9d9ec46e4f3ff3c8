// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The requests of the web pages (com.tj.tjweb): the outer link by id (WebApi.getOuterLinkById),
 * and the pages the web screens open, the memorial page Config.JI_SAO_URL ("jisao.html") among
 * them, written from stubs/server/data/web_pages.json.
 */
public class WebHandlers {

    public static void register(StubServer server) {
        server.handle("getOuterLinkById", WebHandlers::outerLink);
        for (Map.Entry<String, JsonElement> page : Data.object("web_pages.json").entrySet()) {
            JsonObject data = page.getValue().getAsJsonObject();
            server.handle(page.getKey(), req -> page(data));
        }
    }

    /**
     * The link of id, or of cId for the content of a special (fromFlag != 0), with its page
     * addresses on this server; refused when there is none.
     */
    static String outerLink(Request req) {
        int id = req.intParam("fromFlag") != 0 ? req.intParam("cId") : req.intParam("id");
        for (JsonElement element : Data.array("web_links.json")) {
            JsonObject link = element.getAsJsonObject();
            if (link.get("id").getAsInt() == id) {
                for (String key : new String[]{"linkUrl", "shareUlr"}) {
                    link.addProperty(key, req.server().url() + link.get(key).getAsString());
                }
                return Envelope.ok(link);
            }
        }
        return Envelope.fail("外链不存在");
    }

    static String page(JsonObject data) {
        String title = data.get("title").getAsString();
        String script = data.has("script") ? data.get("script").getAsString() : "";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1>"
                + data.get("body").getAsString() + "<script>" + script + "</script></body></html>";
    }
}
