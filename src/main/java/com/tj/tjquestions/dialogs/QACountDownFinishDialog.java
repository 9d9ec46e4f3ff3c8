/*
 * Shows a centered dialog with one OK button, and a tap on it is forwarded to a QAOkListener. The
 * dialog has no dismiss call of its own, so what happens after the tap is left to the listener.
 * init configures the dialog and setQaOkListener chains onto it before it is shown.
 */
package com.tj.tjquestions.dialogs;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tj.tjbase.customview.dialog.BaseDialog;
import com.tj.tjbase.customview.dialog.ViewHandlerListener;
import com.tj.tjbase.customview.dialog.ViewHolder;
import com.tj.tjquestions.R;

/**
 * 倒计时结束
 */

public class QACountDownFinishDialog extends BaseDialog<QACountDownFinishDialog> {
    /**
     * Optional; when it is null, the OK tap does nothing.
     */
    private QAOkListener qaOkListener;

    public QACountDownFinishDialog setQaOkListener(QAOkListener qaOkListener) {
        this.qaOkListener = qaOkListener;
        return this;
    }

    @Override
    protected int layoutRes() {
        return R.layout.tjquestions_dialog_count_down_finish;
    }

    @Override
    protected View layoutView() {
        return null;
    }

    @Override
    protected ViewHandlerListener viewHandler() {

        return new ViewHandlerListener() {

            @Override
            public void convertView(ViewHolder holder, final BaseDialog<?> dialog) {
                // The layout's tv_ok view is the only control wired here.
                TextView tvOk = holder.getView(R.id.tv_ok);

                tvOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (qaOkListener != null) {
                            qaOkListener.errorOkListener();
                        }
                    }
                });
            }
        };
    }

    /**
     * Creates the dialog centered at a 0.9 width scale with setCancelableAll(false). Attach the
     * listener with the chainable setter before showing it.
     */
    public static QACountDownFinishDialog init(FragmentManager childFragmentManager) {
        QACountDownFinishDialog dialog = new QACountDownFinishDialog();
        dialog.setFragmentManager(childFragmentManager);
        dialog.setGravity(Gravity.CENTER);
        dialog.setWidthScale(0.9f);
        dialog.setCancelableAll(false);
        return dialog;
    }
}
