/*
 * Screen that supplies the shake list's title string; the shared plain screen activity does the
 * rest.
 */
package com.ralralia.zhoukou.ui.shake;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 摇一摇列表（没有功能代码的模块，只显示打开时收到的内容），由 TJShakeProviderImpl 打开
 */
public class ShakeListActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_shake;
    }
}
