// Stand-in for TPNS push (com.tencent.android.tpush, not served; no push server here). Registration
// answers with a device token generated once per install and kept in SharedPreferences; callbacks come
// on the main thread.
package com.tencent.android.tpush;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class XGPushManager {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("tpns_stand_in", Context.MODE_PRIVATE);
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences sp = prefs(context);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).apply();
        }
        String t = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(t, 0));
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        String token = prefs(context).getString("token", "");
        prefs(context).edit().remove("token").apply();
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
    }

    public static void cancelAllNotifaction(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
