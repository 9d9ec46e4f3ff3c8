/*
 * Lets the user search services. With no active search it shows a history of past keywords, stored
 * as a JSON list in the TJBase shared-preferences file. A search trims the word, moves it to the
 * front of the history, switches to the result grid and fetches the whole service list. It then
 * keeps the buttons whose name contains the word. The keyword field is compared in each network
 * callback, so replies for an older search, or after back was pressed, are dropped. Tapping a
 * result opens that service through OpenServiceUtils.
 */
package com.ralralia.zhoukou.ui.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.find.adapter.AppFindServiceSearchHistoryAdapter;
import com.ralralia.zhoukou.ui.find.api.FindServiceApi;
import com.ralralia.zhoukou.ui.find.api.FindServiceJsonParse;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceBean;
import com.ralralia.zhoukou.ui.find.bean.AppFindServiceResultBean;
import com.ralralia.zhoukou.ui.find.bean.ServiceKeyWord;
import com.ralralia.zhoukou.ui.find.binders.AppServiceHorizontalRvContainerAdapter;
import com.ralralia.zhoukou.ui.find.utils.OpenServiceUtils;
import com.tj.tjbase.TJBase;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索服务：没有关键词时显示搜索历史；搜索时在全部服务里找名称含关键词的服务，点结果打开服务
 */
@ContentView(R.layout.activity_search)
public class AppFindServiceSearchActivity extends BaseActivity {

    /**
     * 打开后直接搜索的关键词
     */
    public static final String EXTRA_KEYWORD = "keyword";
    /**
     * This is the preferences key. Its value is a Gson array of ServiceKeyWord, newest first.
     */
    private static final String KEY_HISTORY = "service_search_history";
    /**
     * The cap on stored keywords, enforced in addHistory.
     */
    private static final int MAX_HISTORY = 10;

    @ViewInject(R.id.et_search)
    private EditText etSearch;

    @ViewInject(R.id.ll_search_home)
    private LinearLayout llSearchHome;

    @ViewInject(R.id.ll_history)
    private LinearLayout llHistory;

    @ViewInject(R.id.rv_history)
    private RecyclerView rvHistory;

    @ViewInject(R.id.srv_result)
    private SmartRefreshView srvResult;

    /**
     * Mirrors the stored history. It is refilled by showHistory, and historyAdapter reads it
     * directly.
     */
    private final List<ServiceKeyWord> history = new ArrayList<>();
    /**
     * The current matches. resultAdapter reads this list, and the click position indexes it.
     */
    private final List<AppFindButtonBean> found = new ArrayList<>();
    private AppFindServiceSearchHistoryAdapter historyAdapter;
    private AppServiceHorizontalRvContainerAdapter resultAdapter;
    /**
     * Holds the trimmed word being searched, or null after back. The loadResult callbacks use it
     * to discard stale replies.
     */
    private String keyword;

    /**
     * 打开服务搜索并搜索 keyword（如语音识别的结果）
     */
    public static void newInstance(Context context, String keyword) {
        Intent intent = new Intent(context, AppFindServiceSearchActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        // Starting an activity from a non-activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping a history word runs a full search, so that word also moves to the front of the
        // history.
        historyAdapter = new AppFindServiceSearchHistoryAdapter(context, history, this::search);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(historyAdapter);

        resultAdapter = new AppServiceHorizontalRvContainerAdapter(found);
        // The click position maps straight into found. The context is wrapped in a WeakReference
        // before it is handed to OpenServiceUtils.
        resultAdapter.setOnItemClickListener((adapter, view, position) ->
                OpenServiceUtils.getInstance().openServiceDetailCallback(new WeakReference<>(context), found.get(position).getId()));
        // The results use four columns.
        srvResult.setLayoutManager(new GridLayoutManager(this, 4));
        srvResult.setAdapter(resultAdapter);
        // One request returns every match, so pull-to-refresh and load-more stay off. Retry just
        // reruns loadResult for the current keyword.
        srvResult.setRefreshEnabled(false);
        srvResult.setLoadMoreEnabled(false);
        srvResult.setOnReTryListener(this::loadResult);

        etSearch.setHint("请输入您想搜索的服务");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // History is shown first. An incoming keyword then searches right away, and that search
        // also records the keyword in the history.
        showHistory();
        String extraKeyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (!TextUtils.isEmpty(extraKeyword)) {
            search(extraKeyword);
        }
    }

    @Event(R.id.iv_back)
    private void onClickBack(View view) {
        finish();
    }

    @Event(R.id.tv_search)
    private void onClickSearch(View view) {
        search(etSearch.getText().toString());
    }

    @Event(R.id.tv_clear_history)
    private void onClickClearHistory(View view) {
        // Removing the key makes showHistory read the "" default, so the history block is hidden.
        sp().edit().remove(KEY_HISTORY).apply();
        showHistory();
    }

    /**
     * 搜索 word：记入历史并显示结果
     */
    private void search(String word) {
        // A null, empty or whitespace-only word such as "  " only shows a toast. The current view
        // and the history are left unchanged.
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(word.trim())) {
            ToastUtils.showToast(getString(R.string.search_empty_keyword));
            return;
        }
        // For example, " tax " becomes "tax". The field is rewritten to "tax" with the cursor at
        // position 3.
        keyword = word.trim();
        // The text is rewritten only when it differs, so typing that was already trimmed keeps its
        // cursor.
        if (!keyword.equals(etSearch.getText().toString())) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }
        addHistory(keyword);
        llSearchHome.setVisibility(View.GONE);
        srvResult.setVisibility(View.VISIBLE);
        // Old matches are cleared before loading, so the previous search's grid is never shown
        // under the loading state.
        found.clear();
        resultAdapter.notifyDataSetChanged();
        srvResult.showLoading();
        loadResult();
    }

    private void loadResult() {
        // Captures the word for this request so the reply can be checked against the latest
        // search.
        final String searching = keyword;
        FindServiceApi.getListAllServiceInfo(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // A newer search, or a null keyword after back, means this reply is dropped.
                if (!searching.equals(keyword)) {
                    return;
                }
                AppFindServiceResultBean<List<AppFindServiceBean>> all = FindServiceJsonParse.getAllServiceList(result);
                found.clear();
                if (all != null && all.getData() != null) {
                    for (AppFindServiceBean column : all.getData()) {
                        if (column.getServiceInfoArray() == null) {
                            continue;
                        }
                        for (AppFindButtonBean button : column.getServiceInfoArray()) {
                            // The match is case-sensitive: "pay" matches "Water pay" but not
                            // "Pay". found.contains, which uses the bean's equals, stops the same
                            // button being added twice when it appears in several columns.
                            if (button.getName() != null && button.getName().contains(searching) && !found.contains(button)) {
                                found.add(button);
                            }
                        }
                    }
                }
                resultAdapter.notifyDataSetChanged();
                // No match, or an unparsable reply, shows the no-data view.
                if (found.isEmpty()) {
                    srvResult.showNoData();
                } else {
                    srvResult.hideStatusView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // An error is shown only if it belongs to the search still on screen.
                if (searching.equals(keyword)) {
                    srvResult.showNetError();
                }
            }
        });
    }

    private void showHistory() {
        history.clear();
        String json = sp().getString(KEY_HISTORY, "");
        if (!TextUtils.isEmpty(json)) {
            // The saved JSON is read back with a TypeToken, so Gson builds ServiceKeyWord objects
            // rather than maps.
            List<ServiceKeyWord> saved = new Gson().fromJson(json, new TypeToken<List<ServiceKeyWord>>() {
            }.getType());
            history.addAll(saved);
        }
        historyAdapter.notifyDataSetChanged();
        llHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 记下一次搜索：已有的词移到最前，超出 10 条时去掉最早的
     */
    private void addHistory(String word) {
        // Reloads from storage first, so the merge starts from what is saved rather than from a
        // stale in-memory list.
        showHistory();
        // Builds the new list with the word first, followed by the old words except that word, up
        // to 10 in total. For example, [a,b,c] plus b gives [b,a,c]. With 10 saved words and a new
        // one, the new word is kept with the first 9 old ones.
        List<ServiceKeyWord> words = new ArrayList<>();
        words.add(new ServiceKeyWord(word));
        for (ServiceKeyWord old : history) {
            if (!word.equals(old.getWord()) && words.size() < MAX_HISTORY) {
                words.add(old);
            }
        }
        sp().edit().putString(KEY_HISTORY, new Gson().toJson(words)).apply();
        // Reloads the list so the adapter shows the stored result, even though the home block is
        // hidden during a search.
        showHistory();
    }

    @Override
    public void onBackPressed() {
        // 结果页返回到搜索历史
        if (srvResult.getVisibility() == View.VISIBLE) {
            // Back from the results returns to the history view instead of closing. Clearing
            // keyword makes any pending reply be ignored.
            srvResult.setVisibility(View.GONE);
            llSearchHome.setVisibility(View.VISIBLE);
            keyword = null;
            return;
        }
        super.onBackPressed();
    }

    /**
     * Opens the private preferences file named by TJBase, through TJBase's context.
     */
    private static SharedPreferences sp() {
        TJBase base = TJBase.getInstance();
        return base.getContext().getSharedPreferences(base.getSpFileName(), Context.MODE_PRIVATE);
    }
}
