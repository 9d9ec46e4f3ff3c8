/*
 * Supplies the live screen's title and declares the Intent extra keys callers use for the ID,
 * content ID and title; the rest is inherited.
 */
package com.ralralia.zhoukou.ui.liveroom;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 直播（没有功能代码的模块，只显示打开时收到的内容：服务入口不带内容，直播内容带着它的ID和标题）
 */
public class LiveListActivity extends PlainScreenActivity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_CONTENT_ID = "contentId";
    public static final String EXTRA_TITLE = "title";

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_live;
    }
}
