// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The response envelope the app's parsers read (BaseJsonParser, JsonParser, BaseParseBean):
 * {"suc":1,"message":"...","data":{...}}; suc 0 is a refusal, with the reason in message.
 */
public class Envelope {

    public static String ok(String message, JsonElement data) {
        JsonObject all = new JsonObject();
        all.addProperty("suc", 1);
        all.addProperty("message", message);
        if (data != null) {
            all.add("data", data);
        }
        return all.toString();
    }

    public static String ok(JsonElement data) {
        return ok("成功", data);
    }

    public static String fail(String message) {
        JsonObject all = new JsonObject();
        all.addProperty("suc", 0);
        all.addProperty("message", message);
        return all.toString();
    }
}
