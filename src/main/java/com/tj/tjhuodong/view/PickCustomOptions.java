/*
 * Shows option pickers and a date-time picker from the pickerview library, each built on a custom
 * layout whose finish and cancel TextViews are wired by hand. A finish tap calls returnData, which
 * hands the current selection to the caller's listener, then dismisses the picker; cancel only
 * dismisses, and the option pickers do not close on outside taps. The pickers are kept in static
 * fields, and one static timestamp debounces every entry point. A call to any of the three methods
 * within 1500 ms of the last accepted one returns without showing anything.
 */
package com.tj.tjhuodong.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tj.tjhuodong.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickCustomOptions {

    /**
     * These fields are static so the anonymous click listeners can reach the picker they close.
     * Each listener reads the field when clicked, so it acts on whatever picker was last stored
     * there.
     */
    private static OptionsPickerView pvOptions, pvOptions2;
    private static TimePickerView pickerView;

    /**
     * Holds the time of the last accepted call and is shared by all three methods. It starts at 0,
     * so the first call always passes the check.
     */
    private static long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME = 1500;  // 快速点击间隔

    /**
     * 单个选择器
     *
     * @param context
     * @param listener
     * @param options
     * @param <T>
     */
    public static <T> void showPickView(Context context, OnOptionsSelectListener listener, List<T> options) {
        // Debounce: a call 800 ms after the previous accepted one gives 800 < 1500 and is dropped.
        // The timestamp changes only when a call goes through, so repeated rejected taps do not
        // extend the wait.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // The layout must contain tv_finish and tv_cancel. If either is missing, findViewById
        // returns null and setting its listener throws.
        pvOptions = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.pickview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Sends the wheel's current position to the
                                // OnOptionsSelectListener given to the builder, then closes the
                                // picker.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setOutSideCancelable(false)
                .build();

        // The single-level list is set after build and before show, so the wheel has data when the
        // picker appears.
        pvOptions.setPicker(options);//一级选择器
        pvOptions.show();
    }

    /**
     * 二级联动效果
     *
     * @param context
     * @param options1Items 一级列表
     * @param options2Items 二级列表
     * @param listener
     */
    public static <T> void showPickView(Context context, final OnOptionsSelectListener listener, List<String> options1Items, List<ArrayList<String>> options2Items) {
        // Same flow as the single-level picker, with its own static field. options2Items runs
        // parallel to options1Items: the entry at index i holds the second-level choices for the
        // i-th first-level item.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        pvOptions2 = new OptionsPickerBuilder(context, listener)
                .setLayoutRes(R.layout.pickview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions2.returnData();
                                pvOptions2.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions2.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setOutSideCancelable(false)
                .build();

        // The wheels are linked, so the listener gets both selected indexes, with the second one
        // counted within the list chosen by the first.
        pvOptions2.setPicker(options1Items, options2Items);//二级选择器

        pvOptions2.show();
    }

    /**
     * Opens a dialog-style picker with wheels for year, month, day, hour, minute and second,
     * starting at the current time.
     */
    public static void showTimePickView(Context context, OnTimeSelectListener listener) {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the middle argument is one less than the month it
        // stands for. Only the date fields change; the time of day stays as getInstance set it.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 2, 28);

        // The calendars are built before the debounce check, so a dropped call still creates them
        // but has no other effect.
        if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = System.currentTimeMillis();

        pickerView = new TimePickerBuilder(context, listener)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pickerView.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(16)
                .setType(new boolean[]{true, true, true, true, true, true})// 全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .isDialog(true)//是否显示为对话框样式
                .build();
        pickerView.show();
    }
}
