/*
 * Routes a home-page entry to a screen by its title. An entry titled LEARN_REPORT opens the
 * answer-form screen with QA_TYPE_FROM. Any other entry opens the rule screen with its id and
 * title.
 */
package com.tj.tjquestions.commons;

import android.content.Context;

import com.tj.tjquestions.QAFromActivity;
import com.tj.tjquestions.QuestionRuleActivity;
import com.tj.tjquestions.binders.QAHomeBean;

public class OpenHandler {

    /**
     * 通用，根据条件答题
     */
    public static void openQaDetailActivity(Context baseContext, QAHomeBean bean) {
        // A null bean opens nothing.
        if (bean == null) {
            return;
        }
        if (QuestionCommons.LEARN_REPORT.equals(bean.getTitle())) {
            QAFromActivity.newInstance(baseContext, QuestionCommons.QA_TYPE_FROM);
        } else {
            QuestionRuleActivity.newInstance(baseContext, bean.getId(), bean.getTitle());
        }

    }
}
