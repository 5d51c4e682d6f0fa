/*
 * Holds the Application in a static instance and uses lifecycle callbacks to track which live
 * activity is on top, so code without a Context can reach both. onCreate sets instance and
 * registers the callbacks. A created activity joins a list and becomes the top one, and a resumed
 * one becomes the top one. When an activity is destroyed it leaves the list, and if it was on top,
 * the newest survivor takes its place.
 */
package com.elbevex.baselib.base

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

/**
 * Base Application: holds the process-wide instance and tracks the activity on top.
 */
open class LibApp : Application(), Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Set in onCreate; reading it earlier throws because it is lateinit.
         */
        lateinit var instance: LibApp

        /** The most recently created or resumed activity that is still alive. */
        var topActivity: Activity? = null
            private set

        private val activities = ArrayList<Activity>()

        /** Part of the log file name: the process name, so each process writes its own file. */
        fun getLogSuffix(): String {
            // Before Android P every process gets the package name, so all processes share one
            // suffix.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getProcessName() else instance.packageName
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        topActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        topActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        // The fallback follows creation order: with A and B alive, destroying B, the top one,
        // makes A the top, and with none left it is null.
        if (topActivity === activity) topActivity = activities.lastOrNull()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
