// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * One list of a picker: a tap picks a row, which stays marked and is kept in the middle.
 */
class PickerColumn extends ListView {

    interface OnSelectedListener {
        void onSelected(int index);
    }

    private final List<String> items = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final int rowHeight;
    private final int visibleCount;
    private int selected;
    private OnSelectedListener listener;

    PickerColumn(Context context, final PickerOptions options) {
        super(context);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                context.getResources().getDisplayMetrics());
        rowHeight = Math.round(textPx * options.lineSpacingMultiplier);
        visibleCount = options.itemsVisibleCount;
        setChoiceMode(CHOICE_MODE_SINGLE);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_activated_1, items) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent);
                view.setGravity(Gravity.CENTER);
                view.setMinHeight(0);
                view.setMinimumHeight(0);
                view.setPadding(0, 0, 0, 0);
                view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, rowHeight));
                return view;
            }
        };
        setAdapter(adapter);
        setLayoutParams(new LinearLayout.LayoutParams(0, rowHeight * visibleCount, 1f));
        // A row is picked only by tapping it, and scrolling alone picks nothing, unlike the
        // library's WheelView, which picks the row that stops under its centre line.
        setOnItemClickListener((parent, view, position, id) -> {
            select(position);
            if (listener != null) {
                listener.onSelected(position);
            }
        });
    }

    void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows new rows; the picked one stays where it was, or moves to the last row. */
    void setItems(List<String> newItems) {
        items.clear();
        items.addAll(newItems);
        adapter.notifyDataSetChanged();
        select(Math.min(selected, Math.max(items.size() - 1, 0)));
    }

    void select(int index) {
        selected = index;
        if (index < items.size()) {
            setItemChecked(index, true);
            setSelectionFromTop(index, rowHeight * (visibleCount - 1) / 2);
        }
    }

    int getSelected() {
        return selected;
    }
}
