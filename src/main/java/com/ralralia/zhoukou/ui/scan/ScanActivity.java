/*
 * Supplies the scan screen's title resource; every other behaviour comes from PlainScreenActivity.
 */
package com.ralralia.zhoukou.ui.scan;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 扫一扫（没有功能代码的模块，只显示打开时收到的内容），由 TJScanProviderImpl 打开
 */
public class ScanActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_scan;
    }
}
