// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a time with one list for each of year, month, day, hour, minute and second that the type
 * shows; a field not shown keeps the value of the first time. The years are those of the range,
 * and a time picked outside the range is brought to its nearer end.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar startDate;
    private final Calendar endDate;
    /** Year, month (1 to 12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final PickerColumn[] columns = new PickerColumn[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        startDate = options.startDate != null ? options.startDate : time(1900, 1, 1, 0, 0, 0);
        endDate = options.endDate != null ? options.endDate : time(2100, 12, 31, 23, 59, 59);
        Calendar date = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        for (int i = 0; i < 6; i++) {
            values[i] = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        for (int i = 0; i < 6; i++) {
            if (options.type != null && i < options.type.length && options.type[i]) {
                final int field = i;
                columns[i] = addColumn();
                columns[i].setOnSelectedListener(index -> {
                    values[field] = first(field) + index;
                    if (field < 2) {
                        showDays();
                    }
                });
            }
        }
        showList(0, startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR));
        // In the range's first and last years this stub still lists months 1 to 12 and every day,
        // and only clamps the time on confirm, while the real library lists just the months and
        // days inside the range there.
        showList(1, 1, 12);
        showDays();
        showList(3, 0, 23);
        showList(4, 0, 59);
        showList(5, 0, 59);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = clamp(time(values[0], values[1], values[2], values[3], values[4], values[5]));
            // The view argument is always null in this stub; the real TimePickerView passes the
            // clicked view.
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }

    private void showDays() {
        int days = time(values[0], values[1], 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH);
        values[2] = Math.min(values[2], days);
        showList(2, 1, days);
    }

    private void showList(int field, int from, int to) {
        if (columns[field] == null) {
            return;
        }
        String label = mPickerOptions.labels != null && field < mPickerOptions.labels.length
                && mPickerOptions.labels[field] != null ? mPickerOptions.labels[field] : "";
        List<String> items = new ArrayList<>();
        for (int value = from; value <= to; value++) {
            items.add(value + label);
        }
        columns[field].setItems(items);
        columns[field].select(values[field] - from);
    }

    private int first(int field) {
        return field == 0 ? startDate.get(Calendar.YEAR) : field < 3 ? 1 : 0;
    }

    private Calendar clamp(Calendar date) {
        if (date.before(startDate)) {
            return (Calendar) startDate.clone();
        }
        if (date.after(endDate)) {
            return (Calendar) endDate.clone();
        }
        return date;
    }

    private static Calendar time(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar;
    }
}
