/*
 * Loads one column's videos page by page with Api.getColumnHomePageData and feeds them to a
 * VideoListAdapter. A load starts on the first view setup, on pull to refresh, which resets to
 * page one, and on scrolling down to the bottom, which advances the page. The loading flag and
 * hasMore gate the scroll trigger, and a failed later page steps the page number back so the next
 * attempt asks for it again. Row taps come back through VideoListClickListener, which shares,
 * likes or opens the tapped content.
 */
package com.ralralia.zhoukou.ui.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Content;
import com.ralralia.zhoukou.styletype.TemplateStyle;
import com.ralralia.zhoukou.ui.base.BaseFragment;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.ui.video.adapter.VideoListAdapter;
import com.tj.basesharelibrary.DialogShare;
import com.tj.basesharelibrary.ShareUtilCallBack;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.http.BaseApi;
import com.tj.tjbase.http.BaseJsonParser;
import com.tj.tjbase.utils.ShareAddScore;
import com.tj.tjbase.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 一个栏目的视频列表（没有子栏目的栏目）：下拉刷新，滑到底加载下一页；行的样式取栏目的 templateStyle
 */
@ContentView(R.layout.common_base_recyclerview)
public class VideoListFragment extends BaseFragment {

    @ViewInject(R.id.base_recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipe_refresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;

    private VideoListAdapter adapter;
    private int columnId;
    /**
     * Shared by all three triggers; it holds the page number the next request sends.
     */
    private Page page = new Page();
    /**
     * True from the start of a request until onFinished, so the scroll trigger does not start a
     * second request meanwhile.
     */
    private boolean loading;
    /**
     * Starts true; each successful response recomputes it from the page size.
     */
    private boolean hasMore = true;
    /**
     * Each share replaces it with a new dialog.
     */
    private DialogShare dialogShare;

    public static VideoListFragment newInstance(int columnId) {
        VideoListFragment fragment = new VideoListFragment();
        // An empty bundle is set first so setColumnId can also store the id in the arguments.
        fragment.setArguments(new Bundle());
        fragment.setColumnId(columnId);
        return fragment;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
        if (getArguments() != null) {
            // Stored in the arguments as well, so the id is still there when the fragment is
            // recreated from them.
            getArguments().putInt("columnId", columnId);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The argument wins over the field; the field is the fallback if the key is missing.
            columnId = getArguments().getInt("columnId", columnId);
        }
        adapter = new VideoListAdapter(getActivity());
        adapter.setOnClistener(new VideoListClickListener());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Loads the next page only when scrolling down, the list can scroll no further
                // down, more pages are expected and no request is running.
                if (dy > 0 && !rv.canScrollVertically(1) && hasMore && !loading) {
                    // Advanced before the request; onError undoes it if this page fails.
                    page.nextPage();
                    getVideoList();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Back to page one, so the success handler resets the style and clears the list.
            page.setFirstPage();
            getVideoList();
        });
        getVideoList();
    }

    private void getVideoList() {
        loading = true;
        Api.getColumnHomePageData(columnId, page, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                List<Content> list = JsonParser.getColumnHomePageData(result);
                // On page one the adapter is reset before this page's items are added.
                if (page.isFirstPage()) {
                    // 样式在建行之前定下
                    TemplateStyle templateStyle = JsonParser.getTemplateStyle(result);
                    adapter.setTemplateStyle(templateStyle == null ? null : templateStyle.getStyle());
                    // Cleared here and not when the refresh starts, so the old rows stay visible
                    // until new data arrives.
                    adapter.clearList();
                }
                // A full page means more may follow: with a page size of 20, 20 items keep hasMore
                // true, while 19 items or a null list set it false.
                hasMore = list != null && list.size() >= page.getPageSize();
                if (list != null) {
                    // Hands the adapter a copy of the parsed list.
                    adapter.setVideoList(new ArrayList<>(list));
                }
                // Notified even when the list is null, so a cleared first page shows as empty.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed first page stays on page one; a failed later page goes back one, e.g.
                // page 3 fails and the number returns to 2, so the next scroll asks for 3 again.
                if (!page.isFirstPage()) {
                    page.setPageNo(page.getPageNo() - 1);
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success or error, reopening the scroll trigger and stopping the
                // refresh spinner.
                loading = false;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 行上的点击：分享、点赞，其余打开该视频；点中的内容放在 view 的 tag 里
     */
    public class VideoListClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // Views without a Content tag, and taps after the fragment has lost its activity, are
            // ignored.
            if (!(tag instanceof Content) || getActivity() == null) {
                return;
            }
            Content content = (Content) tag;
            // Dispatch by the tapped view's id: the share and like views have their own actions,
            // and any other view opens the content.
            if (v.getId() == R.id.video_share) {
                share(content);
            } else if (v.getId() == R.id.video_zan) {
                top(content, v);
            } else {
                OpenHandler.openContent(getActivity(), content);
            }
        }
    }

    /**
     * Shows a share dialog with the content's title, subtitle, image and share address; only a
     * successful share adds the share score.
     */
    private void share(final Content content) {
        dialogShare = new DialogShare(getActivity(), new ShareUtilCallBack() {
            @Override
            public void shareSuccess() {
                ToastUtils.showToast("分享成功");
                ShareAddScore.addShareScore(content.getContentId(), content.getTitle(), content.getContentType());
            }

            @Override
            public void shareFailed() {
                ToastUtils.showToast("分享失败");
            }

            @Override
            public void shareCancel() {
                ToastUtils.showToast("分享取消");
            }
        });
        dialogShare.showDialog(content.getTitle(), content.getSubtitle(), content.getImgUrl(), content.getShareUrl());
    }

    private void top(final Content content, final View zan) {
        // Sends the like request built from the content.
        BaseApi.addTop(content.toTop(), new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A suc value of 1 counts as success: the local count goes up by one, e.g. 7
                // becomes 8, and the tapped view shows it if it is a TextView.
                if (BaseJsonParser.getResult(result).getSuc() == 1) {
                    content.setTopCount(content.getTopCount() + 1);
                    if (zan instanceof TextView) {
                        ((TextView) zan).setText("" + content.getTopCount());
                    }
                    ToastUtils.showToast("点赞成功");
                } else {
                    // Any other suc value shows the server's message instead.
                    ToastUtils.showToast(BaseJsonParser.getResult(result).getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showToast("点赞失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
