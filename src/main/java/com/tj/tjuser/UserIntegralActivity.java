/*
 * Shows the member's point total above a paged list of point changes. Each page response is read
 * twice. The first read takes totalScore from the data part and updates the header. The second
 * read takes the list entries, which SmartRefreshHelp.showListData merges into mList for the
 * adapter. Refresh resets page and load-more advances it before loadData() sends the user id and
 * page.
 */
package com.tj.tjuser;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.JSONObject;
import com.tj.tjbase.bean.Page;
import com.tj.tjbase.bean.User;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.http.CallBack;
import com.tj.tjuser.bean.UserIntegralBean;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分：总积分和分页的积分明细
 */
public class UserIntegralActivity extends JBaseActivity {

    private TextView tvTotal;
    private SmartRefreshView mRefreshView;
    private BaseQuickAdapter<UserIntegralBean, BaseViewHolder> adapter;
    private final List<UserIntegralBean> mList = new ArrayList<>();
    private final Page page = new Page();

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_integral;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setLeftImgClickListenter(this::finish);
        tvTotal = findViewById(R.id.tv_total);
        mRefreshView = findViewById(R.id.srv_refresh);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<UserIntegralBean, BaseViewHolder>(R.layout.tjuser_item_integral, mList) {
            @Override
            protected void convert(BaseViewHolder holder, UserIntegralBean item) {
                holder.setText(R.id.tv_title, item.getContent());
                holder.setText(R.id.tv_time, item.getCreation_time());
                // Negative scores already carry their sign and are left as they are; any other
                // score gets a "+". For example, "5" shows as "+5" and "-3" stays "-3".
                holder.setText(R.id.tv_score, item.getScore().startsWith("-") ? item.getScore() : "+" + item.getScore());
            }
        };
        mRefreshView.setAdapter(adapter);
        mRefreshView.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page.setFirstPage();
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page.nextPage();
                loadData();
            }
        });
        mRefreshView.showLoading();
        loadData();
    }

    private void loadData() {
        // Anything thrown while the request is being set up, for example by getUserId or by the
        // getIntegralData call itself, is printed instead of crashing the screen.
        try {
            UserApi.getIntegralData(User.getInstance().getUserId(), page, new CallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // The total is changed only when the response reports success; otherwise it
                    // keeps its last value.
                    if (UserJsonParser.isSuccess(result)) {
                        // If reading totalScore throws, the exception is printed and the header
                        // stays unchanged, while the list below still loads.
                        try {
                            JSONObject data = UserJsonParser.filterData(result);
                            tvTotal.setText(String.valueOf(data.getInt("totalScore")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Runs even for an unsuccessful response, handing whatever the parser returns
                    // to showListData.
                    SmartRefreshHelp.showListData(mRefreshView, page, adapter, UserJsonParser.getIntegralData(result), mList);
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    mRefreshView.finishRefreshAndLoadMore();
                    mRefreshView.showNetError();
                }
            });
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
