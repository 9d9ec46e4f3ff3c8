// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A picker shown in a dialog (at the bottom of the screen unless it is a dialog-style picker): the
 * top bar, either the given layout or a plain one with 取消 and 确定, over a row of lists.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private final LinearLayout columns;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View bar = LayoutInflater.from(context).inflate(options.layoutRes, root, false);
            root.addView(bar);
            if (options.customListener != null) {
                options.customListener.customLayout(bar);
            }
        } else {
            root.addView(plainBar(context));
        }
        columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Every picker here lives in a Dialog; the real BasePickerView adds a non-dialog picker to
        // the activity's decor view with a slide-in animation, and uses a Dialog only when
        // isDialog is set.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null && !options.isDialog) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Hands what is picked to the listener. */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    PickerColumn addColumn() {
        PickerColumn column = new PickerColumn(mPickerOptions.context, mPickerOptions);
        columns.addView(column);
        return column;
    }

    void removeColumns() {
        columns.removeAllViews();
    }

    private View plainBar(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barButton(context, "取消");
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barButton(context, "确定");
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit);
        return bar;
    }

    private static TextView barButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(17);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }
}
