/*
 * Shows a paged, pull-to-refresh list of votes and opens the detail screen for a tapped one.
 * initEventAndData wires the toolbar, the adapter and the refresh listener, then makes the first
 * request. Every request goes through load, which reads the shared page object, so a refresh must
 * reset the page and a load-more must advance it before calling load. The success and error
 * handlers then check whether the page is the first and either replace the list, append to it, or
 * show an empty or failed state.
 */
package com.tj.tjvote;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.http.CallBack;
import com.tj.tjvote.adapter.VoteListAdapter;
import com.tj.tjvote.bean.Vote;
import com.tj.tjvote.http.VoteApi;
import com.tj.tjvote.http.VoteJsonParser;

import java.util.List;

/**
 * 投票列表，点击进入投票详情
 */
public class VoteListActivity extends JBaseActivity {

    private SmartRefreshView refreshView;
    private VoteListAdapter adapter;
    /**
     * Shared by the refresh listener, load and its callbacks; its state when the response arrives
     * decides how the result is applied.
     */
    private final Page page = new Page();

    @Override
    protected int getLayout() {
        return R.layout.tjvote_activity_vote_list;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("投票");
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        refreshView = findViewById(R.id.srv_refresh);
        adapter = new VoteListAdapter();
        refreshView.setLayoutManager(new LinearLayoutManager(this));
        refreshView.setAdapter(adapter);
        // The tapped row's vote id and draw raffle id go to the detail screen as extras; position
        // indexes the adapter's current data list.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(mContext, VoteDetailActivity.class);
            intent.putExtra(VoteDetailActivity.EXTRA_ID, adapter.getData().get(position).getId());
            intent.putExtra(VoteDetailActivity.RAFFLE_ID, adapter.getData().get(position).getDrawRaffleId());
            startActivity(intent);
        });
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
        VoteApi.listBallot(page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<Vote> votes = VoteJsonParser.listBallot(result);
                // A null list means the response could not be parsed, because the parser returns
                // an empty list, not null, for an empty response.
                if (votes == null) {
                    refreshView.showDataFailed();
                } else if (page.isFirstPage()) {
                    adapter.setList(votes);
                    if (votes.isEmpty()) {
                        refreshView.showNoData();
                    } else {
                        refreshView.hideLoading();
                    }
                } else if (votes.isEmpty()) {
                    // An empty later page ends paging, so the footer stops asking for more.
                    refreshView.finishLoadMoreWithNoMoreData();
                } else {
                    adapter.addData(votes);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (page.isFirstPage()) {
                    refreshView.showDataFailed();
                } else {
                    // Steps the page number back after a failed load-more so the counter points at
                    // the last page that loaded; for example, a failed page 3 is set back to 2.
                    page.setPageNo(page.getPageNo() - 1);
                }
            }

            @Override
            public void onFinished() {
                // Ends both the refresh and the load-more animation in one place rather than in
                // each branch above.
                refreshView.finishRefreshAndLoadMore();
            }
        });
    }
}
