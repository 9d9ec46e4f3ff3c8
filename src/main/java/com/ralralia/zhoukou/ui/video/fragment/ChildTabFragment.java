/*
 * Shows the sub-channels of one column in a two-column grid and opens a channel list when a cell
 * is tapped. The column id travels in the fragment arguments so that it survives recreation.
 * onViewCreated reads it back, wires the views in init, then fetches the sub-channels.
 * Pull-to-refresh repeats the same request, and onFinished stops the spinner whatever the outcome.
 */
package com.ralralia.zhoukou.ui.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.ui.base.BaseFragment;
import com.ralralia.zhoukou.ui.video.activity.VideoChildListActivity;
import com.ralralia.zhoukou.ui.video.adapter.ChildTabAdapter;
import com.ralralia.zhoukou.view.MyGridLayoutManager;
import com.ralralia.zhoukou.view.SpacesItemDecoration;
import com.tj.tjbase.common.ConfigKeep;

import java.util.List;

import org.json.JSONException;
import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.common_base_recyclerview)
public class ChildTabFragment extends BaseFragment {

    private ChildTabAdapter adapter;
    private String nodeCode;
    private List<Column> columns;
    @ViewInject(R.id.base_recycler_view)
    private RecyclerView recyclerView;
    @ViewInject(R.id.swipe_refresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Fallback id used when there are no arguments; when there are, the argument value wins in
     * onViewCreated.
     */
    private int column_id;

    public void setColumnId(int id) {
        this.column_id = id;
        // Also writes the id into the arguments, so a fragment rebuilt from saved arguments keeps
        // the same column; newInstance sets empty arguments first so this branch runs.
        if (getArguments() != null) {
            getArguments().putInt("columnId", id);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a missing key keeps whatever setColumnId
            // stored.
            column_id = getArguments().getInt("columnId", column_id);
        }
        // init must run first, because the request callback uses adapter and nodeCode, which init
        // sets.
        init();
        getVideoColumn();
    }

    public static ChildTabFragment newInstance(int columnId) {
        ChildTabFragment fragment = new ChildTabFragment();
        fragment.setArguments(new Bundle());
        fragment.setColumnId(columnId);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void init() {
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Read once per view and passed to the parser on every load, refreshes included.
        nodeCode = ConfigKeep.getNodeCode();
        adapter = new ChildTabAdapter(getActivity());
        adapter.setItemClickListener(new ItemClickListener());
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new MyGridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.setAdapter(adapter);
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> getVideoColumn();

    private void getVideoColumn() {
        Api.listChannelByParentId(column_id, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    columns = JsonParser.listChannelByParentId(result, nodeCode);
                    // Replaces the whole list and redraws every cell; on a JSONException the
                    // previous list stays on screen.
                    adapter.setColumnList(columns);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the refresh spinner stops in every case;
                // it returns early if the layout field is null.
                if (swipeRefreshLayout == null)
                    return;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Each cell carries its Column as the view tag; a tap on a view without one does
            // nothing.
            Column column = (Column) v.getTag();
            if (column != null) {
                Intent intent = new Intent(getActivity(), VideoChildListActivity.class);
                // Passes the id, the name and the sub-column flag as extras.
                intent.putExtra("columnId", column.getId());
                intent.putExtra("columnName", column.getName());
                intent.putExtra("existSubcolumn", column.isExistSubcolumn());
                getActivity().startActivity(intent);
            }
        }
    }
}
