/*
 * Shows a short toast through the given context's application context; the context must be
 * non-null.
 */
package com.tj.basesharelibrary;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastTools {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
