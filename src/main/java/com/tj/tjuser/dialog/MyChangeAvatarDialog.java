/*
 * Both the take-photo and choose-photo buttons route through onClick to the listener with the
 * tapped view, so the listener tells them apart by view id. Cancel only dismisses, and the
 * listener never sees it. The dialog does not close itself after the photo options.
 */
package com.tj.tjuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.tj.tjuser.R;

/**
 * 更换头像：拍照、从相册选择或取消；拍照和相册交给 listener
 */
public class MyChangeAvatarDialog extends Dialog implements View.OnClickListener {

    private final MyDialogListener listener;

    /**
     * @param type 打开对话框的用途，1 为更换头像（目前唯一的用途）
     */
    public MyChangeAvatarDialog(Context context, int theme, MyDialogListener listener, int type) {
        super(context, theme);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; Android throws if content is
        // already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tjuser_dialog_change_avatar);
        findViewById(R.id.mydialog_takepic).setOnClickListener(this);
        findViewById(R.id.mydialog_choosepic).setOnClickListener(this);
        findViewById(R.id.mydialog_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void onClick(View v) {
        // The listener must be non-null; it receives the tapped view.
        listener.onClick(v);
    }

    public interface MyDialogListener {
        void onClick(View v);
    }
}
