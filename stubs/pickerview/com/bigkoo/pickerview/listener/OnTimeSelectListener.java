// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Gets the time picked when the choice is confirmed.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
