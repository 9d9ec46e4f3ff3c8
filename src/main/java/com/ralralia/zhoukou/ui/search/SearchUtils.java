/*
 * Eager singleton that starts SearchActivity, optionally with a keyword extra, and keeps the
 * search history as one JSON array string in the shared preferences file named by TJBase.
 * getHistory reads and parses that string on every call and addHistory rewrites it whole, so each
 * call sees the latest saved list.
 */
package com.ralralia.zhoukou.ui.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ralralia.zhoukou.ui.search.activity.SearchActivity;
import com.tj.tjbase.TJBase;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻搜索：打开搜索页（可带着关键词直接出结果）和本地的搜索历史（最近的在前，最多 10 条）
 */
public class SearchUtils {

    private static final String KEY_HISTORY = "search_history";
    private static final int MAX_HISTORY = 10;

    private static final SearchUtils instance = new SearchUtils();

    public static SearchUtils getInstance() {
        return instance;
    }

    private SearchUtils() {
    }

    /**
     * 打开搜索页
     */
    public void openSearch(Context context) {
        start(context, new Intent(context, SearchActivity.class));
    }

    /**
     * 打开搜索页并搜索 keyword（如语音识别的结果）
     */
    public void openSearchResult(Context context, String keyword) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(SearchActivity.EXTRA_KEYWORD, keyword);
        start(context, intent);
    }

    /**
     * From a non-Activity context, such as the application, startActivity needs
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 搜索历史，最近的在前
     */
    public List<String> getHistory() {
        List<String> history = new ArrayList<>();
        // A missing key reads as the empty default, which gives an empty list.
        String json = sp().getString(KEY_HISTORY, "");
        if (TextUtils.isEmpty(json)) {
            return history;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                history.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return history;
    }

    /**
     * 记下一次搜索：已有的词移到最前，超出 10 条时去掉最早的
     */
    public void addHistory(String keyword) {
        if (TextUtils.isEmpty(keyword) || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        keyword = keyword.trim();
        List<String> history = getHistory();
        // Removing the existing copy first keeps the list free of duplicates; e.g. with ten
        // entries and the keyword at index 4, removing then inserting leaves ten, so nothing is
        // trimmed.
        history.remove(keyword);
        history.add(0, keyword);
        // A new keyword added to a full list makes eleven entries, and the oldest, last entry is
        // dropped.
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        // apply writes to disk in the background; the in-memory preferences already hold the new
        // value for the next getHistory.
        sp().edit().putString(KEY_HISTORY, new JSONArray(history).toString()).apply();
    }

    public void clearHistory() {
        sp().edit().remove(KEY_HISTORY).apply();
    }

    private static SharedPreferences sp() {
        TJBase base = TJBase.getInstance();
        return base.getContext().getSharedPreferences(base.getSpFileName(), Context.MODE_PRIVATE);
    }
}
