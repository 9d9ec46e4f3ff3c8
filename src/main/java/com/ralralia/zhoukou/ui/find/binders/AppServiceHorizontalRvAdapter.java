/*
 * Binds horizontally scrolled pages of service buttons. Each page item is sized to the screen
 * width and given a nested five-column grid, which uses AppServiceHorizontalRvContainerAdapter
 * over that page's buttons. A tap in any page's grid is passed to the single
 * HorizontalGridAppFindListener set on this adapter.
 */
package com.ralralia.zhoukou.ui.find.binders;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.find.bean.AppFindButtonBean;
import com.ralralia.zhoukou.ui.find.bean.AppServiceHorizontalBean;
import com.ralralia.zhoukou.ui.find.utils.HorizontalGridAppFindListener;
import com.tj.tjbase.utils.ScreenUtils;

import java.util.List;

/**
 * 横向翻看的服务按钮：每页一屏宽，页内按五列排开（最多两行）
 */
public class AppServiceHorizontalRvAdapter extends BaseQuickAdapter<AppServiceHorizontalBean, BaseViewHolder> {

    /**
     * This is optional: while it is null, taps are ignored. It is read at tap time, so it can be
     * set after pages are bound.
     */
    private HorizontalGridAppFindListener horizontalGridAppFindListener;

    public AppServiceHorizontalRvAdapter(List<AppServiceHorizontalBean> data) {
        super(R.layout.item_app_service_horizontal_page, data);
    }

    public void setHorizontalGridAppFindListener(HorizontalGridAppFindListener horizontalGridAppFindListener) {
        this.horizontalGridAppFindListener = horizontalGridAppFindListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AppServiceHorizontalBean item) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Setting the width to the screen width makes each page fill exactly one screen.
        params.width = ScreenUtils.getScreenWidth();
        holder.itemView.setLayoutParams(params);

        final List<AppFindButtonBean> buttons = item.getAppFindButtonBeanList();
        RecyclerView rvPage = holder.getView(R.id.rv_page);
        // Each bind creates a new layout manager and adapter for the nested list, replacing
        // whatever a recycled page held.
        rvPage.setLayoutManager(new GridLayoutManager(getContext(), 5));
        AppServiceHorizontalRvContainerAdapter pageAdapter = new AppServiceHorizontalRvContainerAdapter(buttons);
        // The position indexes this page's captured button list, not the whole set of buttons.
        pageAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (horizontalGridAppFindListener != null) {
                horizontalGridAppFindListener.findButtonClick(buttons.get(position));
            }
        });
        rvPage.setAdapter(pageAdapter);
    }
}
