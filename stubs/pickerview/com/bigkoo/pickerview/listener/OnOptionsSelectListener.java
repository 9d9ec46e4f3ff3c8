// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Gets the indexes picked in each list (0 for a list not shown) when the choice is confirmed.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
