/*
 * Object subclass that swaps the throwing lookups for lenient ones. Nested objects and arrays come
 * back as the wrapping types, so lenient lookups carry down the tree. Any org.json object can be
 * wrapped through the copying constructor.
 */
package com.tj.tjbase.bean;

import org.json.JSONException;

/**
 * org.json.JSONObject 的包装：getString 缺键时返回 ""，getJSONObject/getJSONArray 缺键时返回 null，
 * 取出的子节点也是包装类型；数值取值缺键时仍抛出 JSONException。
 */
public class JSONObject extends org.json.JSONObject {

    public JSONObject(String json) throws JSONException {
        super(json);
    }

    public JSONObject(org.json.JSONObject object) throws JSONException {
        // The parent constructor copies only the keys listed, so every key of the source is passed
        // in.
        super(object, names(object));
    }

    private static String[] names(org.json.JSONObject object) {
        org.json.JSONArray names = object.names();
        // names() returns null for an object with no keys, so that case gives an empty array and
        // an empty copy.
        String[] result = new String[names == null ? 0 : names.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = names.optString(i);
        }
        return result;
    }

    @Override
    public String getString(String name) {
        // Behaves as optString, so a missing key returns "" instead of throwing.
        return optString(name);
    }

    /**
     * An added overload: a missing or non-numeric value returns the fallback.
     */
    public int getInt(String name, int fallback) {
        return optInt(name, fallback);
    }

    @Override
    public JSONObject getJSONObject(String name) throws JSONException {
        org.json.JSONObject object = optJSONObject(name);
        // A missing key, or a value that is not an object, gives null; otherwise the child is
        // wrapped.
        return object == null ? null : new JSONObject(object);
    }

    @Override
    public JSONArray getJSONArray(String name) throws JSONException {
        org.json.JSONArray array = optJSONArray(name);
        // Same rule for arrays: null when the key is missing, otherwise a wrapped array.
        return array == null ? null : new JSONArray(array);
    }
}
