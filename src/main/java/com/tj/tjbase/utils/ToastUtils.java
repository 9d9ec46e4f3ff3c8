/*
 * Shows toasts through the context held by TJBase: plain short or long text messages, and a custom
 * layout that pairs a message with a points badge.
 */
package com.tj.tjbase.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tj.tjbase.R;
import com.tj.tjbase.TJBase;

public class ToastUtils {

    //显示 Toast 信息提示
    public static void showToast(String msg) {
        Toast.makeText(TJBase.getInstance().getContext(), msg,Toast.LENGTH_SHORT).show();
    }

    //显示 Toast 信息提示
    public static void showLongToast(String msg) {
        Toast.makeText(TJBase.getInstance().getContext(), msg,Toast.LENGTH_LONG).show();
    }

    //自定义通用 Toast 提示框
    public static void showToastCustom(String text, int points){

        // Any non-zero value is shown, so a negative award of -5 would display as "+-5".
        if (points==0)
            return;// 积分为0，不显示

        Toast toast=new Toast(TJBase.getInstance().getContext());

        View view = View.inflate(TJBase.getInstance().getContext(), R.layout.tjbase_custom_toast_show, null);

        TextView toastMessage =  view.findViewById(R.id.toast_message);
        toastMessage.setText(text);
        TextView tvPoints = view.findViewById(R.id.tv_points);
        tvPoints.setText("+"+points);

        toast.setView(view);

        //设置Toast显示位置
        toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 70);

        toast.setDuration(Toast.LENGTH_LONG);

        toast.show();
    }
}
