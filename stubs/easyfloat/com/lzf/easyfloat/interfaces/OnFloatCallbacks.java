/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: what happens to a float.
 * The float can't be dragged here, so touchEvent, drag and dragEnd are never called.
 */
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {

    /** The float was made (isCreated), or why not (msg). */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    void touchEvent(View view, MotionEvent event);

    void drag(View view, MotionEvent event);

    void dragEnd(View view);
}
