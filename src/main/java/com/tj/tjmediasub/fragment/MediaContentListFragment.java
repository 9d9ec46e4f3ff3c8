/*
 * Shows one content category's articles as a paged list and opens an article on tap.
 * initEventAndData wires the adapter, clicks and refresh listeners, shows the loading view and
 * starts the first load. Both listeners move the shared Page counter before calling load, which
 * reads the category id from the arguments set by newInstance.
 */
package com.tj.tjmediasub.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjmediasub.R;
import com.tj.tjmediasub.bean.MediaContentBean;
import com.tj.tjmediasub.http.MediaSubApi;
import com.tj.tjmediasub.http.MediaSubJsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 媒体号详情中一个内容分类的稿件，点击打开稿件
 */
public class MediaContentListFragment extends JBaseFragment {

    private static final String ARG_CATEGORY_ID = "categoryId";

    private SmartRefreshView refreshView;
    private final Page page = new Page();
    private final BaseQuickAdapter<MediaContentBean, BaseViewHolder> adapter =
            new BaseQuickAdapter<MediaContentBean, BaseViewHolder>(R.layout.tjmedia_item_content, new ArrayList<>()) {
                @Override
                protected void convert(BaseViewHolder helper, MediaContentBean item) {
                    helper.setText(R.id.tv_title, item.getTitle());
                    helper.setText(R.id.tv_time, item.getPublishTime());
                    GlideUtils.loaderRoundImage(item.getImgUrl(), (ImageView) helper.getView(R.id.iv_picture), 4);
                }
            };

    /**
     * The only shown way to set ARG_CATEGORY_ID, which load reads on every request; a fragment
     * made with the bare constructor has no arguments to read.
     */
    public static MediaContentListFragment newInstance(int categoryId) {
        MediaContentListFragment fragment = new MediaContentListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjmedia_fragment_sub_newslist;
    }

    @Override
    protected void initEventAndData() {
        refreshView = findViewById(R.id.srv_refresh);
        refreshView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            MediaContentBean item = adapter.getData().get(position);
            TJAppProviderImplWrap.getInstance().handleOpenContent(mContext, new BaseContent(item.getId(), item.getContentId(), item.getContentType(), 0));
        });
        refreshView.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at the first page so that onSuccess replaces the list
                // instead of appending to it.
                page.setFirstPage();
                load();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the counter before loading; if that page fails, onLoadFailed steps it
                // back.
                page.nextPage();
                load();
            }
        });
        refreshView.showLoading();
        load();
    }

    private void load() {
        MediaSubApi.listSelfContentByCategoryId(getArguments().getInt(ARG_CATEGORY_ID), page, new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<MediaContentBean> list = MediaSubJsonParser.getContentList(result);
                // null means the reply could not be parsed; a null or empty reply string yields an
                // empty list instead and reaches the branches below.
                if (list == null) {
                    onLoadFailed();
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
                onLoadFailed();
            }

            @Override
            public void onFinished() {
                // Runs after either outcome, so the refresh and load-more indicators both stop,
                // whichever one started this load.
                refreshView.finishRefreshAndLoadMore();
            }
        });
    }

    /**
     * Shared by parse failure and network error. On the first page the failure view is shown; on
     * later pages the loaded rows stay and pageNo drops by one, e.g. a failed page 3 leaves 2, so
     * the next load-more moves forward from 2 again.
     */
    private void onLoadFailed() {
        if (page.isFirstPage()) {
            refreshView.showDataFailed();
        } else {
            page.setPageNo(page.getPageNo() - 1);
        }
    }
}
