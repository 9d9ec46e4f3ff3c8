/*
 * Shows a column's content as a two-column feed with pull-to-refresh and paging. initEventAndData
 * reads the column id, wires the adapter and the refresh and load-more listeners, then starts the
 * first load. loadData fetches the page tracked in the shared Page, parses it with VideoParse, and
 * either replaces or extends the list. A tap opens DouYinVideoVerticalDetail with the column, the
 * page size and the tapped position, so that screen can reload the matching page.
 */
package com.tj.tjvideo.douyin;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.rainbow.bean.RainbowBean;
import com.tj.tjvideo.R;
import com.tj.tjvideo.http.VideoApi;
import com.tj.tjvideo.http.VideoParse;

import java.util.List;

import org.xutils.common.Callback;

public class DouYinListFragment extends JBaseFragment {

    private SmartRefreshView mSrvRefresh;
    /**
     * The column id comes from the arguments and stays 0 when they are absent.
     */
    private int column;
    private DouYinListAdapter douYinListAdapter;
    /**
     * Refresh, load-more and the request callbacks all share this page state. It is moved forward
     * before a request and stepped back if that request fails.
     */
    private Page page = new Page();

    /**
     * The "COLUMN" key must match the key read in initEventAndData.
     */
    public static Fragment newInstance(int column) {
        Bundle bundle = new Bundle();
        bundle.putInt("COLUMN", column);
        DouYinListFragment douYinListFragment = new DouYinListFragment();
        douYinListFragment.setArguments(bundle);
        return douYinListFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjvideo_fragment_douyin_list;
    }

    @Override
    protected void initEventAndData() {
        mSrvRefresh = findViewById(R.id.srv_refresh);
        Bundle arguments = getArguments();
        if (arguments != null) {
            column = arguments.getInt("COLUMN", 0);
        }

        douYinListAdapter = new DouYinListAdapter(null);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        mSrvRefresh.setLayoutManager(staggeredGridLayoutManager);
        mSrvRefresh.setAdapter(douYinListAdapter);

        mSrvRefresh.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.e("KL", "进入onRefresh======================================");
                // Going back to the first page makes onSuccess replace the list instead of
                // appending to it.
                page.setFirstPage();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number moves forward before the request is sent, and onError undoes
                // this so the next load-more asks for the same page again.
                page.nextPage();
                loadData();
            }
        });

        douYinListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The adapter's data list covers every page loaded so far, so the position is an
                // absolute index into the whole feed.
                List<RainbowBean> rainbowBeans = (List<RainbowBean>) baseQuickAdapter.getData();
                if (null == rainbowBeans || rainbowBeans.size() <= 0) {
                    return;
                }
                RainbowBean rainbowBean = rainbowBeans.get(position);
                if (rainbowBean == null) {
                    return;
                }

                // The detail screen divides this absolute position by the page size to find the
                // page. With a page size of 10 and position 23, it reloads page 2 and jumps to
                // item 3 within it.
                DouYinVideoVerticalDetail.launchActivity(mContext, column, page.getPageSize(), position);
            }
        });
        // The loading state is shown before the first request, and onFinished ends it through
        // SmartRefreshHelp.
        mSrvRefresh.showLoading();
        loadData();
    }


    private void loadData() {
        // A column id of 0 or below sends no request at all.
        if (column > 0) {
            VideoApi.getColumnHomePageData(column, page, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    List<RainbowBean> rainbowBeans = VideoParse.getColumnRainbowData(result);
                    // A null or empty result leaves the current list unchanged, including on
                    // refresh.
                    if (null != rainbowBeans && rainbowBeans.size() > 0) {
                        if (page.isFirstPage()) {
                            douYinListAdapter.setList(rainbowBeans);
                        } else {
                            douYinListAdapter.addData(rainbowBeans);
                        }
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Only pages after the first are rolled back, so the page number never drops
                    // below the first page.
                    if (!page.isFirstPage()) {
                        page.setPageNo(page.getPageNo() - 1);
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // This runs after both success and error, and ends the refresh or load state
                    // through SmartRefreshHelp using the adapter's current data.
                    SmartRefreshHelp.finishRefresh(mSrvRefresh, douYinListAdapter.getData());
                }
            });
        }
    }
}
