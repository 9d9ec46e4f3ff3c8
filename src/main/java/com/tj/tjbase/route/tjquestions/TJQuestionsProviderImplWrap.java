/*
 * Singleton wrapper that forwards to an ARouter-injected TJQuestionsProvider, printing and
 * swallowing exceptions; only launchQaDetail also drops repeat calls made within 1.5 seconds of
 * the last accepted one.
 */
package com.tj.tjbase.route.tjquestions;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;

public class TJQuestionsProviderImplWrap {
    private static final int FAST_CLICK_DELAY_TIME = 1500;
    private long lastClickTime = 0;//最近点击时间


    @Autowired
    TJQuestionsProvider tjQuestionsProvider;

    private TJQuestionsProviderImplWrap() {
        ARouter.getInstance().inject(this);
    }

    private static final class TJQuestionsProviderImplWrapHolder {
        private static final TJQuestionsProviderImplWrap instance = new TJQuestionsProviderImplWrap();
    }

    public static TJQuestionsProviderImplWrap getInstance() {
        return TJQuestionsProviderImplWrapHolder.instance;
    }

    public void launchQuestionHome(Context context) {
        try {
            tjQuestionsProvider.launchQuestionsHomeActivity(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void launchQaCompany(Context context,int anchorsId,String anchorsName) {
        try {
            tjQuestionsProvider.launchQaCompanyActivity(context,anchorsId,anchorsName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void launchQaDetail(Context context, int qaId,String rxAccId) {
        // lastClickTime starts at 0, so the first call passes. After one accepted at t=10,000 ms,
        // a call at t=11,000 (1,000 < 1,500) returns silently, and one at t=11,500 passes. The
        // singleton shares this timestamp across all callers.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) return;
        // 设置上此时最新的时间作为最近一次点击时间
        lastClickTime = System.currentTimeMillis();
        // The time is stored before the launch, so a launch that throws still blocks retries for
        // the window.
        try {
            tjQuestionsProvider.launchQaDetailActivity(context,qaId,rxAccId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
