/*
 * Shows a check-in result in a dialog with no title bar, built from the two values fixed at
 * construction: a heading, the earned points shown as "+N" with a points label, and an OK button
 * that dismisses the dialog.
 */
package com.tj.tjuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.tj.tjuser.R;

/**
 * 签到结果：成功时显示本次获得的积分
 */
public class UserBookBackIsSucDialog extends Dialog {

    private final int resultSuc;
    private final int score;

    /**
     * @param resultSuc 签到接口的 suc，1 为成功
     * @param score     本次签到获得的积分
     */
    public UserBookBackIsSucDialog(Context context, int theme, int resultSuc, int score) {
        super(context, theme);
        this.resultSuc = resultSuc;
        this.score = score;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tjuser_dialog_bookin_result);
        TextView title = findViewById(R.id.tv_bookin_title);
        TextView points = findViewById(R.id.tv_bookin_points);
        // Only a suc of exactly 1 counts as success; 0, 2 or any other value gives the failure
        // heading.
        title.setText(resultSuc == 1 ? "签到成功" : "签到失败");
        points.setText("+" + score + "积分");
        findViewById(R.id.tv_bookin_ok).setOnClickListener(v -> dismiss());
    }
}
