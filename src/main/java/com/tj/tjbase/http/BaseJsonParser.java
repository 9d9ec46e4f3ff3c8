/*
 * Reads fields from a response string of the shape described below. getResult fills a Result from
 * "suc" and "message". filterData parses the string and returns its "data" object, and getPoints
 * and getDataString read single keys from that object. Every public reader except filterData turns
 * empty input and parse failures into a neutral value (a default Result, 0 or "") instead of
 * throwing.
 */
package com.tj.tjbase.http;

import android.text.TextUtils;

import com.tj.tjbase.bean.JSONArray;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.Result;

import org.json.JSONException;

/**
 * 解析基类：接口返回 {"suc":1,"message":"","data":{}}，suc 为 1 表示成功
 */
public class BaseJsonParser {

    public static boolean isEmptyJSONArray(JSONArray array) {
        // Null and a zero-length array both count as empty, so callers need no separate null
        // check.
        return array == null || array.length() == 0;
    }

    /**
     * 空串或无法解析时返回默认的 Result（suc 为 0）
     */
    public static Result getResult(String jsonStr) {
        Result result = new Result();
        if (TextUtils.isEmpty(jsonStr)) {
            return result;
        }
        try {
            JSONObject all = new JSONObject(jsonStr);
            // Both fields are read before either is set, so a response missing "message" leaves
            // the default Result unchanged rather than half filled.
            int suc = all.getInt("suc");
            String msg = all.getString("message");
            result.setSuc(suc);
            result.setMsg(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isSuccess(String jsonStr) {
        return getResult(jsonStr).isSuccess();
    }

    /**
     * 取出 "data" 节点，不存在时返回 null
     */
    public static JSONObject filterData(String jsonStr) throws JSONException {
        return new JSONObject(jsonStr).getJSONObject("data");
    }

    /**
     * 获取积分：suc 不为 1 或解析失败时为 0
     */
    public static int getPoints(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return 0;
        }
        try {
            // The string is parsed twice, here and inside filterData. Any failure, including a
            // missing "data" or "points", falls through to 0; for example, suc 0 with points 50
            // still returns 0.
            if (new JSONObject(jsonStr).getInt("suc") == 1) {
                return filterData(jsonStr).getInt("points");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * data 中的 result，缺失或解析失败时为 ""
     */
    public static String getResultCode(String jsonStr) {
        return getDataString(jsonStr, "result");
    }

    /**
     * data 中的抽奖形式 daffleForm，缺失或解析失败时为 ""
     */
    public static String getResultDaffleForm(String jsonStr) {
        return getDataString(jsonStr, "daffleForm");
    }

    private static String getDataString(String jsonStr, String key) {
        if (TextUtils.isEmpty(jsonStr)) {
            return "";
        }
        try {
            // Only JSONException is caught here, unlike getPoints, which catches every Exception.
            JSONObject data = filterData(jsonStr);
            return data == null ? "" : data.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
