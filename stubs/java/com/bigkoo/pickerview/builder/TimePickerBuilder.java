// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): builder of TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * The setters store the date range, the start date and the colours. build gives the three dates to
 * the view's constructor and the colours to applyStyle, with null for both button texts.
 */
public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar startDate, endDate, date;
    private int submitColor, cancelColor, titleBgColor;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Year, month, day, hours, minutes, seconds: the stand-in shows the date fields only. */
    public TimePickerBuilder setType(boolean[] type) { return this; }
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }
    public TimePickerBuilder setDate(Calendar date) { this.date = date; return this; }
    public TimePickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public TimePickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public TimePickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }

    /** The stand-in always shows as a dialog. */
    public TimePickerBuilder isDialog(boolean isDialog) { return this; }

    public TimePickerView build() {
        TimePickerView view = new TimePickerView(context, listener, startDate, endDate, date);
        view.applyStyle(null, null, submitColor, cancelColor, titleBgColor);
        return view;
    }
}
