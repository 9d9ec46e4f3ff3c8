/*
 * Dialog asking the user to bind a phone number. Every constructor runs init, which removes the
 * title, blocks dismissal by touching outside, inflates the layout and wires the click handlers
 * through xUtils injection. Close only dismisses; OK dismisses and then opens the user-info screen
 * with the context given at construction.
 */
package com.ralralia.zhoukou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import com.ralralia.zhoukou.R;
import com.tj.tjbase.route.tjuser.wrap.TJUserProviderImplWrap;

import org.xutils.view.annotation.Event;
import org.xutils.x;

/**
 *
 * 绑定手机号的提示框
 *
 */
public class BindPhoneDialog extends Dialog{
    private Context mContext;

    public BindPhoneDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public BindPhoneDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        init();
    }

    protected BindPhoneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        init();
    }

    private void init(){
        // Android requires window features to be requested before content is added, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        View view = getLayoutInflater().inflate(R.layout.dialog_bind_phone_notice, null);
        setContentView(view);
        // Binds the @Event methods below to the ids found in the inflated view.
        x.view().inject(this, view);
    }

    @Event(value = R.id.iv_close)
    private void onClickClose(View view) {
        dismiss();
    }

    @Event(value = R.id.btn_ok)
    private void onClickOk(View view) {
        dismiss();
        TJUserProviderImplWrap.getInstance().launchUserInfo(mContext);
    }
}
