/*
 * Wraps a SmartRefreshLayout holding a RecyclerView, plus an EmptyLayout status overlay, into one
 * FrameLayout with a single view-level API. Pull-to-refresh and load-more events are forwarded to
 * one RefreshListener set by the host, and the overlay's retry is forwarded to an OnReTryListener.
 * Both listeners are read when each event fires, so they can be set at any time after
 * construction. The host ends each refresh or load-more itself through the finish methods and
 * drives the overlay through the show and hide methods.
 */
package com.tj.tjbase.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tj.tjbase.R;

public class SmartRefreshView extends FrameLayout implements EmptyLayout.OnRetryListener{
    Context mContext;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * A single listener receives both refresh and load-more; while it is null, both gestures are
     * ignored here.
     */
    RefreshListener mOnRefreshListener;
    EmptyLayout mEmptyLayout;
    OnReTryListener mOnReTryListener;

    public SmartRefreshView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public SmartRefreshView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public SmartRefreshView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    /**
     * Every constructor calls this, so the children exist before any public method runs. The
     * refresh layout is inflated first and the empty layout second; in a FrameLayout, later
     * children draw on top, so the status overlay sits above the list.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.tjcore_smart_refresh_pull_recycler_layout, this, true);
        mSmartRefreshLayout = findViewById(R.id.custom_smart_refresh_layout);
        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRecyclerView = findViewById(R.id.custom_smart_recycler_view);
        // The listener field is checked on each event rather than captured here, so
        // setOnRefreshListener can be called after construction.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (null != mOnRefreshListener) {
                    mOnRefreshListener.onRefresh(refreshLayout);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (null != mOnRefreshListener) {
                    mOnRefreshListener.onLoadMore(refreshLayout);
                }
            }
        });

        LayoutInflater.from(getContext()).inflate(R.layout.tjcore_smart_refresh_empty_layout, this, true);
        mEmptyLayout = findViewById(R.id.empty_layout);
        // Makes this view the retry target; onRetry then forwards the event to the host's
        // listener.
        mEmptyLayout.setRetryListener(this);
        // The overlay starts with its status hidden until one of the show methods is called.
        mEmptyLayout.hideStatus();
    }

    /**
     * Passing null detaches the current layout manager, which RecyclerView allows.
     */
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        if (null != mRecyclerView) {
            mRecyclerView.setLayoutManager(layout);
        }
    }

    public SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        if (null != mRecyclerView) {
            mRecyclerView.setAdapter(adapter);
        }
    }

    public void setLoadMoreEnabled(boolean loadMore) {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setEnableLoadMore(loadMore);
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.setEnableRefresh(enabled);
        }
    }

    /**
     * Ends both indicators in one call, for hosts that don't track which gesture started the load.
     */
    public void finishRefreshAndLoadMore() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    public void finishRefresh() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    public void finishLoadMore() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishLoadMore();
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (null != mSmartRefreshLayout) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }



    /**
     * Called back by EmptyLayout on retry; nothing happens until setOnReTryListener has been
     * called.
     */
    @Override
    public void onRetry() {
        if (null != mOnReTryListener) {
            mOnReTryListener.onRetry();
        }
    }

    public void showLoading() {
        if (null != mEmptyLayout) {
            mEmptyLayout.setEmptyStatus(1);
        }
    }

    /**
     * Has the same effect as hideStatusView.
     */
    public void hideLoading() {
        if (null != mEmptyLayout) {
            mEmptyLayout.hideAllView();
        }
    }

    public void showNoData() {
        if (null != mEmptyLayout) {
            mEmptyLayout.setEmptyStatus(3);
        }
    }

    /**
     * Registers this view as the retry target again together with the error status; repeated calls
     * just set the same listener again.
     */
    public void showNetError() {
        if (null != mEmptyLayout) {
            mEmptyLayout.setEmptyStatus(2);
            mEmptyLayout.setRetryListener(this);
        }
    }

    public void showDataFailed() {
        if (null != mEmptyLayout) {
            mEmptyLayout.setEmptyStatus(6);
            mEmptyLayout.setRetryListener(this);
        }
    }

    public void hideStatusView() {
        if (null != mEmptyLayout) {
            mEmptyLayout.hideAllView();
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnRefreshListener(RefreshListener l) {
        mOnRefreshListener = l;
    }

    /**
     * Needs an adapter to be set first. The target is itemCount - 1, so with 10 items it scrolls
     * to position 9.
     */
    public void scrollToEnd() {
        mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
    }

    public void setOnReTryListener(OnReTryListener l) {
        mOnReTryListener = l;
    }

    /**
     * Host callbacks. The RefreshLayout passed in can be finished directly, or through this view's
     * finish methods.
     */
    public interface RefreshListener {
        void onRefresh(RefreshLayout refreshLayout);
        void onLoadMore(RefreshLayout refreshLayout);
    }

    public interface OnReTryListener {
        void onRetry();
    }
}
