// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a date wheel (DatePicker in
// spinner mode) limited to the builder's range; submit reports the date. Time fields are not shown.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker datePicker;

    public TimePickerView(Context context, OnTimeSelectListener listener, Calendar start, Calendar end, Calendar date) {
        super(context);
        this.listener = listener;
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        if (start != null) datePicker.setMinDate(start.getTimeInMillis());
        if (end != null) datePicker.setMaxDate(end.getTimeInMillis());
        Calendar c = date != null ? date : Calendar.getInstance();
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        pickerLayout.addView(datePicker);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar c = Calendar.getInstance();
        // Reports midnight of the chosen day, because this stub shows only a date wheel.
        // Android-PickerView's TimePickerView can also show hour, minute and second wheels.
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (listener != null) listener.onTimeSelect(c.getTime(), v);
    }
}
