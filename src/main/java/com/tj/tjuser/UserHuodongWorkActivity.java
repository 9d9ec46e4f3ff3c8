/*
 * Lists the works the member entered into activities, in pages, with two tabs that choose the
 * order. sortType and page are shared by the tab handler sort(), the refresh listener and
 * loadData(), which sends both with every request. Switching tabs updates which tab is selected,
 * goes back to the first page and reloads. Each parsed page is merged into mList through
 * SmartRefreshHelp.showListData.
 */
package com.tj.tjuser;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.http.CallBack;
import com.tj.tjuser.bean.huodong.ApplyFormListItem;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品：报名活动时提交的作品，按最新（sortType 0）或票数（sortType 1）排序，分页
 */
public class UserHuodongWorkActivity extends JBaseActivity {

    private SmartRefreshView mRefreshView;
    private TextView tvNewest, tvHottest;
    private BaseQuickAdapter<ApplyFormListItem, BaseViewHolder> adapter;
    private final List<ApplyFormListItem> mList = new ArrayList<>();
    private final Page page = new Page();
    /**
     * Starts at 0 to match tvNewest being selected at startup.
     */
    private int sortType = 0;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_huodong_work;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(this::finish);
        tvNewest = findViewById(R.id.tv_newest);
        tvHottest = findViewById(R.id.tv_hottest);
        tvNewest.setOnClickListener(v -> sort(0));
        tvHottest.setOnClickListener(v -> sort(1));
        tvNewest.setSelected(true);
        mRefreshView = findViewById(R.id.srv_refresh);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the comment row layout. tv_content holds the work name, tv_title holds the
        // activity name with its vote count (for example "A  12票" for 12 votes), and tv_time holds
        // the creation time with the review flag.
        adapter = new BaseQuickAdapter<ApplyFormListItem, BaseViewHolder>(R.layout.tjuser_item_comment, mList) {
            @Override
            protected void convert(BaseViewHolder holder, ApplyFormListItem item) {
                holder.setText(R.id.tv_content, item.getWorkName());
                holder.setText(R.id.tv_title, item.getActivityName() + "  " + item.getVoteCount() + "票");
                holder.setText(R.id.tv_time, item.getCreationTime() + (item.getCheckStatus() == 1 ? "" : "  审核中"));
            }
        };
        mRefreshView.setAdapter(adapter);
        mRefreshView.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page.setFirstPage();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page.nextPage();
                loadData();
            }
        });
        mRefreshView.showLoading();
        loadData();
    }

    private void sort(int type) {
        sortType = type;
        // For type 0 only tvNewest is selected, and for type 1 only tvHottest.
        tvNewest.setSelected(type == 0);
        tvHottest.setSelected(type == 1);
        // Without this reset, switching tabs after scrolling would request a later page in the new
        // order.
        page.setFirstPage();
        loadData();
    }

    private void loadData() {
        UserApi.getUserWorkByMemberId(sortType, page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                SmartRefreshHelp.showListData(mRefreshView, page, adapter, UserJsonParser.listApplyFormByMemberId(result), mList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mRefreshView.finishRefreshAndLoadMore();
                mRefreshView.showNetError();
            }
        });
    }
}
