// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Hears of the picker's own top bar (the layout given to setLayoutRes) once it is inflated, to
 * wire its buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
