// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

/**
 * Gets the indexes picked in each list every time one of them changes.
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
