// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings that a builder collects and a picker view reads.
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    /** Layout of the top bar; 0 for the plain one with 取消 and 确定. */
    public int layoutRes;
    public CustomListener customListener;
    /** Text size of the list items, in sp. */
    public int textSizeContent = 18;
    public boolean cancelable = true;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isDialog;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Which of year, month, day, hour, minute, second a time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"年", "月", "日", "时", "分", "秒"};
}
