/*
 * Shows a paged, pull-to-refresh list of reports: either the public list filtered by tagId, or the
 * user's own list, chosen by the type argument. Refresh, retry and tag taps call reload(), which
 * resets the shared Page to the first page, while load-more advances it. Both paths end in
 * loadList(), which picks the endpoint by type. Each loadList call increments listRequest, so only
 * the latest request's callbacks touch the view. The optional tag strip is loaded once in
 * initEventAndData; tapping a tag sets tagId and reloads.
 */
package com.tj.baoliao.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.baoliao.R;
import com.tj.baoliao.adapter.BaoLiaoListAdapter;
import com.tj.baoliao.adapter.TagsListAdapter;
import com.tj.baoliao.bean.TagsBean;
import com.tj.baoliao.http.BaoLiaoApi;
import com.tj.baoliao.http.BaoLiaoJsonParser;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.route.tjbaoliao.bean.BaoLiaoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆料列表：MAIN_LIST 为审核通过的和自己的爆料，可按标签筛选（showTags 时列表上方是标签，点选一个，再点取消）；
 * MINE 为我的爆料，带审核状态
 */
public class BaoLiaoListFragment extends JBaseFragment {

    private static final String ARG_TYPE = "type";
    private static final String ARG_TAG_ID = "tagId";
    private static final String ARG_SHOW_TAGS = "showTags";

    private SmartRefreshView refreshView;
    private BaoLiaoListAdapter adapter;
    private TagsListAdapter tagsAdapter;
    /**
     * Shared page cursor. It is advanced on load-more and reset on reload, and the loadList
     * callbacks read it to decide whether to replace or append rows.
     */
    private final Page page = new Page();
    private int type;
    /**
     * Current tag filter sent with MAIN_LIST requests, where 0 lists all tags. It starts from the
     * argument and changes with tag taps.
     */
    private int tagId;
    /**
     * Incremented by every loadList call. A callback whose captured number differs belongs to a
     * superseded request and does nothing.
     */
    private int listRequest;

    /**
     * @param type  BaoLiaoListAdapter.MAIN_LIST 或 MINE
     * @param tagId 只列该标签（栏目）的爆料，0 为全部
     */
    public static BaoLiaoListFragment newInstance(int type, int tagId, boolean showTags) {
        BaoLiaoListFragment fragment = new BaoLiaoListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_TAG_ID, tagId);
        args.putBoolean(ARG_SHOW_TAGS, showTags);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.tjbaoliao_fragment_list;
    }

    @Override
    protected void initEventAndData() {
        // Arguments are read without a null check, so the fragment is expected to be created
        // through newInstance.
        type = getArguments().getInt(ARG_TYPE, BaoLiaoListAdapter.MAIN_LIST);
        tagId = getArguments().getInt(ARG_TAG_ID);
        refreshView = findViewById(R.id.srv_refresh);
        adapter = new BaoLiaoListAdapter(mContext, type, new ArrayList<>());
        refreshView.setLayoutManager(new LinearLayoutManager(mContext));
        refreshView.setAdapter(adapter);
        refreshView.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reload();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent, so the callback sees the page that
                // was requested.
                page.nextPage();
                loadList();
            }
        });
        refreshView.setOnReTryListener(this::reload);
        if (getArguments().getBoolean(ARG_SHOW_TAGS)) {
            RecyclerView rvTags = findViewById(R.id.rv_tags);
            rvTags.setVisibility(View.VISIBLE);
            rvTags.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            tagsAdapter = new TagsListAdapter(new ArrayList<>());
            tagsAdapter.setOnItemClickListener((a, view, position) -> checkTag(position));
            rvTags.setAdapter(tagsAdapter);
            loadTags();
        }
        refreshView.showLoading();
        loadList();
    }

    private void checkTag(int position) {
        // Tapping the checked tag unchecks it and clears the filter, while tapping another tag
        // moves the check. For example, with tag 5 checked, tapping it again sets check to false,
        // clears all tags, sets tagId to 0 and reloads the list unfiltered.
        TagsBean tag = tagsAdapter.getData().get(position);
        boolean check = !tag.isCheck();
        for (TagsBean other : tagsAdapter.getData()) {
            other.setCheck(false);
        }
        tag.setCheck(check);
        tagsAdapter.notifyDataSetChanged();
        tagId = check ? tag.getId() : 0;
        reload();
    }

    private void reload() {
        page.setFirstPage();
        loadList();
    }

    private void loadTags() {
        BaoLiaoApi.listDiscloseMaterialTag(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                List<TagsBean> tags = BaoLiaoJsonParser.getTagsList(result);
                if (tags != null) {
                    tagsAdapter.setList(tags);
                }
            }
        });
    }

    private void loadList() {
        // If a refresh is sent while a load-more is in flight, the older reply becomes stale: its
        // request number no longer matches, so it is dropped.
        final int request = ++listRequest;
        CallBack<String> callBack = new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if (request != listRequest) {
                    return;
                }
                List<BaoLiaoListBean> list = BaoLiaoJsonParser.getBaoLiaoList(result);
                // Null means the reply could not be parsed, and it is shown as a failure on any
                // page.
                if (list == null) {
                    refreshView.showDataFailed();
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
                if (request != listRequest) {
                    return;
                }
                refreshView.showDataFailed();
            }

            @Override
            public void onFinished() {
                if (request != listRequest) {
                    return;
                }
                // Ends both the refresh and the load-more indicator, whichever one started this
                // request.
                refreshView.finishRefreshAndLoadMore();
            }
        };
        // MINE ignores tagId; only MAIN_LIST sends the filter.
        if (type == BaoLiaoListAdapter.MINE) {
            BaoLiaoApi.listDiscloseMaterialByMemberId(page, callBack);
        } else {
            BaoLiaoApi.listDiscloseMaterial(tagId, page, callBack);
        }
    }
}
