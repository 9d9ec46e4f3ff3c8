/*
 * Lists browsing history read from the local HistoryDao, with no network request, and opens an
 * entry through the app provider when it is tapped. Every load reads the whole store at once, so
 * load-more is turned off and pull-to-refresh simply calls loadData() again. The toolbar's right
 * text deletes all records and then reloads, which leaves the list empty.
 */
package com.tj.tjuser;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tj.tjbase.base.JBaseActivity;
import com.tj.tjbase.bean.BaseContent;
import com.tj.tjbase.customview.SmartRefreshView;
import com.tj.tjbase.customview.WrapToolbar;
import com.tj.tjbase.function.history.HistoryDao;
import com.tj.tjbase.function.history.UserHistory;
import com.tj.tjbase.helper.SmartRefreshHelp;
import com.tj.tjbase.route.tjapp.wrap.TJAppProviderImplWrap;

import java.util.List;

/**
 * 浏览历史（本机记录）：最近浏览的在前，点击打开内容，「清空」删除全部记录
 */
public class UserHistoryListActivity extends JBaseActivity {

    private SmartRefreshView mRefreshView;
    private BaseQuickAdapter<UserHistory, BaseViewHolder> adapter;
    /**
     * Created with the activity; every loadData() and the clear action go through this one
     * instance.
     */
    private final HistoryDao historyDao = new HistoryDao();

    @Override
    protected int getLayout() {
        return R.layout.tjuser_activity_list;
    }

    @Override
    protected void initEventAndData() {
        WrapToolbar wrapToolbar = findViewById(R.id.wrapToolbar);
        wrapToolbar.setMainTitle("浏览历史");
        wrapToolbar.setLeftImgClickListenter(this::finish);
        wrapToolbar.setRightText("清空");
        wrapToolbar.setRightTextClickListenter(() -> {
            historyDao.deleteAll();
            loadData();
        });
        mRefreshView = findViewById(R.id.srv_refresh);
        mRefreshView.setLayoutManager(new LinearLayoutManager(this));
        // Disabled because findAll returns everything in one call; onLoadMore below is left empty
        // for the same reason.
        mRefreshView.setLoadMoreEnabled(false);
        adapter = new BaseQuickAdapter<UserHistory, BaseViewHolder>(R.layout.tjuser_item_title_time) {
            @Override
            protected void convert(BaseViewHolder holder, UserHistory item) {
                holder.setText(R.id.tv_title, item.getTitle());
                // The row shows the content's publish time, not when it was viewed.
                holder.setText(R.id.tv_time, item.getPublishTime());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            UserHistory item = adapter.getItem(position);
            TJAppProviderImplWrap.getInstance().handleOpenContent(this,
                    new BaseContent(item.getId(), item.getContentId(), item.getContentType(), item.getFromFlag()));
        });
        mRefreshView.setAdapter(adapter);
        mRefreshView.setOnRefreshListener(new SmartRefreshView.RefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            }
        });
        loadData();
    }

    private void loadData() {
        List<UserHistory> list = historyDao.findAll();
        adapter.setList(list);
        // Receives the list that was just read, so right after clearing it is handed an empty
        // list.
        SmartRefreshHelp.finishRefresh(mRefreshView, list);
    }
}
