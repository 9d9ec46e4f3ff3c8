/*
 * Ends the SmartRefreshView loading states after a list request and shows either the list or a
 * no-data view. showListData also merges a page into the adapter's list.
 */
package com.tj.tjbase.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.tj.tjbase.bean.Page;
import com.tj.tjbase.customview.SmartRefreshView;

import java.util.List;

/**
 * 请求结束时收起刷新和加载更多，列表为空时显示无数据
 */
public class SmartRefreshHelp {

    public static void finishRefresh(SmartRefreshView refreshView, List<?> data) {
        if (refreshView == null) {
            return;
        }
        // Stops both refresh and load-more, whichever one was running.
        refreshView.finishRefreshAndLoadMore();
        // A null or empty list shows the no-data view.
        if (data == null || data.isEmpty()) {
            refreshView.showNoData();
        } else {
            refreshView.hideLoading();
        }
    }

    /**
     * 一页数据到达：第一页替换 list，以后各页接在后面；不满一页时没有更多可加载
     *
     * @param pageData 这一页，请求失败时为 null（list 不变）
     * @param list     adapter 显示的列表
     */
    public static <T> void showListData(SmartRefreshView refreshView, Page page, RecyclerView.Adapter<?> adapter,
                                        List<T> pageData, List<T> list) {
        if (pageData != null) {
            if (page.isFirstPage()) {
                // Clearing before adding makes a pull to refresh replace the old items instead of
                // repeating them.
                list.clear();
            }
            list.addAll(pageData);
            adapter.notifyDataSetChanged();
        }
        finishRefresh(refreshView, list);
        // A short page, such as 7 items with a page size of 10, turns off loading more; a full
        // page of 10 leaves it on, and a failed request changes neither.
        if (pageData != null && pageData.size() < page.getPageSize()) {
            refreshView.finishLoadMoreWithNoMoreData();
        }
    }
}
