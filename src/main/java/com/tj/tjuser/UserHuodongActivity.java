/*
 * Shows the activities the member has signed up for, each with picture, name, time range, place,
 * status and participant count. One request returns the whole set, so load-more is off and refresh
 * repeats the same call. A response that parses to nothing keeps the rows already on screen. The
 * refresh view is then finished against whatever the adapter holds.
 */
package com.tj.tjuser;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.http.CallBack;
import com.tj.tjbase.utils.gilde.GlideUtils;
import com.tj.tjuser.bean.UserHuodong;
import com.tj.tjuser.bean.UserHuodongEntitytem;
import com.tj.tjuser.http.UserApi;
import com.tj.tjuser.http.UserJsonParser;

import java.util.List;

/**
 * 我的活动：我报名参加的活动，图片、名称、时间、地点、状态和参与人数
 */
public class UserHuodongActivity extends JBaseActivity {

    private SmartRefreshView mRefreshView;
    private BaseQuickAdapter<UserHuodongEntitytem, BaseViewHolder> adapter;

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_list;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("我的活动");
        wrapToolbar.setLeftImgClickListenter(this::finish);
        mRefreshView = findViewById(R.id.srv_refresh);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshView.setLoadMoreEnabled(false);
        adapter = new BaseQuickAdapter<UserHuodongEntitytem, BaseViewHolder>(R.layout.tjuser_item_huodong) {
            @Override
            protected void convert(BaseViewHolder holder, UserHuodongEntitytem item) {
                GlideUtils.loadImage((ImageView) holder.getView(R.id.iv_picture), item.getPictureUrl());
                holder.setText(R.id.tv_title, item.getActivityName());
                // Start and end are joined with " ~ " and shown exactly as the server sent them;
                // nothing here reformats them.
                holder.setText(R.id.tv_time, item.getStartTime() + " ~ " + item.getEndTime());
                holder.setText(R.id.tv_address, item.getAddress());
                // The status is shown as received, followed by the count; for example, status S
                // with 12 participants reads "S  12人参与".
                holder.setText(R.id.tv_state, item.getStatus() + "  " + item.getParticipantsNumber() + "人参与");
            }
        };
        mRefreshView.setAdapter(adapter);
        mRefreshView.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        mRefreshView.showLoading();
        loadData();
    }

    private void loadData() {
        UserApi.getHuodongDataByMemberId(new CallBack<String>() {
            @Override
            public void onSuccess(String result) {
                UserHuodong huodong = UserJsonParser.getHuodongData(result);
                // Either a null parse result or a null activity list gives null here. The next
                // check then leaves the adapter untouched instead of clearing it.
                List<UserHuodongEntitytem> list = huodong == null ? null : huodong.getActivityList();
                if (list != null) {
                    adapter.setList(list);
                }
                // Uses adapter.getData() rather than list, so when the response was empty or
                // unreadable the old rows decide how the refresh finishes.
                SmartRefreshHelp.finishRefresh(mRefreshView, adapter.getData());
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // There is no page to roll back, because this screen has no paging.
                mRefreshView.finishRefreshAndLoadMore();
                mRefreshView.showNetError();
            }
        });
    }
}
