/*
 * Turns reply bodies into beans with Gson after BaseJsonParser.filterData extracts the data
 * object.
 */
package com.tj.baoliao.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tj.baoliao.bean.TagsBean;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.route.tjbaoliao.bean.BaoLiaoListBean;
import com.tj.tjbase.utils.GsonTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆料接口的解析（Gson）：空串得到空列表，解析失败得到 null
 */
public class BaoLiaoJsonParser extends BaseJsonParser {

    /**
     * data.discloseMaterialData
     */
    public static List<BaoLiaoListBean> getBaoLiaoList(String json) {
        // An empty body is treated as no rows, not as a failure, so callers show the empty state.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            return GsonTool.fromJsonList(filterData(json).getJSONArray("discloseMaterialData").toString(), BaoLiaoListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * data 为一条爆料
     */
    public static BaoLiaoListBean getBaoLiaoDetail(String json) {
        // Unlike the list methods, there is no empty-body shortcut; any exception returns null,
        // which the detail screen renders as its empty text.
        try {
            return new Gson().fromJson(filterData(json).toString(), BaoLiaoListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * data.tagList
     */
    public static List<TagsBean> getTagsList(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            return GsonTool.fromJsonList(filterData(json).getJSONArray("tagList").toString(), TagsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
