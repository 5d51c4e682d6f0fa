// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): one or two linked option
// wheels (NumberPicker); submit reports the selected indexes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private List<List<T>> options2;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int textColorCenter) {
        super(context);
        this.listener = listener;
        wheel1 = new NumberPicker(context);
        wheel2 = new NumberPicker(context);
        if (textColorCenter != 0) {
            wheel1.setTextColor(textColorCenter);
            wheel2.setTextColor(textColorCenter);
        }
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> fill(wheel2, options2 == null ? null : options2.get(newVal)));
        pickerLayout.addView(wheel1);
        pickerLayout.addView(wheel2);
        wheel2.setVisibility(View.GONE);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        // Labels are always String.valueOf here; the library uses getPickerViewText for items that
        // implement IPickerViewData.
        for (int i = 0; i < size; i++) names[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        options2 = options2Items;
        fill(wheel1, options1Items);
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        fill(wheel2, options2Items == null || options2Items.isEmpty() ? null : options2Items.get(0));
    }

    @Override
    protected void onSubmit(View v) {
        // The third index is always 0 here; the library reports its third wheel's selection.
        if (listener != null) listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), 0, v);
    }
}
