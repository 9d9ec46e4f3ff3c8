/*
 * Turns media-account responses into beans: each method runs the raw text through BaseJsonParser's
 * filterData and reads one key from its result. The list readers share list(), which returns an
 * empty list for null or empty text and null when filtering, key lookup or Gson conversion throws,
 * so callers can tell an empty reply from a broken one.
 */
package com.tj.tjmediasub.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.utils.GsonTool;
import com.tj.tjmediasub.bean.MediaContentBean;
import com.tj.tjmediasub.bean.MediaDetailColumnBean;
import com.tj.tjmediasub.bean.MediaNewestListBean;
import com.tj.tjmediasub.bean.MediaSelfSubDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体号接口的解析（Gson）
 */
public class MediaSubJsonParser extends BaseJsonParser {

    /**
     * 媒体号详情 data；失败时为 null
     */
    public static MediaSelfSubDetailBean getMediaSelfSubDetail(String json) {
        try {
            // There is no empty-text check here; any exception, including one thrown by
            // filterData, returns null.
            return new Gson().fromJson(filterData(json).toString(), MediaSelfSubDetailBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 内容分类 data.categoryList；失败时为空列表
     */
    public static List<MediaDetailColumnBean> getSelfContentCategoryList(String json) {
        List<MediaDetailColumnBean> list = list(json, "categoryList", MediaDetailColumnBean.class);
        // A failure and an empty category list both come back as an empty list here, so callers
        // cannot tell them apart.
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 稿件 data.contentList；空串为空列表，失败时为 null
     */
    public static List<MediaContentBean> getContentList(String json) {
        return list(json, "contentList", MediaContentBean.class);
    }

    /**
     * 最新稿件 data.contentList；空串为空列表，失败时为 null
     */
    public static List<MediaNewestListBean> getListMediaNewest(String json) {
        return list(json, "contentList", MediaNewestListBean.class);
    }

    /**
     * 媒体号列表 data.channelList；空串为空列表，失败时为 null
     */
    public static List<MediaSelfSubDetailBean> getChannelList(String json) {
        return list(json, "channelList", MediaSelfSubDetailBean.class);
    }

    private static <T> List<T> list(String json, String key, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            // getJSONArray throws when the key is absent or not an array, which takes the null
            // path, e.g. a reply without categoryList.
            return GsonTool.fromJsonList(filterData(json).getJSONArray(key).toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
