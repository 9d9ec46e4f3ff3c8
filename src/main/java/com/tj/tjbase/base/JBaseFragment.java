/*
 * Base fragment that fixes the setup order. onAttach stores the context, onCreateView inflates
 * getLayout() into mRootView, and onViewCreated then calls initEventAndData, so subclasses can
 * look up views there. It also owns a single reusable progress dialog, which is closed and dropped
 * when the view is destroyed.
 */
package com.tj.tjbase.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment基类，与 JBaseActivity 相同：只提供初始化布局和事件
 */
public abstract class JBaseFragment extends Fragment {

    protected Context mContext;
    protected View mRootView;
    private ProgressDialog dialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for showDialog and subclasses; it is set before any view is created.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        mRootView = inflater.inflate(getLayout(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after mRootView is set, so findViewById works inside initEventAndData.
        initEventAndData();
    }

    /**
     * 获取布局
     */
    protected abstract int getLayout();

    /**
     * 初始化事件
     */
    protected abstract void initEventAndData();

    @Override
    public void onDestroyView() {
        // The dialog is closed before the view goes, so it does not outlive its page. Clearing the
        // field makes the next showDialog build a new one with the current context.
        dismissDialog();
        dialog = null;
        super.onDestroyView();
    }

    public <T extends View> T findViewById(int id) {
        // Before onCreateView has run, mRootView is null and this call throws
        // NullPointerException.
        return mRootView.findViewById(id);
    }

    /**
     * 页面还挂在活着的 Activity 上（异步回来后可以放视图）
     */
    protected boolean isFragmentStateAvailable() {
        // All three checks must pass. A detached fragment, or one whose activity is finishing,
        // returns false, so async callbacks can skip view work.
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    protected void showDialog(String message) {
        // A visible dialog is reused and only its message changes. A dismissed or missing one is
        // replaced by a new dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.setMessage(message);
        } else {
            // Shown with an empty title; it uses mContext, so call only after onAttach.
            dialog = ProgressDialog.show(mContext, "", message);
        }
    }

    protected void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
