// Stand-in for TUICore's UnreadCountTextView (TUIKit is not served here): the unread badge, white text on a red pill.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnreadCountTextView extends AppCompatTextView {
    public UnreadCountTextView(Context context) {
        super(context);
        init();
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        android.graphics.drawable.GradientDrawable pill = new android.graphics.drawable.GradientDrawable();
        pill.setColor(android.graphics.Color.RED);
        pill.setCornerRadius(100);
        setBackground(pill);
        setTextColor(android.graphics.Color.WHITE);
        setGravity(android.view.Gravity.CENTER);
        setPadding(10, 0, 10, 0);
    }
}
