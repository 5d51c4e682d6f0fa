// Stand-in for Android-PickerView's R (com.bigkoo.pickerview, not served): its styles live in the app's
// resources (res/values/themes.xml) and are read through the app R, as for library R classes.
package com.bigkoo.pickerview;

public final class R {
    public static final class style extends com.elbevex.qianliao.R.style {
    }
}
