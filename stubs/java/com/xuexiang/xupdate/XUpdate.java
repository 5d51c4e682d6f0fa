// Stand-in for XUpdate (com.xuexiang.xupdate, not served): global settings. init() keeps the
// application and tracks the resumed activity, where the update prompt is shown.
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.LinkedHashMap;
import java.util.Map;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    final Map<String, Object> params = new LinkedHashMap<>();
    boolean isGet;
    IUpdateHttpService httpService;
    private OnUpdateFailureListener failureListener;
    Activity topActivity;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    /**
     * debug, isWifiOnly, isAutoMode and supportSilentInstall change nothing in this stub; in
     * XUpdate they turn on logging, restrict checks to Wi-Fi, update without asking and install
     * silently.
     */
    public XUpdate debug(boolean debug) { return this; }
    public XUpdate isWifiOnly(boolean wifiOnly) { return this; }
    public XUpdate isGet(boolean isGet) { this.isGet = isGet; return this; }
    public XUpdate isAutoMode(boolean autoMode) { return this; }
    public XUpdate supportSilentInstall(boolean silent) { return this; }
    public XUpdate param(String key, Object value) { params.put(key, value); return this; }
    public XUpdate setIUpdateHttpService(IUpdateHttpService service) { httpService = service; return this; }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    void onFailure(int code, String message, String detail) {
        if (failureListener != null) failureListener.onFailure(new UpdateError(code, message, detail));
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityResumed(Activity a) { topActivity = a; }
            @Override public void onActivityPaused(Activity a) { if (topActivity == a) topActivity = null; }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }
}
