/*
 * Shows the member's saved items as a paged list of title and save time, and opens the saved
 * content when a row is tapped. Pull-to-refresh resets page to the first page and load-more
 * advances it before loadData() runs, so page describes the request in flight. The response, the
 * adapter and the shared list mList all go to SmartRefreshHelp.showListData, which merges and
 * shows them. A failed load-more steps page back so that the same page is requested next time.
 */
package com.tj.tjuser;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjuser.bean.UserCollectBean;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏：分页列表，点击打开收藏的内容
 */
public class UserCollectListActivity extends JBaseActivity {

    private SmartRefreshView mRefreshView;
    private BaseQuickAdapter<UserCollectBean, BaseViewHolder> adapter;
    /**
     * Backing list handed both to the adapter constructor and to showListData on each response.
     */
    private final List<UserCollectBean> mList = new ArrayList<>();
    private final Page page = new Page();

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_list;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("我的收藏");
        wrapToolbar.setLeftImgClickListenter(this::finish);
        mRefreshView = findViewById(R.id.srv_refresh);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<UserCollectBean, BaseViewHolder>(R.layout.tjuser_item_title_time, mList) {
            @Override
            protected void convert(BaseViewHolder holder, UserCollectBean item) {
                holder.setText(R.id.tv_title, item.getTitle());
                holder.setText(R.id.tv_time, item.getCollectTime());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            UserCollectBean item = adapter.getItem(position);
            // The four fields of the saved item are copied into a BaseContent, and the app-level
            // provider decides which screen opens it.
            TJAppProviderImplWrap.getInstance().handleOpenContent(this,
                    new BaseContent(item.getId(), item.getContentId(), item.getContentType(), item.getFromFlag()));
        });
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
        // The loading state is shown before the first request, which uses the page as newly
        // constructed.
        mRefreshView.showLoading();
        loadData();
    }

    private void loadData() {
        UserApi.listMemberCollect(this, page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                SmartRefreshHelp.showListData(mRefreshView, page, adapter, UserJsonParser.listMemberCollect(result), mList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Example: load-more moved the page from 2 to 3 and the request failed, so pageNo
                // goes back to 2; on the first page there is nothing to undo. The view then stops
                // both the refresh and load-more animations and shows the network error state.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
                mRefreshView.finishRefreshAndLoadMore();
                mRefreshView.showNetError();
            }
        });
    }
}
