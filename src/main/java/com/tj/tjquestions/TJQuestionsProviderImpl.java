/*
 * Entry points of the question module, each starting an activity from the caller's context.
 * Launching by company wraps the id and name into a QAHomeBean because
 * QaCompanyActivity.newInstance takes that bean; its other fields keep their defaults, such as
 * type 0.
 */
package com.tj.tjquestions;

import android.content.Context;
import android.content.Intent;

import com.tj.tjbase.route.tjquestions.TJQuestionsProvider;
import com.tj.tjquestions.binders.QAHomeBean;

/**
 * 问答模块的对外服务，注册在 RoutePath.TJ_QUESTIONS，由 TJQuestionsProviderImplWrap 调用
 */
public class TJQuestionsProviderImpl implements TJQuestionsProvider {

    @Override
    public void launchQuestionsHomeActivity(Context context) {
        Intent intent = new Intent(context, QAHomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 填写姓名和单位，提交后进入该题库
     */
    @Override
    public void launchQaCompanyActivity(Context context, int anchorsId, String anchorsName) {
        QAHomeBean qaHomeBean = new QAHomeBean();
        qaHomeBean.setId(anchorsId);
        qaHomeBean.setTitle(anchorsName);
        QaCompanyActivity.newInstance(context, qaHomeBean);
    }

    /**
     * 直接进入题库答题，rxAccId 为题库名称
     */
    @Override
    public void launchQaDetailActivity(Context context, int qaId, String rxAccId) {
        QADetailActivity.newInstance(context, qaId, rxAccId);
    }

    /**
     * Empty; nothing is prepared at startup.
     */
    @Override
    public void init(Context context) {

    }
}
