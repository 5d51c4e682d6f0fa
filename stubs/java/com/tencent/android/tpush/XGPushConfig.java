// Stand-in for TPNS push (com.tencent.android.tpush, not served): configuration calls. Nothing here
// connects anywhere, so the settings are accepted and have no effect.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static class Build {
        public Build(Context context) {
        }

        public Build setLogLevel(int level) {
            return this;
        }
    }

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void enablePullUpOtherApp(Context context, boolean enable) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }

    public static void enableShowInMsg(Context context, boolean enable) {
    }
}
