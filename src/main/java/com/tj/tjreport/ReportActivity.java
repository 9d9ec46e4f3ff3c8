package com.tj.tjreport;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 举报（没有功能代码的模块，只显示打开时收到的内容：被举报内容的标题、ID 和类型）
 */
public class ReportActivity extends PlainScreenActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT_ID = "contentId";
    public static final String EXTRA_CONTENT_TYPE = "contentType";

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_report;
    }
}
