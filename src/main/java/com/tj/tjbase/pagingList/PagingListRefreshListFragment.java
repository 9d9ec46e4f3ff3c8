/*
 * Drives one paged list screen. initEventAndData wires pull-to-refresh to reloadData and load-more
 * to loadPage. loadPage sends a GET with the subclass parameters plus the page fields, and the
 * reply goes to onPageLoaded or onPageFailed, which update the subclass list, the refresh control
 * and the overlay from showState. The Page object and the in-flight request are shared across
 * these steps; pageNo advances only after a successful page. The list from getViewListData is
 * changed in place here, so it must be the same mutable list its adapter displays.
 */
package com.tj.tjbase.pagingList;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tj.tjbase.R;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.utils.ToastUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.List;
import java.util.Map;

/**
 * 分页下拉刷新列表页：按页（pageNo 从 0 起，pageSize 条）请求子类给的地址和参数，子类把回答解析成
 * 一页的行（getCommonResultBody），行放进子类的列表（getViewListData），由子类的 adapter 显示。
 * 下拉从第一页重新加载，上拉到底加载下一页，直到 (pageNo + 1) * pageSize 达到服务器报的总条数。
 * 第一页加载中、没有数据、网络失败和服务器拒绝时盖上各自的提示页，点提示页重试。
 */
public abstract class PagingListRefreshListFragment extends JBaseFragment implements PagingListViewInterface {

    /** 子类在 getAdapter 中建一次并保存在这里 */
    protected RecyclerView.Adapter adapter;

    private ViewGroup containerView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View stateView;

    /**
     * Page number and size sent with every request; reset by reloadData and advanced by
     * onPageLoaded.
     */
    private final Page page = new Page();
    /**
     * Handle of the last request sent, kept so reloadData and onDestroyView can cancel it.
     */
    private Callback.Cancelable request;

    /**
     * 布局：含 paginglist_container、smart_refresh_layout、recyclerview（tjbase_fragment_paginglist_common_list）
     */
    protected abstract int getContentViewId();

    /**
     * 视图就绪后调用，子类在这里开始加载（reloadData）
     */
    protected abstract void initView();

    /** 请求地址 */
    public abstract String getRequestServerUrl();

    /** 请求参数，分页参数另加 */
    public abstract Map<String, String> getRequestBodyMap();

    /** 列表显示的行 */
    public abstract List getViewListData();

    /** 把一次回答解析成一页 */
    public abstract CommonResultBody<CommomResultList> getCommonResultBody(String json);

    /** 列表的 adapter */
    public abstract RecyclerView.Adapter getAdapter(PagingListViewInterface pagingListViewInterface);

    /**
     * 自己的下拉刷新头，null 时用默认的
     */
    public PagingRefreshHeader getPagingRefreshHeader() {
        return null;
    }

    /**
     * 一页加载完（成功，行已显示）之后调用
     */
    public void notifyLoadListEnd() {
    }

    @Override
    public int getItemViewType(int position) {
        // One row type by default; override when the adapter needs several.
        return 0;
    }

    @Override
    protected int getLayout() {
        return getContentViewId();
    }

    @Override
    protected void initEventAndData() {
        containerView = findViewById(R.id.paginglist_container);
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        recyclerView = findViewById(R.id.recyclerview);
        // A header from the subclass replaces the default ClassicsHeader, along with any height
        // and rate values it carries.
        PagingRefreshHeader header = getPagingRefreshHeader();
        if (header != null) {
            header.applyTo(refreshLayout);
        } else {
            refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        }
        refreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        refreshLayout.setOnRefreshListener(layout -> reloadData());
        refreshLayout.setOnLoadMoreListener(layout -> loadPage());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The fragment passes itself as the PagingListViewInterface, so the adapter can hand row
        // count, creation and binding back to the subclass.
        recyclerView.setAdapter(getAdapter(this));
        // initView runs last, after the listeners and adapter are attached, so a reloadData
        // started there finds every view ready.
        initView();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 正在加载或刚加载完的页码，从 0 起
     */
    public int getPageNo() {
        return page.getPageNo();
    }

    /**
     * 从第一页重新加载
     */
    public void reloadData() {
        // Cancelling the previous request keeps a late reply for an older page from being merged
        // after the reset; xUtils then calls onCancelled, which does nothing.
        if (request != null) {
            request.cancel();
        }
        page.setFirstPage();
        // The loading overlay appears only when no rows are shown, so a pull-to-refresh keeps
        // existing rows visible until the new first page arrives.
        if (getViewListData().isEmpty()) {
            showState(R.layout.tjbase_paginglist_layout_loading_view);
        }
        loadPage();
    }

    private void loadPage() {
        RequestParams params = new RequestParams(getRequestServerUrl());
        Map<String, String> body = getRequestBodyMap();
        if (body != null) {
            for (Map.Entry<String, String> entry : body.entrySet()) {
                params.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
        params.addQueryStringParameter("pageNo", page.getPageNo());
        params.addQueryStringParameter("pageSize", page.getPageSize());
        request = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Replies that arrive after the view is destroyed are dropped, since the handlers
                // touch views that no longer exist.
                if (getView() != null) {
                    onPageLoaded(result);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (getView() != null) {
                    onPageFailed(R.layout.tjbase_paginglist_layout_load_error_view, "网络异常，请稍后重试");
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void onPageLoaded(String json) {
        CommonResultBody<CommomResultList> body;
        try {
            body = getCommonResultBody(json);
        } catch (RuntimeException e) {
            // 解析不了的回答（如拒绝时没有 data）按服务器出错处理
            e.printStackTrace();
            body = null;
        }
        // A null body or any suc other than the exact string "1" counts as a refusal. The server
        // message is shown when present, otherwise the default text.
        if (body == null || !"1".equals(body.getSuc())) {
            onPageFailed(R.layout.tjbase_paginglist_layout_load_server_error_view,
                    body != null && !TextUtils.isEmpty(body.getMessage()) ? body.getMessage() : "服务器异常，请稍后重试");
            return;
        }
        CommomResultList result = body.getData();
        List rows = result != null ? result.getList() : null;
        int total = 0;
        try {
            // A null data object makes result.getTotal() throw here, and the catch turns that into
            // a total of 0.
            total = Integer.parseInt(result.getTotal());
        } catch (Exception e) {
            // 没有总数时按 0 条
        }
        // Old rows are cleared only when the first page arrives, so a refresh swaps the whole list
        // in one step while later pages append.
        if (page.isFirstPage()) {
            getViewListData().clear();
        }
        if (rows != null) {
            getViewListData().addAll(rows);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
        // Both are finished whether refresh or load-more started this request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Uses the page number before nextPage. With pageSize 20 and total 45, page 0 gives 20 <
        // 45 and page 1 gives 40 < 45, so more remain; page 2 gives 60 >= 45 and stops. A total of
        // 0 or an empty page also stops loading.
        boolean noMore = (page.getPageNo() + 1) * page.getPageSize() >= total || rows == null || rows.isEmpty();
        refreshLayout.setNoMoreData(noMore);
        page.nextPage();
        // Checked after the merge, so the empty overlay reflects the whole list rather than just
        // this page.
        if (getViewListData().isEmpty()) {
            showState(R.layout.tjbase_paginglist_layout_load_empty_view);
        } else {
            showState(0);
        }
        notifyLoadListEnd();
    }

    private void onPageFailed(int stateLayout, String message) {
        // Passing false marks the refresh or load-more as failed. The page is not advanced, so the
        // next load-more asks for the same page again.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // When rows are already shown, a toast reports the failure instead of covering them with
        // the error overlay.
        if (getViewListData().isEmpty()) {
            showState(stateLayout);
        } else {
            ToastUtils.showToast(message);
        }
    }

    /**
     * 盖上一张提示页（0 为去掉）；除加载页外，点它重新加载
     */
    private void showState(int layoutId) {
        // At most one overlay exists at a time; the old one is removed before a new one is added,
        // or alone when 0 is passed.
        if (stateView != null) {
            containerView.removeView(stateView);
            stateView = null;
        }
        if (layoutId == 0) {
            return;
        }
        // Inflated with the container as parent for its layout params but not attached, then added
        // as the container's last child.
        stateView = LayoutInflater.from(mContext).inflate(layoutId, containerView, false);
        // The loading overlay gets no click listener, so taps during loading do not start another
        // reload.
        if (layoutId != R.layout.tjbase_paginglist_layout_loading_view) {
            stateView.setOnClickListener(v -> reloadData());
        }
        containerView.addView(stateView);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a pending reply from reaching views that are being torn down.
        if (request != null) {
            request.cancel();
        }
        super.onDestroyView();
    }
}
