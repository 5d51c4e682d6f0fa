// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): builder of OptionsPickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * The setters only record their values. build passes the centre text colour to the view's
 * constructor and the button texts, button colours and title background to applyStyle.
 */
public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private String submitText, cancelText;
    private int submitColor, cancelColor, titleBgColor, textColorCenter;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) { submitText = text; return this; }
    public OptionsPickerBuilder setCancelText(String text) { cancelText = text; return this; }
    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }
    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }
    public OptionsPickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }
    public OptionsPickerBuilder setTextColorCenter(int color) { textColorCenter = color; return this; }

    /** The stand-in always shows as a dialog. */
    public OptionsPickerBuilder isDialog(boolean isDialog) { return this; }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = new OptionsPickerView<>(context, listener, textColorCenter);
        view.applyStyle(submitText, cancelText, submitColor, cancelColor, titleBgColor);
        return view;
    }
}
