/*
 * Shows a plain screen titled for flash-sale payment, and adds a success line each time
 * returnpayment is called.
 */
package com.ralralia.zhoukou.ui.flashsale;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 抢购支付（没有功能代码的模块，只显示打开时收到的内容）；微信支付成功时 WXPayEntryActivity 告诉它
 */
public class FlashSalePayActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_flash_sale;
    }

    /**
     * 支付成功
     */
    public void returnpayment() {
        // Each call appends another line, so repeated notices show repeated lines.
        appendLine(getString(R.string.plain_pay_success));
    }
}
