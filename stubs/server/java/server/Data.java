// Part of the server stand-in (see StubServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * The data files in stubs/server/data (another folder with -Dserver.data=...). Each read returns a
 * fresh copy, so handlers may change what they get.
 */
public class Data {

    private static Path dir() {
        return Paths.get(System.getProperty("server.data", "stubs/server/data"));
    }

    public static JsonObject object(String name) {
        return JsonParser.parseString(read(name)).getAsJsonObject();
    }

    public static JsonArray array(String name) {
        return JsonParser.parseString(read(name)).getAsJsonArray();
    }

    /**
     * A file's bytes (e.g. media/clip.wav), or null when there is none.
     */
    public static byte[] bytes(String name) {
        try {
            return Files.readAllBytes(dir().resolve(name));
        } catch (IOException e) {
            return null;
        }
    }

    private static String read(String name) {
        try {
            return new String(Files.readAllBytes(dir().resolve(name)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("missing data file " + name, e);
        }
    }
}
