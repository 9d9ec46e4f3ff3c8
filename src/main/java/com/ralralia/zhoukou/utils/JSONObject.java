package com.ralralia.zhoukou.utils;

import java.util.Iterator;

import org.json.JSONException;

/**
 * The app's JSON object. Scalar getters are strict as in org.json: a missing key throws
 * JSONException unless a default is given. Object and array getters answer null for a missing
 * key, so parsers test them for null instead of has(). Nested objects and arrays come back as the
 * app's types and stay part of this object.
 */
public class JSONObject extends org.json.JSONObject {

    public JSONObject(String json) throws JSONException {
        super(json);
    }

    JSONObject(org.json.JSONObject source) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(key, source.get(key));
        }
    }

    public int getInt(String name, int defaultValue) {
        return optInt(name, defaultValue);
    }

    public boolean getBoolean(String name, boolean defaultValue) {
        return optBoolean(name, defaultValue);
    }

    /**
     * For the activity files, where only videos carry a cover: "" when the key is missing.
     */
    public String getStringHuodong(String name) {
        return optString(name, "");
    }

    @Override
    public JSONObject getJSONObject(String name) {
        org.json.JSONObject value = optJSONObject(name);
        if (value == null || value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            JSONObject wrapped = new JSONObject(value);
            put(name, wrapped);
            return wrapped;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public JSONArray getJSONArray(String name) {
        org.json.JSONArray value = optJSONArray(name);
        if (value == null || value instanceof JSONArray) {
            return (JSONArray) value;
        }
        try {
            JSONArray wrapped = new JSONArray(value);
            put(name, wrapped);
            return wrapped;
        } catch (JSONException e) {
            return null;
        }
    }
}
