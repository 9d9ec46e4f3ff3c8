/*
 * Shows the child columns of one parent column as tabs, switching one container between loading,
 * no-network, empty, server-error and content views. Opening the fragment shows the loading view,
 * and showing that view sends the channel request. The reply either fills the tab bar, a
 * horizontal tag strip and a pager of column lists, or switches to a status view. Clicking a
 * status view goes back to loading, which sends the request again. Selecting a column that has
 * subcolumns hides the pager and shows a NewsSecondListFragment for that column in a separate
 * frame.
 */
package com.ralralia.zhoukou.ui.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.news.adapter.ColumnTagPagerAdapter;
import com.ralralia.zhoukou.ui.news.adapter.NewsTagMiddleAdapter;
import com.ralralia.zhoukou.view.MyViewPager;
import com.tj.tjbase.base.JBaseFragment;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class NewsSecondMiddleListFragment extends JBaseFragment implements NewsTagMiddleAdapter.ItemClickListener {


    private TabLayout columnTabLayout;
    private RecyclerView recyclerView;
    private MyViewPager viewPager;
    private NewsTagMiddleAdapter tagAdapter;
    private ColumnTagPagerAdapter tagPagerAdapter;
    private int columnId;
    /**
     * One list instance is handed to both the tag adapter and the pager adapter, and the pager
     * adapter keeps it by reference, so on each non-empty reply it is cleared and refilled rather
     * than replaced.
     */
    private List<Column> tagList = new ArrayList<>();
    private FrameLayout flContainer;

    /**
     * The id goes into the field and, when arguments exist, into the arguments bundle too, so
     * initEventAndData reads the same value back when the fragment is recreated from its
     * arguments.
     */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
        if (getArguments() != null) {
            getArguments().putInt("columnId", columnId);
        }
    }

    public static NewsSecondMiddleListFragment newInstance(int columnId) {
        NewsSecondMiddleListFragment fragment = new NewsSecondMiddleListFragment();
        // The empty Bundle has to be set before setColumnId; otherwise getArguments() is null
        // there and the id would only live in the field.
        fragment.setArguments(new Bundle());
        fragment.setColumnId(columnId);
        return fragment;
    }

    /**
     * Host frame that shows one of the loading, no-network, empty, server-error or content views;
     * each switch removes the current child first.
     */
    private ViewGroup containerView;

    private View loadingView;
    private View emptyView;
    private View errorView;
    private View serverErrorView;
    /**
     * Content layout holding the tab bar, tag strip, pager and frame; it is inflated on the first
     * non-empty reply and reused after that.
     */
    private View detailView;

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            // The current field value is the fallback when the bundle has no "columnId" key.
            columnId = getArguments().getInt("columnId", columnId);
        }
        containerView = (ViewGroup) findViewById(R.id.container_view);
        // The container has to be found first, because every update method returns early while
        // containerView is null.
        updateLoadingView();
    }

    private void getTagData() {
        // Without a connection no request is sent; the no-network view is shown instead, and
        // clicking it starts over through updateLoadingView.
        if (!Utils.isNetworkConnected(mContext)) {//无网络
            updateErrorView();
            return;
        }
        Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String string) {
                try {
                    final List<Column> columnList = JsonParser.listChannelByParentId(string, ConfigKeep.getNodeCode());
                    // A null or empty list shows the empty view instead of content.
                    if (columnList != null && columnList.size() > 0) {
                        tagList.clear();
                        // The content view replaces the loading view in the container before the
                        // adapters are filled, and the views are looked up once in initDetailView.
                        if (detailView == null) {
                            initDetailView();
                        }
                        containerView.removeAllViews();
                        containerView.addView(detailView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        tagList.addAll(columnList);
                        tagAdapter.setTagList(tagList);
                        tagAdapter.notifyDataSetChanged();
                        // The pager adapter reads tagList directly, and notifyDataSetChanged
                        // rebuilds its pages because getItemPosition returns POSITION_NONE.
                        tagPagerAdapter.setTabColumns(tagList);
                        tagPagerAdapter.notifyDataSetChanged();
                        // One tab per non-null column, labelled with its name and tagged with its
                        // id; the listener below uses tab positions as indexes into columnList.
                        for (int i = 0; i < columnList.size(); i++) {
                            Column column = columnList.get(i);
                            if (column != null) {
                                String columnName = column.getName();
                                int columnId = column.getId();
                                TabLayout.Tab tab = columnTabLayout.newTab();
                                tab.setText(columnName);
                                tab.setTag(columnId);
                                columnTabLayout.addTab(tab);
                            }
                        }

                        // The first column sets the starting layout. If it has subcolumns, the
                        // pager is hidden and fl_container gets a NewsSecondListFragment for its
                        // id. Otherwise the pager shows page 0. commitAllowingStateLoss avoids the
                        // exception a plain commit throws if this asynchronous reply arrives after
                        // the fragment state was saved.
                        final Column column = columnList.get(0);
                        if (column.isExistSubcolumn()) {
                            viewPager.setVisibility(View.GONE);
                            flContainer.setVisibility(View.VISIBLE);
                            int columnId = column.getId();
                            getChildFragmentManager().beginTransaction()
                                    .replace(R.id.fl_container, NewsSecondListFragment.newInstance(columnId))
                                    .commitAllowingStateLoss();
                        } else {
                            viewPager.setVisibility(View.VISIBLE);
                            viewPager.setCurrentItem(0);
                            flContainer.setVisibility(View.GONE);
                        }

                        // Each tab selection applies the same rule as the first column. The tab
                        // position is both the index into columnList and the pager page. For
                        // example, selecting the tab at position 2 shows pager page 2, unless
                        // column 2 has subcolumns, in which case its NewsSecondListFragment goes
                        // into the frame.
                        columnTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                int position = tab.getPosition();
                                final Column column = columnList.get(position);
                                if (column.isExistSubcolumn()) {
                                    viewPager.setVisibility(View.GONE);
                                    flContainer.setVisibility(View.VISIBLE);
                                    int columnId = column.getId();
                                    getChildFragmentManager().beginTransaction()
                                            .replace(R.id.fl_container, NewsSecondListFragment.newInstance(columnId))
                                            .commit();
                                } else {
                                    viewPager.setVisibility(View.VISIBLE);
                                    viewPager.setCurrentItem(position);
                                    flContainer.setVisibility(View.GONE);

                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {

                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    } else {
                        updateEmptyView();
                    }


                } catch (Exception e) {
                    // Any failure while parsing or filling the views ends on the server error
                    // view, whose click retries.
                    e.printStackTrace();
                    updateServerErrorView();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A failed request also shows the server error view.
                updateServerErrorView();
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        };

        // The request runs asynchronously, so every view switch after the loading view happens in
        // the callback above.
        Api.listChannelByParentId(columnId, callback);

    }


    private void initDetailView() {
        // Inflated without a parent; layout params are given when it is added to containerView.
        detailView = LayoutInflater.from(mContext).inflate(R.layout.item_news_second_list_middle, null);
        recyclerView = detailView.findViewById(R.id.recyclerview);
        viewPager = detailView.findViewById(R.id.viewpager);
        viewPager.setCanScroll(false);
        columnTabLayout = detailView.findViewById(R.id.column_tab_layout);
        flContainer = detailView.findViewById(R.id.fl_container);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // This fragment is the tag click listener, and itemClick moves the pager to the clicked
        // position.
        tagAdapter = new NewsTagMiddleAdapter(this);
        recyclerView.setAdapter(tagAdapter);
        // The child fragment manager makes the page fragments children of this fragment.
        tagPagerAdapter = new ColumnTagPagerAdapter(getChildFragmentManager(), mContext);
        viewPager.setAdapter(tagPagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tag strip in step with the pager by scrolling the selected page's tag
                // into view and marking it selected, whether the page change came from a tab or a
                // tag click.
                recyclerView.smoothScrollToPosition(position);
                tagAdapter.setSelectPotition(position);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initLoadingView() {
        if (isFragmentStateAvailable()) {
            loadingView = LayoutInflater.from(mContext)
                    .inflate(R.layout.tjbase_paginglist_layout_loading_view, null);
            ImageView iv = loadingView.findViewById(R.id.iv_loading);
            if (iv != null) {
                // The loading view plays an animated GIF from resources, cached on disk in its
                // decoded form.
                Glide.with(mContext)
                        .asGif()
                        .load(R.mipmap.loading_high)
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                        .into(iv);
            }
        }
    }

    private void initEmptyView() {
        if (isFragmentStateAvailable()) {
            emptyView = LayoutInflater.from(mContext)
                    .inflate(R.layout.tjbase_paginglist_layout_load_empty_view, null);
            // Clicking the empty view retries the whole load, because updateLoadingView also calls
            // getTagData.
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
            errorView = LayoutInflater.from(mContext)
                    .inflate(R.layout.tjbase_paginglist_layout_load_error_view, null);
            // Same retry as the empty view, for the no-network case.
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
            // Inflated from the activity, matching the getActivity() check in
            // updateServerErrorView.
            serverErrorView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.tjbase_paginglist_layout_load_server_error_view, null);
            serverErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateLoadingView();
                }
            });
        }
    }

    /**
     * 切换到加载中视图
     */
    public void updateLoadingView() {
        // This is the entry point for the first load and for every retry, since each call shows
        // the loading view and sends a new request.
        if (mContext == null || containerView == null) {
            return;
        }
        if (loadingView == null) {
            initLoadingView();
        }
        // Removing every child first keeps a single state view in the container.
        containerView.removeAllViews();
        containerView.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getTagData();
    }

    /**
     * 切换到无网络视图
     */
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

    /**
     * 切换到服务器错误视图
     */
    public void updateServerErrorView() {
        // Checks the activity rather than mContext, because the server error view is inflated from
        // the activity.
        if (getActivity() == null || containerView == null) {
            return;
        }
        if (serverErrorView == null) {
            initServerErrorView();
        }
        containerView.removeAllViews();
        containerView.addView(serverErrorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 切换到空视图
     */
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
    protected int getLayout() {
        // This layout must contain container_view, which initEventAndData looks up.
        return R.layout.fragment_news_second_list;
    }


    @Override
    public void itemClick(int position) {
        // viewPager stays null until the first non-empty reply inflates the content view, so
        // clicks before that do nothing.
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }


    }
}
