/*
 * Search screen with two views in one layout: a home panel of saved history and hot words, and a
 * pull-to-refresh result list. A search from the keyboard, the search button, a word tap or the
 * keyword extra goes through search, which saves history, switches to results and loads page one.
 * Results come from Api.searchContent, are parsed by JsonParser and paged through one shared Page;
 * back from results returns to the home panel and clears keyword so late replies are dropped.
 */
package com.ralralia.zhoukou.ui.search.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.ui.search.SearchUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.ToastUtils;
import com.tj.tjbase.utils.gilde.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 新闻搜索：没有关键词时显示搜索历史和热门搜索词，搜索后分页显示结果，点结果打开内容
 */
@ContentView(R.layout.activity_search)
public class SearchActivity extends BaseActivity {

    /**
     * 打开后直接搜索的关键词
     */
    public static final String EXTRA_KEYWORD = "keyword";

    @ViewInject(R.id.et_search)
    private EditText etSearch;

    @ViewInject(R.id.ll_search_home)
    private LinearLayout llSearchHome;

    @ViewInject(R.id.ll_history)
    private LinearLayout llHistory;

    @ViewInject(R.id.rv_history)
    private RecyclerView rvHistory;

    @ViewInject(R.id.ll_hot)
    private LinearLayout llHot;

    @ViewInject(R.id.rv_hot)
    private RecyclerView rvHot;

    @ViewInject(R.id.srv_result)
    private SmartRefreshView srvResult;

    /**
     * The adapters are created with the activity and reused; only their data lists change.
     */
    private final WordAdapter historyAdapter = new WordAdapter();
    private final WordAdapter hotAdapter = new WordAdapter();
    private final ResultAdapter resultAdapter = new ResultAdapter();
    /**
     * One Page object is shared by search, refresh, load more and retry, so its page number is the
     * only record of how far the results have loaded.
     */
    private final Page page = new Page();
    /**
     * The query whose results are showing; loadResult checks replies against it, and it is null
     * after back returns to the home panel.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener((adapter, view, position) -> search(historyAdapter.getItem(position)));

        rvHot.setLayoutManager(new GridLayoutManager(this, 2));
        rvHot.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> search(hotAdapter.getItem(position)));

        srvResult.setLayoutManager(new LinearLayoutManager(this));
        srvResult.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener((adapter, view, position) -> OpenHandler.openContent(context, resultAdapter.getItem(position)));
        srvResult.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page.setFirstPage();
                loadResult();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before loading; onError steps it back if this request
                // fails.
                page.nextPage();
                loadResult();
            }
        });
        // Retry reloads whatever page the shared Page currently points at.
        srvResult.setOnReTryListener(this::loadResult);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });

        // History and hot words are set up before any extra keyword runs, so the home panel is
        // filled even when results open at once.
        showHistory();
        loadHotWords();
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
        SearchUtils.getInstance().clearHistory();
        showHistory();
    }

    /**
     * 搜索 word：记入历史并显示第一页结果
     */
    private void search(String word) {
        // A blank word shows a toast and leaves the current view as it is.
        if (TextUtils.isEmpty(word) || TextUtils.isEmpty(word.trim())) {
            ToastUtils.showToast(getString(R.string.search_empty_keyword));
            return;
        }
        keyword = word.trim();
        // The box is rewritten only when it differs, such as after a word tap, and the cursor is
        // then put at the end.
        if (!keyword.equals(etSearch.getText().toString())) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }
        // Saving and then rereading the history keeps the home panel current for when back returns
        // to it.
        SearchUtils.getInstance().addHistory(keyword);
        showHistory();
        llSearchHome.setVisibility(View.GONE);
        srvResult.setVisibility(View.VISIBLE);
        // Old results are cleared before the loading state shows, so a new search never displays
        // the previous query's rows.
        resultAdapter.setList(new ArrayList<>());
        srvResult.showLoading();
        page.setFirstPage();
        loadResult();
    }

    private void loadResult() {
        // The keyword and first-page flag are captured when the request is made, so each reply is
        // judged by the query and page it was made for.
        final String searching = keyword;
        final boolean firstPage = page.isFirstPage();
        Api.searchContent(searching, page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // A reply for an older query, or one arriving after back set keyword to null, is
                // ignored.
                if (!searching.equals(keyword)) {
                    return;
                }
                List<Content> list = new ArrayList<>();
                try {
                    // A parse failure leaves the list empty and is then handled like an empty
                    // page.
                    list = JsonParser.searchContent(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (firstPage) {
                    resultAdapter.setList(list);
                } else {
                    resultAdapter.addData(list);
                }
                srvResult.finishRefreshAndLoadMore();
                // The no-data view depends on the whole list, so an empty later page keeps the
                // rows already shown.
                if (resultAdapter.getData().isEmpty()) {
                    srvResult.showNoData();
                } else {
                    srvResult.hideStatusView();
                }
                // A short page ends paging; e.g. with a page size of 20, a reply of 12 items turns
                // off load more.
                if (list.size() < page.getPageSize()) {
                    srvResult.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (!searching.equals(keyword)) {
                    return;
                }
                srvResult.finishRefreshAndLoadMore();
                // A first-page failure shows the network error view with retry; a later-page
                // failure keeps the rows already shown.
                if (firstPage) {
                    srvResult.showNetError();
                } else {
                    // Undoes the nextPage from onLoadMore, so the next load more asks for the same
                    // page again.
                    page.setPageNo(page.getPageNo() - 1);
                }
            }
        });
    }

    private void showHistory() {
        List<String> history = SearchUtils.getInstance().getHistory();
        historyAdapter.setList(history);
        // The history section hides when empty, such as right after clearing.
        llHistory.setVisibility(history.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadHotWords() {
        Api.listHotSearchWord(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<String> words = new ArrayList<>();
                try {
                    for (Content content : JsonParser.listHotSearchWord(result)) {
                        words.add(content.getTitle());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                hotAdapter.setList(words);
                // The hot section stays hidden when the reply is empty or cannot be parsed.
                llHot.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 结果页返回到搜索历史
        if (srvResult.getVisibility() == View.VISIBLE) {
            srvResult.setVisibility(View.GONE);
            llSearchHome.setVisibility(View.VISIBLE);
            // Clearing keyword makes any reply still in flight fail the check in loadResult and be
            // dropped.
            keyword = null;
            return;
        }
        super.onBackPressed();
    }

    /**
     * 历史和热门搜索词
     */
    static class WordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        WordAdapter() {
            super(R.layout.item_search_word);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, String word) {
            holder.setText(R.id.tv_word, word);
        }
    }

    /**
     * 搜索结果：标题、类型、时间和第一张图
     */
    static class ResultAdapter extends BaseQuickAdapter<Content, BaseViewHolder> {

        ResultAdapter() {
            super(R.layout.item_search_result);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, Content content) {
            holder.setText(R.id.tv_title, content.getTitle());
            holder.setText(R.id.tv_time, content.getPublishTime());
            content.setIconType(holder.getView(R.id.tv_type));
            ImageView image = holder.getView(R.id.iv_image);
            String imgUrl = content.getImgUrlBig();
            // Rows without a big image hide the image view, so a recycled row does not keep an
            // older picture.
            if (TextUtils.isEmpty(imgUrl)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                // Loaded through GlideUtils with rounded corners, radius argument 4.
                GlideUtils.loaderRoundImage(imgUrl, image, 4);
            }
        }
    }
}
