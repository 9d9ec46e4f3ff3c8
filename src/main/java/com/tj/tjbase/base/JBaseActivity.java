/*
 * Base activity that fixes the onCreate order for subclasses: set the layout from getLayout
 * (skipped when it returns 0), then run initEventAndData, then style the status bar unless
 * hasStatusBar returns false. It also keeps one progress dialog that showDialog reuses and
 * onDestroy dismisses.
 */
package com.tj.tjbase.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tj.tjbase.R;

/**
 * Activity基类
 */
public abstract class JBaseActivity extends AppCompatActivity {

    protected Context mContext;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //为保证Activity结构的简洁与稳定，只提供初始化布局和事件。
        //一般情况下基类不要去实现业务逻辑的代码
        int layoutId = getLayout();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Runs after setContentView so the subclass can look up its views, and before the status
        // bar is styled.
        initEventAndData();
        if (hasStatusBar()) {
            initStatusBar();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        dismissDialog();
        dialog = null;
        super.onDestroy();
        mContext = null;
    }

    /**
     * 获取布局
     */
    protected abstract int getLayout();

    /**
     * 初始化事件
     */
    protected abstract void initEventAndData();

    /**
     * 初始化状态栏
     */
    protected void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.tjbase_white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * 有悬浮窗
     */
    protected boolean hasAudioFloat() {
        return false;
    }

    /**
     * 有状态栏
     */
    protected boolean hasStatusBar() {
        return true;
    }

    protected void showDialog(String message) {
        showDialog("", message);
    }

    /**
     * While the dialog is showing, its title and message are updated in place; otherwise a new
     * ProgressDialog is created and stored.
     */
    protected void showDialog(String title, String message) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setTitle(title);
            dialog.setMessage(message);
        } else {
            dialog = ProgressDialog.show(this, title, message);
        }
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
