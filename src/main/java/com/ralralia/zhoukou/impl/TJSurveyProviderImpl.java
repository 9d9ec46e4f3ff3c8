/*
 * Implements the survey provider by starting SurveyListActivity with a plain explicit Intent and
 * no extras; init does nothing, so no setup must come before the launch.
 */
package com.ralralia.zhoukou.impl;

import android.content.Context;
import android.content.Intent;

import com.ralralia.zhoukou.ui.survey.SurveyListActivity;
import com.tj.tjbase.route.tjsurvey.TJSurveyProvider;

/**
 * 问卷模块的服务（注册在 RoutePath.TJ_SURVEY）：打开问卷列表
 */
public class TJSurveyProviderImpl implements TJSurveyProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void launchSurveyListActivity(Context context) {
        context.startActivity(new Intent(context, SurveyListActivity.class));
    }
}
