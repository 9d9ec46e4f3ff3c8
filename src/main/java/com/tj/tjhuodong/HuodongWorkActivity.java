/*
 * Lists the works the user has submitted to activities, page by page, with the same refresh and
 * load-more flow as the activity list. initEventAndData builds the list and hooks up the refresh
 * callbacks, and each callback moves the shared Page before it calls load(). load() requests that
 * page and lets the page number decide whether a result replaces the adapter's rows or extends
 * them. Rows here have no click handler.
 */
package com.tj.tjhuodong;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.CallBack;
import com.tj.tjhuodong.adapter.HuodongWorkAdapter;
import com.tj.tjhuodong.bean.ApplyForm;
import com.tj.tjhuodong.http.HuodongApi;
import com.tj.tjhuodong.http.HuodongJsonParser;

import java.util.List;

/**
 * 我在活动中提交的作品
 */
public class HuodongWorkActivity extends JBaseActivity {

    private SmartRefreshView refreshView;
    private HuodongWorkAdapter adapter;
    /**
     * Moved by onRefresh and onLoadMore and read again in onSuccess and onError, so it must hold
     * the page of the request that is in flight.
     */
    private final Page page = new Page();

    @Override
    protected int getLayout() {
        return R.layout.tjhuodong_activity_list;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("我的活动作品");
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        refreshView = findViewById(R.id.srv_refresh);
        adapter = new HuodongWorkAdapter();
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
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
        refreshView.showLoading();
        load();
    }

    private void load() {
        // The first argument is passed as 0, and the page carries all of the paging state.
        HuodongApi.getListApplyFormByMemberId(0, page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<ApplyForm> list = HuodongJsonParser.getApplyFormList(result);
                // Null comes from a parse failure, and an empty list from a blank or empty answer,
                // as returned by HuodongJsonParser.getApplyFormList.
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
                    refreshView.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(list);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a failed first page shows the failure view. A failed later page keeps the
                // rows already shown and only steps the page back, so a failure on page 4 leaves
                // the number at 3 for the next load-more.
                if (page.isFirstPage()) {
                    refreshView.showDataFailed();
                } else {
                    page.setPageNo(page.getPageNo() - 1);
                }
            }

            @Override
            public void onFinished() {
                // Ends whichever of refresh or load-more started this request.
                refreshView.finishRefreshAndLoadMore();
            }
        });
    }
}
