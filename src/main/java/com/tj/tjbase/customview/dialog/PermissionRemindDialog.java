/*
 * Shows a text explaining a permission before it is requested, then reports the user's choice
 * through a callback that has separate confirm and cancel methods. The message is stored at
 * construction and bound to the text view in onCreate, so it must be given before the dialog is
 * first shown. Both buttons dismiss the dialog first and then call the callback if one was given.
 */
package com.tj.tjbase.customview.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tj.tjbase.R;

/**
 * 申请权限前说明用途的提示框
 */
public class PermissionRemindDialog extends Dialog {

    private final String message;
    private final DialogPermissionCallback callback;

    public PermissionRemindDialog(Activity activity, String message, DialogPermissionCallback callback) {
        super(activity);
        this.message = message;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tjbase_dialog_permission_remind);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Taps outside the dialog are ignored, so only the two buttons or the back key close it;
        // the back key calls neither callback method.
        setCanceledOnTouchOutside(false);
        TextView tvMessage = findViewById(R.id.tv_message);
        // A null message leaves the text view empty.
        tvMessage.setText(message);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onConfirmClick();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onCancelClick();
                }
            }
        });
    }

    public void showDialog() {
        show();
    }

    /**
     * onConfirmClick follows the confirm button and onCancelClick the cancel button; each runs
     * after the dialog is dismissed.
     */
    public interface DialogPermissionCallback {
        void onConfirmClick();

        void onCancelClick();
    }
}
