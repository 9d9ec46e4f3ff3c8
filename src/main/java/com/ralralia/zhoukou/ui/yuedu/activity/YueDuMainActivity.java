/*
 * Builds the top-level "悦读" screen by fetching the child columns of a fixed parent id. The columns
 * are grouped three to a row, and the adapter shows them in a vertical list. onCreate sets up the
 * toolbar, refresh listener and list, then starts the first request; a pull-to-refresh repeats the
 * same request. The response replaces the adapter's data, and onFinished hides the loading overlay
 * and ends the refresh spinner.
 */
package com.ralralia.zhoukou.ui.yuedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_yuedu_main)
public class YueDuMainActivity extends BaseActivity {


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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init must run first, because the request callback writes into the adapter that init
        // creates.
        init();
        getVideoColumn();
    }


    private void init() {
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });

        wrapToolbar.setMainTitle("悦读");

        // A pull reruns the same request, and the spinner stops in onFinished.
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);


        adapter = new YueDuListAdapter(this);

        //如果Item够简单，高度是确定的，打开FixSize将提高性能，建议设置。
        recyclerView.setHasFixedSize(false);
        // A plain vertical list is used, because each row already holds a group of up to three
        // columns.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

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
        // The parent id is fixed here, unlike YueDuSeListActivity, which takes it from the column
        // it receives.
        Api.listChannelByParentId(561, new CallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Parsing also receives the current node code from ConfigKeep.
                    List<Column> lists = JsonParser.listSubscribeColumn(response, ConfigKeep.getNodeCode());
                    // 每三个栏目分为一组
                    List<List<Column>> columnData = new ArrayList<>();
                    // An empty result skips the loop, so the adapter receives an empty list and
                    // the screen clears.
                    if (lists.size() > 0) {
                        List<Column> tempDatas = null;
                        // Groups follow the index: with 7 columns, 0–2 make one group, 3–5 the
                        // next and 6 a last group of one. A new list starts at i%3==0 and is
                        // added to columnData then, so tempDatas is never null in the other
                        // branches.
                        for(int i=0; i< lists.size(); i++) {
                            if(i%3 == 0) {
                                tempDatas = new ArrayList<Column>();
                                tempDatas.add(lists.get(i));
                                columnData.add(tempDatas);
                            } else if(i%3 == 2) {
                                tempDatas.add(lists.get(i));
                            } else {
                                tempDatas.add(lists.get(i));
                            }
                        }
                    }
                    // The grouped lists replace whatever the adapter held before, on the first
                    // load and on every refresh.
                    adapter.setColumnData(columnData);
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    // On a parse failure the adapter keeps its previous data.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                // This one callback ends both the initial loading state and a pull-to-refresh.
                loading_layout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        });


    }


}
