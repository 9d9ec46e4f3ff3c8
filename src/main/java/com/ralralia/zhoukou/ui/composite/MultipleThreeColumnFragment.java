package com.ralralia.zhoukou.ui.composite;

import android.os.Bundle;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.base.BaseFragment;
import com.ralralia.zhoukou.ui.composite.adapter.MuColumnAdapter;
import com.ralralia.zhoukou.ui.handler.OpenHandler;
import com.ralralia.zhoukou.view.LoadMoreRecyclerView;
import com.ralralia.zhoukou.view.MyGridLayoutManager;
import com.ralralia.zhoukou.view.SpacesItemDecoration;
import com.tj.tjbase.common.ConfigKeep;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 三列的多栏目宫格：栏目的子栏目，点一格打开该子栏目的内容列表
 */
@ContentView(R.layout.common_loadmore_recyclerview)
public class MultipleThreeColumnFragment extends BaseFragment {

    @ViewInject(R.id.swipe_refresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.loadmore_recycler_view)
    private LoadMoreRecyclerView recyclerView;

    private MuColumnAdapter adapter;
    private int columnId;

    public static MultipleThreeColumnFragment newInstance(int columnId) {
        MultipleThreeColumnFragment fragment = new MultipleThreeColumnFragment();
        fragment.columnId = columnId;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getColumns();
            }
        });
        recyclerView.setOnItemClickListener(new LoadMoreRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Column column = adapter.getItem(i);
                if (column != null) {
                    OpenHandler.openMultipleColumn(getActivity(), column);
                }
            }
        });
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        adapter = new MuColumnAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        getColumns();
    }

    private void getColumns() {
        Api.listChannelByParentId(columnId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                List<Column> list = JsonParser.listChannelByParentId(s, ConfigKeep.getNodeCode());
                if (list != null && list.size() > 0) {
                    adapter.setColumns(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }
}
