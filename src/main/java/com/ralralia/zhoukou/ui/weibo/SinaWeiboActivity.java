/*
 * A plain screen with the Weibo title, built entirely by PlainScreenActivity.
 */
package com.ralralia.zhoukou.ui.weibo;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 微博内容（没有功能代码的模块，只显示打开时收到的内容）
 */
public class SinaWeiboActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_weibo;
    }
}
