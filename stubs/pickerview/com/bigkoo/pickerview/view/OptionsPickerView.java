// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Picks from one to three lists; the second list shown is the one at the index picked in the
 * first, the third the one at the indexes picked in the first two. An item shows as its
 * toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private PickerColumn column1, column2, column3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        removeColumns();
        column1 = addColumn();
        column2 = options2Items != null ? addColumn() : null;
        column3 = options2Items != null && options3Items != null ? addColumn() : null;
        column1.setOnSelectedListener(index -> {
            showLinkedLists();
            notifyChanged();
        });
        if (column2 != null) {
            column2.setOnSelectedListener(index -> {
                showLinkedLists();
                notifyChanged();
            });
        }
        if (column3 != null) {
            column3.setOnSelectedListener(index -> notifyChanged());
        }
        column1.setItems(texts(options1Items));
        showLinkedLists();
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (column1 == null) {
            return;
        }
        column1.select(option1);
        showLinkedLists();
        if (column2 != null) {
            column2.select(option2);
            showLinkedLists();
        }
        if (column3 != null) {
            column3.select(option3);
        }
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // The view argument is always null in this stub; the real library passes the clicked
            // view.
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected(column1), selected(column2), selected(column3), null);
        }
    }

    private void showLinkedLists() {
        if (column2 != null) {
            column2.setItems(texts(at(options2Items, selected(column1))));
        }
        if (column3 != null) {
            column3.setItems(texts(at(at(options3Items, selected(column1)), selected(column2))));
        }
    }

    private void notifyChanged() {
        if (mPickerOptions.optionsSelectChangeListener != null) {
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(selected(column1), selected(column2), selected(column3));
        }
    }

    private static int selected(PickerColumn column) {
        return column == null ? 0 : column.getSelected();
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        if (lists == null || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    /**
     * Every item shows as String.valueOf(item); the real library uses getPickerViewText() for
     * items that implement IPickerViewData.
     */
    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }
}
