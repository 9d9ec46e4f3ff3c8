/*
 * Forwards survey-list launches to the module registered for TJSurveyProvider. ARouter fills
 * provider during the private constructor, which runs once through the holder class.
 * launchSurveyListActivity prints any Exception from the delegate instead of passing it on.
 */
package com.tj.tjbase.route.tjsurvey.wrap;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tj.tjbase.route.tjsurvey.TJSurveyProvider;

/**
 * 问卷模块服务的入口：provider 由 ARouter 在第一次 getInstance 时注入，
 * 模块未注册时各方法什么也不做（返回 null）
 */
public class TJSurveyProviderImplWrap {

    /**
     * Package-private so the injector in the same package can set it.
     */
    @Autowired
    TJSurveyProvider provider;

    private TJSurveyProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJSurveyProviderImplWrapHolder {
        private static final TJSurveyProviderImplWrap instance = new TJSurveyProviderImplWrap();
    }

    public static TJSurveyProviderImplWrap getInstance() {
        return TJSurveyProviderImplWrapHolder.instance;
    }

    /**
     * 问卷列表
     */
    public void launchSurveyListActivity(Context context) {
        try {
            provider.launchSurveyListActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
