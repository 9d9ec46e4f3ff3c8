/*
 * Parses the home-page and all-service list responses with Gson into an AppFindServiceResultBean
 * holding a list of AppFindServiceBean. Both methods return null on empty input or on any parse
 * failure.
 */
package com.ralralia.zhoukou.ui.find.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceResultBean;
import com.tj.tjbase.http.BaseJsonParser;

import java.lang.reflect.Type;
import java.util.List;

public class FindServiceJsonParse extends BaseJsonParser {

    public static AppFindServiceResultBean<List<AppFindServiceBean>> getHomePageServiceList(String data) {
        AppFindServiceResultBean<List<AppFindServiceBean>> infoBean = null;
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
            // AppFindServiceBean elements rather than untyped maps.
            Type type = new TypeToken<AppFindServiceResultBean<List<AppFindServiceBean>>>() {
            }.getType();
            infoBean = gson.fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infoBean != null) {
            return infoBean;
        }

        return null;
    }

    public static AppFindServiceResultBean<List<AppFindServiceBean>> getAllServiceList(String data) {
        AppFindServiceResultBean<List<AppFindServiceBean>> infoBean = null;
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        Gson gson = new Gson();
        try {
            // Same type capture as in getHomePageServiceList; the two parsers differ only in name.
            Type type = new TypeToken<AppFindServiceResultBean<List<AppFindServiceBean>>>() {
            }.getType();
            infoBean = gson.fromJson(data, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infoBean != null) {
            return infoBean;
        }

        return null;
    }


}
