// Part of the server stand-in (see StubServer).
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * One request: its query, form and multipart fields by name (a later field of the same name wins).
 * When the app sent the query values DES-encrypted (header "encrypt: DES"), they are decrypted here.
 */
public class Request {

    /**
     * The key AppKeySignHelper encrypts user info and DES requests with.
     */
    private static final String APP_KEY = "tjbase01";

    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final StubServer server;
    private final String body;

    Request(HttpExchange exchange, StubServer server) throws IOException {
        this.server = server;
        boolean des = "DES".equals(exchange.getRequestHeaders().getFirst("encrypt"));
        for (Map.Entry<String, String> e : parseForm(exchange.getRequestURI().getRawQuery()).entrySet()) {
            params.put(e.getKey(), des ? decrypt(e.getValue()) : e.getValue());
        }
        byte[] body = readAll(exchange.getRequestBody());
        this.body = new String(body, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
        }
    }

    public StubServer server() {
        return server;
    }

    public State state() {
        return server.state();
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String fallback) {
        String value = params.get(name);
        return value == null ? fallback : value;
    }

    /**
     * The field as an int; 0 when absent or not a number.
     */
    public int intParam(String name) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The whole request body as text (a JSON body, e.g. setBodyContent's, is not split into fields).
     */
    public String body() {
        return body;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /**
     * Reverses AppKeySignHelper.getEncryptUserInfo (DES, Base64); the value unchanged when it is
     * not such a text.
     */
    public static String decrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(APP_KEY.getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return value;
        }
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private void parseMultipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int nameStart = headers.indexOf("name=\"");
            if (nameStart < 0) {
                continue;
            }
            String name = headers.substring(nameStart + 6, headers.indexOf('"', nameStart + 6));
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=\"")) {
                files.put(name, bytes);
            } else {
                params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
