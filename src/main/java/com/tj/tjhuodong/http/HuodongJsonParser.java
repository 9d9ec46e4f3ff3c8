/*
 * Turns response strings into beans. Each method first passes the string through filterData from
 * the base parser and then reads a key from the object it returns. The two list methods return an
 * empty list for an empty string and null when any step throws, and the list screens show these as
 * no data and as failure. Activity beans are built by hand through base(), while form fields and
 * works are mapped with GsonTool.
 */
package com.tj.tjhuodong.http;

import android.text.TextUtils;

import com.tj.tjbase.bean.JSONArray;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.utils.GsonTool;
import com.tj.tjhuodong.bean.ApplyField;
import com.tj.tjhuodong.bean.ApplyForm;
import com.tj.tjhuodong.bean.HuodongBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动接口的解析：空串得到空列表或 null，解析失败得到 null
 */
public class HuodongJsonParser extends BaseJsonParser {

    /**
     * 活动列表 data.activityList
     */
    public static List<HuodongBean> getHuodongList(String json) {
        // An empty answer counts as a valid empty page, so the list screen shows no data or ends
        // load-more rather than the failure view.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            JSONArray array = filterData(json).getJSONArray("activityList");
            List<HuodongBean> list = new ArrayList<>();
            // If reading any item throws, the catch discards the whole page, not just that item.
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                HuodongBean bean = base(item);
                bean.setParticipantsNumber(item.getInt("participantsNumber"));
                list.add(bean);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 活动详情 data；applyType 为 1 或 3 时为现场报名
     */
    public static HuodongBean getHuodongDetail(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject data = filterData(json);
            HuodongBean bean = base(data);
            bean.setParticipantsNumber(data.getInt("applyCount"));
            // For example, applyType 2 or any value other than 1 and 3 leaves isLiveSignUp false.
            int applyType = data.getInt("applyType");
            bean.setIsLiveSignUp(applyType == 1 || applyType == 3);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads the eight fields that the list and the detail share; any exception here passes to the
     * caller's catch, which returns null.
     */
    private static HuodongBean base(JSONObject object) throws Exception {
        HuodongBean bean = new HuodongBean();
        bean.setId(object.getInt("id"));
        bean.setActivityName(object.getString("activityName"));
        bean.setStartTime(object.getString("startTime"));
        bean.setEndTime(object.getString("endTime"));
        bean.setPictureUrl(object.getString("pictureUrl"));
        bean.setStatus(object.getString("status"));
        bean.setDescription(object.getString("description"));
        bean.setAddress(object.getString("address"));
        return bean;
    }

    /**
     * 是否已报名：data.applyStatus 为 1；解析失败时为 false
     */
    public static boolean isApplied(String json) {
        // There is no empty check here. A string that makes filterData or getInt throw reads as
        // not applied, the same as a status other than 1.
        try {
            return filterData(json).getInt("applyStatus") == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 报名表 data.custom
     */
    public static List<ApplyField> getApplyModel(String json) {
        try {
            // The custom array is turned back into a JSON string so GsonTool can map it to
            // ApplyField objects. Unlike getApplyFormList, this method has no empty-string check.
            return GsonTool.fromJsonList(filterData(json).getJSONArray("custom").toString(), ApplyField.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 作品列表 data.applyFormList
     */
    public static List<ApplyForm> getApplyFormList(String json) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            // Uses the same re-serialising step as getApplyModel, mapping each entry to an
            // ApplyForm.
            return GsonTool.fromJsonList(filterData(json).getJSONArray("applyFormList").toString(), ApplyForm.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
