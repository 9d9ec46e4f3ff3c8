/*
 * Lists the child columns of one column, passed in the intent under "column", in a two-column
 * grid. init reads that column, sets the title and builds the grid; getVideoColumn then requests
 * the children using the column's id. The parsed list goes to the adapter ungrouped, unlike
 * YueDuMainActivity, and pull-to-refresh repeats the request.
 */
package com.ralralia.zhoukou.ui.yuedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.Column;
import com.ralralia.zhoukou.listener.CallBack;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.yuedu.adapter.YueDuListAdapter;
import com.ralralia.zhoukou.view.SpacesItemDecoration;
import com.tj.tjbase.common.ConfigKeep;
import com.tj.tjbase.customview.WrapToolbar;

import java.util.List;

import org.json.JSONException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_yuedu_main)
public class YueDuSeListActivity extends BaseActivity {


    @ViewInject(R.id.title)
    private TextView titieView;

    @ViewInject(R.id.wrap_tool_bar)
    private WrapToolbar wrapToolbar;

    @ViewInject(R.id.base_recycler_view)
    private RecyclerView recyclerView;

    @ViewInject(R.id.swipe_refresh_layout)
    private SwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.loading_layout)
    private RelativeLayout loading_layout;

    private  YueDuListAdapter adapter;


    /**
     * Set once in init from the intent. getVideoColumn reads its id on the first load and on every
     * refresh.
     */
    private Column column;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        // This order is required: init fills column and adapter, and the request depends on both.
        getVideoColumn();
    }


    private void init() {
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });

        // The same key must be used by whichever screen starts this activity.
        column = (Column) getIntent().getSerializableExtra("column");
        if (column!=null){
            // With no column extra, the toolbar title is left unset.
            wrapToolbar.setMainTitle(column.getName());
        }

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);


        adapter = new YueDuListAdapter(this);
        // Type 1 pairs with the flat setColumnList data below, rather than the grouped data the
        // main screen supplies.
        adapter.setType(1);

        //如果Item够简单，高度是确定的，打开FixSize将提高性能，建议设置。
        recyclerView.setHasFixedSize(false);
        // The grid places items two per row, so a list of 5 columns fills three rows, the last
        // holding one item.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));//一行两列

        //添加分割线
        recyclerView.addItemDecoration(new SpacesItemDecoration(15));
        //设置数据
        recyclerView.setAdapter(adapter);


    }


    //下拉刷新
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            //调用更新数据的方法，并需要在数据更新完之后调用setRefreshing(false)才能结束刷新
            getVideoColumn();
        }
    };




    /*这里写获取本地栏目的办法*/

    private  void  getVideoColumn(){


        // The children of the received column are fetched, so each level of the list reads its own
        // parent id.
        Api.listChannelByParentId(column.getId(), new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    List<Column> lists = JsonParser.listSubscribeColumn(response, ConfigKeep.getNodeCode());
                    // The flat list replaces the adapter's previous data, and an empty response
                    // empties the grid.
                    adapter.setColumnList(lists);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                // Both the first load and a refresh end here, hiding the overlay and stopping the
                // spinner.
                loading_layout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });


    }


}
