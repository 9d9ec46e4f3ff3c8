package com.tj.tjreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tj.tjbase.route.tjreport.TJReportProvider;

/**
 * 举报模块的服务，注册在 RoutePath.TJ_REPORT
 */
public class TJReportProviderImpl implements TJReportProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void launchReportActivity(Context context, String title, int contentId, int contentType) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(ReportActivity.EXTRA_TITLE, title);
        intent.putExtra(ReportActivity.EXTRA_CONTENT_ID, contentId);
        intent.putExtra(ReportActivity.EXTRA_CONTENT_TYPE, contentType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
