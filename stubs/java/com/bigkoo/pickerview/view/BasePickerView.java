// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a dialog with a top bar
// (cancel, title, submit) above the picker content that the subclasses add.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BasePickerView {
    protected final Context context;
    private final Dialog dialog;
    private final LinearLayout contentContainer;
    protected final LinearLayout pickerLayout;
    protected final TextView btnSubmit;
    protected final TextView btnCancel;
    protected final LinearLayout topBar;

    public BasePickerView(Context context) {
        this.context = context;
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        topBar = new LinearLayout(context);
        // Labels here are the platform's cancel and OK strings, not the library's own picker
        // strings.
        btnCancel = button(android.R.string.cancel);
        btnSubmit = button(android.R.string.ok);
        // An empty spacer sits where the library shows its title text, so no title ever appears
        // here.
        View space = new View(context);
        topBar.addView(btnCancel);
        topBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        topBar.addView(btnSubmit);
        pickerLayout = new LinearLayout(context);
        pickerLayout.setGravity(Gravity.CENTER);
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(pickerLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout root = new FrameLayout(context);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.setContentView(root);
        btnCancel.setOnClickListener(v -> dismiss());
        btnSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
    }

    private TextView button(int text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Applies the builder's texts and colours; a null/zero value keeps the default. */
    public void applyStyle(String submitText, String cancelText, int submitColor, int cancelColor, int titleBgColor) {
        if (submitText != null) btnSubmit.setText(submitText);
        if (cancelText != null) btnCancel.setText(cancelText);
        if (submitColor != 0) btnSubmit.setTextColor(submitColor);
        if (cancelColor != 0) btnCancel.setTextColor(cancelColor);
        if (titleBgColor != 0) topBar.setBackgroundColor(titleBgColor);
    }

    protected void onSubmit(View v) {
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
