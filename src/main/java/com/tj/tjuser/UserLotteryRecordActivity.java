/*
 * Shows the member's lottery records as a paged list with pull-to-refresh and load-more.
 * initEventAndData builds the views and listeners, shows the loading state and requests the first
 * page. Refresh resets the shared Page to the first page and load-more advances it; both then call
 * loadData. loadData requests that page through UserApi, parses the reply and hands the beans to
 * SmartRefreshHelp together with mList, which the adapter displays. When a request fails or is
 * cancelled, restorePage steps the page number back so the next load-more asks for the same page
 * again.
 */
package com.tj.tjuser;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjuser.adapter.UserLotteryListAdapter;
import com.tj.tjuser.bean.UserLotteryRecordBean;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;
import com.tj.tjuser.listeners.MyOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class UserLotteryRecordActivity extends JBaseActivity implements MyOnItemClickListener {
    private UserLotteryListAdapter madapter;
    private SmartRefreshView mRefreshLayout;
    /**
     * The same list instance is given to the adapter in initview and to SmartRefreshHelp in
     * loadData, so the rows shown are whatever that helper places in it.
     */
    private List<UserLotteryRecordBean> mList = new ArrayList<>();
    /**
     * Holds the current page number. onRefresh and onLoadMore change it before loadData reads it,
     * and restorePage undoes a load-more step that failed.
     */
    private Page page = new Page();
    private WrapToolbar wrapToolbar;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_my_lottery_record;
    }

    @Override
    protected void initEventAndData() {
        initview();
        initEvent();
        // The loading state is hidden again in the error and cancel callbacks of loadData.
        mRefreshLayout.showLoading();
        loadData();
    }

    private void initview() {
        wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("抽奖记录");
        mRefreshLayout = (SmartRefreshView) findViewById(R.id.srv_refresh);
        mRefreshLayout.setLayoutManager(new LinearLayoutManager(mContext));
        madapter = new UserLotteryListAdapter(mContext, mList);
        mRefreshLayout.setAdapter(madapter);
    }

    private void initEvent() {
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        madapter.setListener(this);
        mRefreshLayout.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to the first page makes a refresh reload the list from the start
                // instead of appending.
                page.setFirstPage();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, so a failed request has to roll
                // it back in restorePage.
                page.nextPage();
                loadData();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // 点击不可跳转
    }

    private void loadData() {
        UserApi.listAwardLogsByMemberId(page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<UserLotteryRecordBean> jBaseBean = UserJsonParser.listAwardLogsByMemberId(result);
                SmartRefreshHelp.showListData(mRefreshLayout, page, madapter, jBaseBean, mList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                restorePage();
                mRefreshLayout.hideLoading();
                mRefreshLayout.finishRefreshAndLoadMore();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                restorePage();
                mRefreshLayout.hideLoading();
                mRefreshLayout.finishRefreshAndLoadMore();
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the refresh and
                // load-more indicators stop in every case.
                mRefreshLayout.finishRefreshAndLoadMore();
            }
        });
    }

    private void restorePage() {
        // A failure on the first page has nothing to roll back. For example, if loading page 3
        // fails, pageNo goes back to 2 and the next load-more requests page 3 again.
        if (!page.isFirstPage()) {
            page.setPageNo(page.getPageNo() - 1);
        }
    }

    @Override
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColorInt(getResources().getColor(R.color.white))
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }
}
