/*
 * Joins one dictation result segment into text by taking the "w" of the first candidate in each
 * "ws" entry. When the JSON is malformed, or a word has no candidate, the exception is printed and
 * the text gathered so far is returned, which may be empty.
 */
package com.ralralia.zhoukou.ui.voicedication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 听写结果的解析：一段结果是 {"sn":1,"ls":false,"ws":[{"cw":[{"w":"周口"}]},...]}，
 * 取每个词的第一个候选拼成这一段的文字
 */
public class VoiceJsonParse {

    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray candidates = words.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
