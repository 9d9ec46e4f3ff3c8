package com.ralralia.zhoukou.utils;

import org.json.JSONException;

/**
 * The app's JSON array: its objects come back as the app's JSONObject and stay part of the array.
 */
public class JSONArray extends org.json.JSONArray {

    public JSONArray(String json) throws JSONException {
        super(json);
    }

    JSONArray(org.json.JSONArray source) throws JSONException {
        for (int i = 0; i < source.length(); i++) {
            put(source.get(i));
        }
    }

    @Override
    public JSONObject getJSONObject(int index) throws JSONException {
        org.json.JSONObject value = super.getJSONObject(index);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        JSONObject wrapped = new JSONObject(value);
        put(index, wrapped);
        return wrapped;
    }
}
