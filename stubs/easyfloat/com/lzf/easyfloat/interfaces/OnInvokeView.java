/*
 * Stand-in for EasyFloat (com.lzf.easyfloat), which no registry serves: gets the float's inflated
 * layout, to find its views and set their listeners.
 */
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
