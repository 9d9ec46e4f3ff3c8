package com.tj.tjbase.route.tjsurvey;

import android.content.Context;

import com.tj.tjbase.route.IBaseProvider;

/**
 * 问卷模块的服务，实现类注册在 RoutePath.TJ_SURVEY
 */
public interface TJSurveyProvider extends IBaseProvider {

    /**
     * 问卷列表
     */
    void launchSurveyListActivity(Context context);
}
