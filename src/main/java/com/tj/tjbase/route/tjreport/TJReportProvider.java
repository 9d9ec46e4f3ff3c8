package com.tj.tjbase.route.tjreport;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 举报模块的服务，实现类注册在 RoutePath.TJ_REPORT
 */
public interface TJReportProvider extends IBaseProvider {

    /**
     * 举报内容
     */
    void launchReportActivity(Context context, String title, int contentId, int contentType);
}
