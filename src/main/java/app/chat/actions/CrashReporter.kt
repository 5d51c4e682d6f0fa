/*
 * Sets up Bugly crash reporting. It composes the device name into NetConfig, then starts
 * CrashReport with that name and the debug flag from AppKeys. setId tags reports with the
 * signed-in user.
 */
package app.chat.actions

import android.content.Context
import app.net2.NetConfig
import app.session.AppKeys
import app.session.AppSession
import app.util.AppInfo
import com.tencent.bugly.crashreport.CrashReport

object CrashReporter {

    private var initialized = false

    fun init(context: Context) {
        // 捕获device name
        NetConfig.deviceName = AppInfo.getBrand() + "_" + AppInfo.getModel() + "_" + AppInfo.getOsVersion()
        // Crash reports carry NetConfig.deviceName as deviceModel, so the name must be assigned
        // above first.
        CrashReport.initCrashReport(context.applicationContext, "YOUR_BUGLY_APP_ID", AppKeys.debug, CrashReport.UserStrategy(context).apply {
            deviceModel = NetConfig.deviceName
        })
        // Set only after every step returns; if any step throws, this stays false.
        initialized = true
    }

    fun setId(context: Context) {
        // uid is read at call time, so after a change of user this must be called again for
        // reports to carry the new id.
        CrashReport.setUserId(context, AppSession.uid)
    }
}
