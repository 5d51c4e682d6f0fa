// Stand-in for LiteAV's SDK entry (com.tencent.rtmp, native SDK not runnable here). The licence check
// stays in force: no licence is ever loaded, and every setLicence is answered as refused (-1) to the
// listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TXLiveBase {
    private static final TXLiveBase INSTANCE = new TXLiveBase();
    private static TXLiveBaseListener listener;

    public static TXLiveBase getInstance() {
        return INSTANCE;
    }

    public void setLicence(Context context, String url, String key) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onLicenceLoaded(-1, "licence not loaded: player SDK stand-in");
        });
    }

    public static void setConsoleEnabled(boolean enabled) {
    }

    public static void setListener(TXLiveBaseListener l) {
        listener = l;
    }
}
