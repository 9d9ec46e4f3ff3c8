/*
 * Loads a JSON array from assets when created. The three NumberPickers are chained: a province
 * change rebuilds cities and then areas, and a city change rebuilds areas, each indexing the JSON
 * by the current picker values. The expected shape is objects with "name" and "city", and each
 * city has "name" and an "area" array of strings. Confirm passes the three displayed strings only
 * when data loaded, and always dismisses.
 */
package com.tj.tjuser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tj.tjuser.R;
import com.tj.tjuser.listeners.OnAreaPickedListener;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 省、市、区县三级联动选择（数据在 assets/tjuser_area.json）；确定后交给 OnAreaPickedListener
 */
public class UserAddressPickerDialog extends Dialog {

    private static final String AREA_FILE = "tjuser_area.json";

    private final OnAreaPickedListener listener;
    private JsonArray provinces;
    private NumberPicker npProvince, npCity, npArea;

    public UserAddressPickerDialog(Context context, OnAreaPickedListener listener) {
        super(context, R.style.tjuser_MyDialogStyle);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tjuser_dialog_address_picker);
        npProvince = findViewById(R.id.np_province);
        npCity = findViewById(R.id.np_city);
        npArea = findViewById(R.id.np_area);
        // Try-with-resources closes the reader. Any failure, such as a missing file or bad JSON,
        // leaves an empty array, so every picker shows one blank entry.
        try (InputStreamReader reader = new InputStreamReader(getContext().getAssets().open(AREA_FILE), StandardCharsets.UTF_8)) {
            provinces = JsonParser.parseReader(reader).getAsJsonArray();
        } catch (Exception e) {
            e.printStackTrace();
            provinces = new JsonArray();
        }
        // The province picker is filled once; later changes only flow downward.
        setValues(npProvince, names(provinces));
        npProvince.setOnValueChangedListener((picker, oldVal, newVal) -> showCities());
        npCity.setOnValueChangedListener((picker, oldVal, newVal) -> showAreas());
        // The first cascade fills cities and areas for province 0.
        showCities();
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // With no data, the listener is not called, but the dialog still closes.
            if (provinces.size() > 0) {
                listener.getPickedArea(selected(npProvince), selected(npCity), selected(npArea));
            }
            dismiss();
        });
    }

    /**
     * Returns an empty array when there are no provinces, which avoids get on an empty array;
     * otherwise it returns the selected province's "city" array.
     */
    private JsonArray cities() {
        return provinces.size() == 0 ? new JsonArray()
                : provinces.get(npProvince.getValue()).getAsJsonObject().getAsJsonArray("city");
    }

    private void showCities() {
        setValues(npCity, names(cities()));
        showAreas();
    }

    private void showAreas() {
        // For example, province index 2 and city index 1 read provinces[2].city[1].area.
        JsonArray cities = cities();
        List<String> areas = new ArrayList<>();
        // No cities gives no areas, so the area picker shows a single blank entry.
        if (cities.size() > 0) {
            for (JsonElement area : cities.get(npCity.getValue()).getAsJsonObject().getAsJsonArray("area")) {
                areas.add(area.getAsString());
            }
        }
        setValues(npArea, areas);
    }

    private static List<String> names(JsonArray array) {
        List<String> names = new ArrayList<>();
        for (JsonElement element : array) {
            // Each element must be an object with a string "name", or the cast or getAsString
            // throws.
            names.add(((JsonObject) element).get("name").getAsString());
        }
        return names;
    }

    /**
     * 换一组显示值：先清空再设范围，避免旧的显示值比新范围短
     */
    private static void setValues(NumberPicker picker, List<String> values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // For example, 3 values give max 2. An empty list gives max 0 with one blank entry, so the
        // displayed array length always equals max + 1.
        picker.setMaxValue(Math.max(values.size() - 1, 0));
        picker.setDisplayedValues(values.isEmpty() ? new String[]{""} : values.toArray(new String[0]));
        // Resets to the first entry, so the lower levels rebuilt next read index 0.
        picker.setValue(0);
        // Wrap is turned off, so the wheel stops at the ends instead of cycling.
        picker.setWrapSelectorWheel(false);
    }

    private static String selected(NumberPicker picker) {
        String[] values = picker.getDisplayedValues();
        // Returns the displayed string at the current value; the blank entry yields "".
        return values == null ? "" : values[picker.getValue()];
    }
}
