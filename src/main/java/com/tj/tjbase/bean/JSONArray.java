/*
 * Array subclass whose element lookups return the wrapping JSONObject, so lenient reads carry into
 * nested objects.
 */
package com.tj.tjbase.bean;

import org.json.JSONException;

/**
 * org.json.JSONArray 的包装：getJSONObject 返回包装类型的 JSONObject
 */
public class JSONArray extends org.json.JSONArray {

    public JSONArray(String json) throws JSONException {
        super(json);
    }

    public JSONArray(org.json.JSONArray array) throws JSONException {
        // The copy is made by printing the source array and parsing that text again.
        super(array.toString());
    }

    @Override
    public JSONObject getJSONObject(int index) throws JSONException {
        // Each call wraps the element in a new object, so two calls for one index return different
        // instances.
        return new JSONObject(super.getJSONObject(index));
    }
}
