/*
 * Loads the channel's columns from the server when the activity is created and shows one pager
 * page per column, with tabs above. onCreate sets the adapter and links the tabs to the pager
 * before getColumns runs, because the network callback only replaces the adapter's column list and
 * notifies it. The activity keeps the columns in its own list, which each successful response
 * clears and refills.
 */
package com.ralralia.zhoukou.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.api.Api;
import com.ralralia.zhoukou.api.JsonParser;
import com.ralralia.zhoukou.bean.ColumnBean;
import com.ralralia.zhoukou.bean.NetColumnDataBean;
import com.ralralia.zhoukou.ui.base.BaseActivity;
import com.ralralia.zhoukou.ui.composite.adapter.ColumnPagerAdapter;
import com.tj.tjbase.bean.Result;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.utils.ToastUtils;

import org.xutils.common.Callback;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地频道首页：频道的栏目一栏一页，每页是栏目的彩虹列表
 */
@ContentView(R.layout.activity_home_column_rainbow)
public class HomeColumnRainbowActivity extends BaseActivity {

    @ViewInject(R.id.wrapToolbar)
    private WrapToolbar wrapToolbar;
    @ViewInject(R.id.tab_layout)
    private TabLayout tabLayout;
    @ViewInject(R.id.view_pager)
    private ViewPager viewPager;

    /**
     * Passed to the adapter through setTabColumns after each successful load.
     */
    private final List<ColumnBean> columns = new ArrayList<>();
    private ColumnPagerAdapter columnPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wrapToolbar.setMainTitle("本地频道");
        wrapToolbar.setLeftImgClickListenter(new WrapToolbar.leftImgClickListenter() {
            @Override
            public void LeftImageclick() {
                finish();
            }
        });
        columnPagerAdapter = new ColumnPagerAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(columnPagerAdapter);
        // Linking here makes the tabs follow the adapter, so the later notifyDataSetChanged also
        // rebuilds the tab titles.
        tabLayout.setupWithViewPager(viewPager);
        getColumns();
    }

    private void getColumns() {
        Api.getListRongMeiCloudChannel(new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String json) {
                Result result = JsonParser.getResult(json);
                // Only suc equal to 1 counts as success; any other value shows the server's msg,
                // or a default text when msg is empty.
                if (result.getSuc() == 1) {
                    NetColumnDataBean data = JsonParser.parseListRongMeiCloudChannel(json);
                    columns.clear();
                    // A null column list leaves columns empty, so the pager ends up with no pages
                    // and the tab bar hidden.
                    if (data.getNetSubscribeColumnList() != null) {
                        columns.addAll(data.getNetSubscribeColumnList());
                    }
                    // One column needs no tab bar: with 1 column the tabs are GONE, with 2 or more
                    // they are VISIBLE.
                    tabLayout.setVisibility(columns.size() > 1 ? View.VISIBLE : View.GONE);
                    columnPagerAdapter.setTabColumns(columns);
                    columnPagerAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(TextUtils.isEmpty(result.getMsg()) ? "获取栏目失败" : result.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only shows a toast; the pager keeps what it had, which is
                // nothing on the first load.
                ToastUtils.showToast("获取栏目失败");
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
