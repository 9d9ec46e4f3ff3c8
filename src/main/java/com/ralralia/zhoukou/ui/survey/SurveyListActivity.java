/*
 * Screen that supplies the survey title string; the shared plain screen activity does the rest.
 */
package com.ralralia.zhoukou.ui.survey;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 问卷列表（没有功能代码的模块，只显示打开时收到的内容），由 TJSurveyProviderImpl 打开
 */
public class SurveyListActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_survey;
    }
}
