/*
 * Order screen that inherits its display from PlainScreenActivity and adds two entry points for a
 * payment result: one appends the result code as a line, the other pops up a success dialog.
 */
package com.ralralia.zhoukou.ui.o2o.activity;

import android.app.AlertDialog;

import com.ralralia.zhoukou.R;
import com.ralralia.zhoukou.ui.basic.PlainScreenActivity;

/**
 * 提交订单（没有功能代码的模块，只显示打开时收到的内容）；微信支付的结果由 WXPayEntryActivity 告诉它
 */
public class OrderCommitActivity extends PlainScreenActivity {

    @Override
    protected int getTitleRes() {
        return R.string.plain_title_order;
    }

    /**
     * 记下支付结果码（9000 为支付成功）
     */
    public void callReturnPayment(String resultCode) {
        appendLine(getString(R.string.plain_pay_result, resultCode));
    }

    public void showSuccessDialog() {
        // A dialog on a finishing activity has no window to attach to, so nothing is shown.
        if (isFinishing()) {
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.plain_pay_success)
                .setPositiveButton(R.string.tjbase_confirm, null)
                .show();
    }
}
