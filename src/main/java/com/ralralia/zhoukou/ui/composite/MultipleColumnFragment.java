/*
 * Shows the child channels of one parent channel as a four-column grid, fetched from the server by
 * the parent id. newInstance stores the id in the fragment arguments, and onViewCreated reads it
 * back before the first request. Tapping a cell opens that channel through OpenHandler, and
 * pull-to-refresh repeats the same request. Load-more is turned off, so each response replaces the
 * whole grid.
 */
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
import com.tj.tjbase.utils.imageloaderutils.ImageLoaderInterface;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.common_loadmore_recyclerview)
public class MultipleColumnFragment extends BaseFragment implements ImageLoaderInterface {

    @ViewInject(R.id.swipe_refresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.loadmore_recycler_view)
    private LoadMoreRecyclerView recyclerView;

    private MuColumnAdapter adapter;

    /**
     * This is the parent channel id for the request. It is set by newInstance, kept in the
     * arguments so it survives recreation, and stays 0 if never set.
     */
    private int columnId;

    private static final String ARG_COLUMN_ID = "columnId";

    /**
     * Writes both the field and the arguments, creating the Bundle on first use, so the id is
     * available again when the fragment is rebuilt from its arguments.
     */
    public void setColumnId(int columnId) {
        this.columnId = columnId;
        if (getArguments() == null) {
            setArguments(new Bundle());
        }
        getArguments().putInt(ARG_COLUMN_ID, columnId);
    }

    public static MultipleColumnFragment newInstance(int id) {
        MultipleColumnFragment fragment = new MultipleColumnFragment();
        fragment.setColumnId(id);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever was already
            // set.
            columnId = getArguments().getInt(ARG_COLUMN_ID, columnId);
        }
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.setOnItemClickListener(onItemClickListener);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLoadMoreEnable(false);
        // Four spans per row with an 8-unit spacing decoration between cells.
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(),4));
        recyclerView.addItemDecoration(new SpacesItemDecoration(8));
        adapter = new MuColumnAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        getColumns();
    }

    private LoadMoreRecyclerView.OnItemClickListener onItemClickListener = new LoadMoreRecyclerView.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int i) {
            Column column = adapter.getItem(i);
            // Taps that the adapter cannot map to a column are ignored.
            if (column != null) {
                OpenHandler.openMultipleColumn(getActivity(), column);
            }
        }
    };

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getColumns();
        }
    };

    private void getColumns() {
        Api.listChannelByParentId(columnId, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    // The list is parsed with the configured node code. A null or empty result
                    // leaves the previous grid on screen, and parse exceptions are caught and
                    // printed, so a bad response also keeps the old items.
                    List<Column> list = JsonParser.listChannelByParentId(s, ConfigKeep.getNodeCode());
                    if (list != null && list.size() > 0) {
                        adapter.setColumns(list);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
                // onFinished runs after success and after error, so this is the one place that
                // stops the refresh spinner; the null check skips it when the view field is not
                // set.
                if (null == swipeRefreshLayout) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
