/*
 * Shows the child channels of one column as a horizontal tag strip above a pager, swapping a
 * single container between loading, empty, network error, server error and this detail view.
 * initEventAndData shows the loading view, and updateLoadingView always starts getTagData, whose
 * outcome decides which view replaces it; each fallback view retries by calling updateLoadingView
 * when tapped. The tag strip and pager share tagList and stay in step both ways: a selected page
 * scrolls and highlights its tag, and a tag click through itemClick moves the pager. columnId
 * survives recreation through the saved instance state rather than arguments.
 */
package com.ralralia.zhoukou.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.news.adapter.ColumnTagPagerAdapter;
import com.ralralia.zhoukou.ui.news.adapter.NewsTagAdapter;
import com.ralralia.zhoukou.view.MyViewPager;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class NewsSecondListFragment extends JBaseFragment implements NewsTagAdapter.ItemClickListener {

    private RecyclerView recyclerView;
    private MyViewPager viewPager;

    private NewsTagAdapter tagAdapter;
    private ColumnTagPagerAdapter tagPagerAdapter;

    /**
     * Channel list handed to both the tag adapter and the pager adapter; cleared and refilled on
     * each non-empty result.
     */
    private List<Column> tagList = new ArrayList<>();

    private View emptyView;
    private View errorView;
    private View loadingView;
    private View serverErrorView;
    /**
     * Holds one state view or the detail view at a time; every update method clears it before
     * adding.
     */
    private ViewGroup containerView;
    /**
     * Inflated on the first non-empty result and reused, with its adapters, on later results.
     */
    private View detailView;

    /**
     * Parent column whose children are listed; set by newInstance or restored in onCreate.
     */
    private int columnId;

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is restored only when a saved state holds the key; otherwise the value from
        // newInstance stays.
        if (savedInstanceState != null && savedInstanceState.containsKey("columnId")) {
            columnId = savedInstanceState.getInt("columnId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("columnId", columnId);
    }

    /**
     * The id is kept in a field, not in arguments, so onSaveInstanceState is what carries it over
     * recreation.
     */
    public static NewsSecondListFragment newInstance(int columnId) {
        NewsSecondListFragment fragment = new NewsSecondListFragment();
        fragment.setColumnId(columnId);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_news_second_list;
    }

    @Override
    protected void initEventAndData() {
        // The container must be found before updateLoadingView, which returns early while it is
        // null.
        containerView = (ViewGroup) findViewById(R.id.container_view);
        updateLoadingView();
    }

    private void getTagData() {
        // Without a connection no request is sent and the network error view is shown.
        if (!Utils.isNetworkConnected(mContext)) {
            updateErrorView();
            return;
        }
        Api.listChannelByParentId(columnId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The node code from ConfigKeep is passed to the parser with the response; a
                    // null or empty list shows the empty view, and any exception during parsing or
                    // view setup shows the server error view.
                    List<Column> tags = JsonParser.listChannelByParentId(result, ConfigKeep.getNodeCode());
                    if (tags != null && tags.size() > 0) {
                        tagList.clear();
                        // initDetailView creates both adapters, so it has to run before tagAdapter
                        // and tagPagerAdapter are used below.
                        if (detailView == null) {
                            initDetailView();
                        }
                        containerView.removeAllViews();
                        containerView.addView(detailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                        tagList.addAll(tags);
                        tagAdapter.setTagList(tagList);
                        tagAdapter.notifyDataSetChanged();


                        tagPagerAdapter.setTabColumns(tagList);
                        tagPagerAdapter.notifyDataSetChanged();
                    } else {
                        updateEmptyView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    updateServerErrorView();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request failures show the server error view, the same as an unparseable
                // response.
                updateServerErrorView();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Pairs a horizontal RecyclerView of tags with the pager; tag index and page index are treated
     * as the same number in both directions.
     */
    private void initDetailView() {
        detailView = LayoutInflater.from(mContext).inflate(R.layout.item_news_second_list, null);
        recyclerView = (RecyclerView) detailView.findViewById(R.id.recyclerview);
        viewPager = (MyViewPager)detailView. findViewById(R.id.viewpager);
        viewPager.setCanScroll(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        tagAdapter = new NewsTagAdapter(getActivity(),this);
        recyclerView.setAdapter(tagAdapter);


        tagPagerAdapter = new ColumnTagPagerAdapter(getChildFragmentManager(),mContext);
        viewPager.setAdapter(tagPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                recyclerView.smoothScrollToPosition(position);
                tagAdapter.setSelectPotition(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Plays a gif from resources with Glide, caching the decoded resource on disk; the view is
     * inflated only while isFragmentStateAvailable() reports true.
     */
    private void initLoadingView() {
        if (isFragmentStateAvailable()) {
            loadingView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_loading_view, null);
            ImageView ivloading = loadingView.findViewById(R.id.iv_loading);
            if (ivloading != null) {
                Glide.with(mContext).asGif().load(R.mipmap.loading_high).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(ivloading);
            }
        }
    }

    private void initEmptyView() {
        if (isFragmentStateAvailable()) {
            emptyView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_load_empty_view, null);
            // Tapping the empty view shows loading again and repeats the request, as the error and
            // server error views also do.
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateLoadingView();
                }
            });
        }
    }

    private void initErrorView() {
        if (isFragmentStateAvailable()) {
            errorView = LayoutInflater.from(mContext).inflate(R.layout.tjbase_paginglist_layout_load_error_view, null);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateLoadingView();
                }
            });
        }
    }

    private void initServerErrorView() {
        if (isFragmentStateAvailable()) {
            // Inflated from getActivity() rather than mContext, matching the getActivity() check
            // in updateServerErrorView.
            serverErrorView = LayoutInflater.from(getActivity()).inflate(R.layout.tjbase_paginglist_layout_load_server_error_view, null);

            serverErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateLoadingView();
                }
            });
        }
    }

    /**
     * Every call both swaps in the loading view and sends a new request, so each retry tap issues
     * one request.
     */
    public void updateLoadingView() {

        if (mContext == null || containerView == null) {
            return;
        }
        if (loadingView == null) {
            initLoadingView();
        }
        containerView.removeAllViews();
        containerView.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        getTagData();
    }

    public void updateErrorView() {

        if (mContext == null || containerView == null) {
            return;
        }
        if (errorView == null) {
            initErrorView();
        }
        containerView.removeAllViews();
        containerView.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void updateServerErrorView() {

        // Guarded on getActivity(), the context that initServerErrorView inflates from.
        if (getActivity() == null || containerView == null) {
            return;
        }
        if (serverErrorView == null) {
            initServerErrorView();
        }
        containerView.removeAllViews();
        containerView.addView(serverErrorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void updateEmptyView() {
        if (mContext == null || containerView == null) {
            return;
        }
        if (emptyView == null) {
            initEmptyView();
        }
        containerView.removeAllViews();
        containerView.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void itemClick(int potition) {
        if(viewPager!=null){
            viewPager.setCurrentItem(potition);
        }
    }
}
