/*
 * Deserializes a JSON array into a typed list using one shared Gson.
 */
package com.tj.tjbase.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson 解析
 */
public class GsonTool {

    private static final Gson gson = new Gson();

    /**
     * json 数组转为 clazz 的列表
     */
    public static <T> List<T> fromJsonList(String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Throws unless the top level is an array. Elements are mapped one by one, so no generic
        // type token is needed, and [] gives an empty list.
        JsonArray array = JsonParser.parseString(json).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }
}
