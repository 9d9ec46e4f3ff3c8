/*
 * Shows the member's own comments as a paged list. Each row has the comment text, the title of
 * what was commented on, and the post time with a review flag. Refresh resets page and load-more
 * advances it before loadData() runs. The parsed page goes to SmartRefreshHelp.showListData
 * together with the adapter and its backing list mList. A failed load-more rolls pageNo back by
 * one.
 */
package com.tj.tjuser;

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
import com.tj.tjuser.bean.UserCommentBean;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论：分页列表，评论内容、所评内容、时间和审核状态
 */
public class UserCommentActivity extends JBaseActivity {

    private SmartRefreshView mRefreshView;
    private BaseQuickAdapter<UserCommentBean, BaseViewHolder> adapter;
    private final List<UserCommentBean> mList = new ArrayList<>();
    private final Page page = new Page();

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_list;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("我的评论");
        wrapToolbar.setLeftImgClickListenter(this::finish);
        mRefreshView = findViewById(R.id.srv_refresh);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<UserCommentBean, BaseViewHolder>(R.layout.tjuser_item_comment, mList) {
            @Override
            protected void convert(BaseViewHolder holder, UserCommentBean item) {
                holder.setText(R.id.tv_content, item.getContent());
                holder.setText(R.id.tv_title, "评论：" + item.getTitle());
                // A checkStatus of 1 shows the time alone. Any other value appends "  审核中"; for
                // example, status 0 gives "<time>  审核中".
                holder.setText(R.id.tv_time, item.getCreateTime() + (item.getCheckStatus() == 1 ? "" : "  审核中"));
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

    private void loadData() {
        // The request carries only the page; no Context or member id is passed from here.
        UserApi.listMyComment(page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                SmartRefreshHelp.showListData(mRefreshView, page, adapter, UserJsonParser.getListMyComment(result), mList);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a load-more can leave pageNo past the first page, so only that case is
                // undone. The next load-more then asks for the same page again.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
                mRefreshView.finishRefreshAndLoadMore();
                mRefreshView.showNetError();
            }
        });
    }
}
