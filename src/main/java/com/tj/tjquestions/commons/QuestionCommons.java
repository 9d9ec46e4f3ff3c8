/*
 * Shared constants: screen type codes, an intent key, fixed entry titles and a preferences name.
 */
package com.tj.tjquestions.commons;

public interface QuestionCommons {
    int QA_TYPE_FROM = 1;
    int QA_TYPE_RECORD = 2;
    String KEY_QUESTION_ID = "key_question_id";
    String LEARN_REPORT = "学习报表";
    String LEARN_INTEGRAL = "学习积分";
    String SP_QUESTION_RULE_NAME = "sp_question_rule_name";

}
