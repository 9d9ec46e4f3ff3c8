/*
 * Shows the home news list as rows of two kinds, matched by item type. Type 1000 holds a vertical
 * list of RainbowBean items drawn by a nested HomeListRainbowAdapter. Type 2000 holds a
 * five-column grid of AppFindButtonBean service buttons. Each bind builds a new nested adapter and
 * layout manager for the row. Button taps are throttled through one shared timestamp and then
 * passed to the listener set with setHorizontalGridAppFindListener.
 */
package com.ralralia.zhoukou.ui.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.binders.AppServiceHorizontalRvContainerAdapter;
import com.ralralia.zhoukou.ui.find.utils.HorizontalGridAppFindListener;
import com.ralralia.zhoukou.ui.home.bean.HomeListMultiEntity;
import com.tj.tjbase.rainbow.bean.RainbowBean;

import java.util.List;

/**
 * 描述 ：新闻的adpater
 */

public class HomeListAdapter extends BaseMultiItemQuickAdapter<HomeListMultiEntity, BaseViewHolder> {


    /**
     * Minimum gap in milliseconds between accepted button taps.
     */
    private static final int FAST_CLICK_DELAY_TIME = 1500;
    private HorizontalGridAppFindListener horizontalGridAppFindListener;
    /**
     * Shared by every service grid this adapter binds, so a tap in one grid also blocks taps in
     * the others for the delay.
     */
    private long lastClickTime = 0;
    public HomeListAdapter(List<HomeListMultiEntity> data) {
        super(data);
        // These ids must match what HomeListMultiEntity reports as its item type, or convert finds
        // no case and leaves the row unbound.
        addItemType(1000, R.layout.recycler_item_home_news_list);
        addItemType(2000, R.layout.item_app_home_service_layout_horizontalrecyclerview);
    }

    public void setHorizontalGridAppFindListener(HorizontalGridAppFindListener horizontalGridAppFindListener) {
        this.horizontalGridAppFindListener = horizontalGridAppFindListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListMultiEntity item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            case 1000:
                List<RainbowBean> rainbowBeans = item.getHomeNewsList();
                RecyclerView recyclerView = helper.findView(R.id.rv_list);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                HomeListRainbowAdapter adapter = new HomeListRainbowAdapter(getContext());
                // The data is set before the adapter is attached, so the first layout already sees
                // the full list.
                adapter.setDataList(rainbowBeans);
                recyclerView.setAdapter(adapter);

                break;

            case 2000:
                List<AppFindButtonBean> list = item.getList();
                AppServiceHorizontalRvContainerAdapter appServiceHorizontalRvContainerAdapter = new AppServiceHorizontalRvContainerAdapter(list);
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
                // Every button spans 1 of the 5 columns, so the grid places five buttons per row.
                layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return 1;
                    }
                });
                RecyclerView rv_Container = (RecyclerView) helper.getView(R.id.rv_container);
                rv_Container.setLayoutManager(layoutManager);
                rv_Container.setAdapter(appServiceHorizontalRvContainerAdapter);
                appServiceHorizontalRvContainerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The first tap always passes, because lastClickTime starts at 0. For
                        // example, with taps at t, t+1000 and t+1600 ms, the second is ignored and
                        // the third is accepted.
                        if ((System.currentTimeMillis() - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
                            // The timestamp is updated before the data and listener checks, so
                            // even a tap that reaches no listener starts a new 1500 ms window.
                            lastClickTime = System.currentTimeMillis();
                            List<?> data = adapter.getData();
                            if (data != null && data.size() > 0) {
                                // The bean is read from the list captured for this row, by the
                                // tapped position. The adapter's data is only checked for being
                                // non-empty.
                                AppFindButtonBean appFindButtonBean = list.get(position);
                                if (horizontalGridAppFindListener!=null&&appFindButtonBean !=null){
                                    horizontalGridAppFindListener.findButtonClick(appFindButtonBean);
                                }

                            }
                        }

                    }
                });

                break;

            default:
                break;
        }


    }
}
