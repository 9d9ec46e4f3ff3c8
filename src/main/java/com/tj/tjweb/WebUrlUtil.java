/*
 * Splits the part of a URL between its first '?' and the next '#' into key-value pairs, leaving
 * the values still encoded.
 */
package com.tj.tjweb;

import java.util.HashMap;
import java.util.Map;

/**
 * 网址工具
 */
public class WebUrlUtil {

    /**
     * 取出网址 ? 之后（# 之前）的参数；值保持编码，由调用者解码。没有参数时为空 Map
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> map = new HashMap<>();
        if (url == null || url.indexOf('?') < 0) {
            return map;
        }
        String query = url.substring(url.indexOf('?') + 1);
        if (query.indexOf('#') >= 0) {
            query = query.substring(0, query.indexOf('#'));
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (!key.isEmpty()) {
                // A pair without '=' gets an empty value, and a repeated key keeps its last value:
                // "?a=1&b&a=2" gives a=2 and b="".
                map.put(key, eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
        return map;
    }
}
