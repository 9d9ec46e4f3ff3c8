/*
 * Shows the paged activity list and opens the detail screen for a tapped row. initEventAndData
 * wires the toolbar, the list and the refresh callbacks, then shows the loading state and requests
 * the first page. Pull-to-refresh resets the shared Page to the first page, and load-more moves it
 * to the next page, before both run the same load(). load() reads that Page when it sends the
 * request and again when the answer arrives, so the page number decides whether the results
 * replace the adapter's rows or are added after them.
 */
package com.tj.tjhuodong;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.CallBack;
import com.tj.tjhuodong.adapter.HuodongListAdapter;
import com.tj.tjhuodong.bean.HuodongBean;
import com.tj.tjhuodong.http.HuodongApi;
import com.tj.tjhuodong.http.HuodongJsonParser;

import java.util.List;

/**
 * 活动列表，点击进入活动详情
 */
public class HuodongListActivity extends JBaseActivity {

    private SmartRefreshView refreshView;
    private HuodongListAdapter adapter;
    /**
     * Shared by both refresh callbacks and load(); its current number is what the request sends
     * and what onSuccess tests with isFirstPage.
     */
    private final Page page = new Page();

    @Override
    protected int getLayout() {
        return R.layout.tjhuodong_activity_list;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("活动");
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        refreshView = findViewById(R.id.srv_refresh);
        adapter = new HuodongListAdapter();
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        // Reads the id from the adapter's data at the clicked position, so the detail screen gets
        // the id of the row as it is currently listed.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(new Intent(mContext, HuodongDetailActivity.class)
                .putExtra(HuodongDetailActivity.EXTRA_ID, adapter.getData().get(position).getId())));
        refreshView.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page.setFirstPage();
                load();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page.nextPage();
                load();
            }
        });
        // The first load is started directly because no refresh gesture has happened yet; the page
        // still holds its initial value.
        refreshView.showLoading();
        load();
    }

    private void load() {
        HuodongApi.getHuodongData(page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<HuodongBean> list = HuodongJsonParser.getHuodongList(result);
                // A null list means parsing failed, while an empty list is a valid answer with no
                // rows; the two lead to different views.
                if (list == null) {
                    refreshView.showDataFailed();
                } else if (page.isFirstPage()) {
                    adapter.setList(list);
                    if (list.isEmpty()) {
                        refreshView.showNoData();
                    } else {
                        refreshView.hideLoading();
                    }
                } else if (list.isEmpty()) {
                    // An empty later page marks the end, so the footer stops offering further
                    // loads.
                    refreshView.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (!page.isFirstPage()) {
                    // Undoes the nextPage() step from onLoadMore, so the next load-more asks for
                    // the same page again; a failed page 3 leaves the number at 2.
                    page.setPageNo(page.getPageNo() - 1);
                }
                refreshView.showDataFailed();
            }

            @Override
            public void onFinished() {
                // Stops both the refresh header and the load-more footer, so whichever gesture
                // started this load is ended.
                refreshView.finishRefreshAndLoadMore();
            }
        });
    }
}
