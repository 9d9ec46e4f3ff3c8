package com.tj.tjbase.helper;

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
        refreshView.finishRefreshAndLoadMore();
        if (data == null || data.isEmpty()) {
            refreshView.showNoData();
        } else {
            refreshView.hideLoading();
        }
    }
}
