// Stand-in for TUIChat's TUIChatLog (TUIKit is not served here): debug log to logcat.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Log;

public class TUIChatLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
