/*
 * Bundles a custom refresh header view with optional sizes and applies them to a refresh layout in
 * one call. PagingListRefreshListFragment makes that call when its subclass returns one from
 * getPagingRefreshHeader.
 */
package com.tj.tjbase.pagingList;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 分页列表自己的下拉刷新头：头部视图和它的高度（dp）、最大拖动倍率、触发刷新的倍率。
 * 未设置的值保持刷新控件的默认值。
 */
public class PagingRefreshHeader {

    private final RefreshHeader refreshHeader;
    /**
     * The float fields start at 0, which applyTo treats as not set.
     */
    private float headerHeight;
    private float headerMaxDragRate;
    private float headerTriggerRate;

    public PagingRefreshHeader(RefreshHeader refreshHeader) {
        this.refreshHeader = refreshHeader;
    }

    public void setHeaderHeight(float headerHeight) {
        this.headerHeight = headerHeight;
    }

    public void setHeaderMaxDragRate(float headerMaxDragRate) {
        this.headerMaxDragRate = headerMaxDragRate;
    }

    public void setHeaderTriggerRate(float headerTriggerRate) {
        this.headerTriggerRate = headerTriggerRate;
    }

    /**
     * 装到刷新控件上
     */
    void applyTo(RefreshLayout refreshLayout) {
        refreshLayout.setRefreshHeader(refreshHeader);
        // Only positive values are applied, so 0 or a negative value leaves the layout's own
        // setting, while the header view itself is always installed.
        if (headerHeight > 0) {
            refreshLayout.setHeaderHeight(headerHeight);
        }
        if (headerMaxDragRate > 0) {
            refreshLayout.setHeaderMaxDragRate(headerMaxDragRate);
        }
        if (headerTriggerRate > 0) {
            refreshLayout.setHeaderTriggerRate(headerTriggerRate);
        }
    }
}
