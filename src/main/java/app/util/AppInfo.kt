/*
 * Wraps the PackageManager, Build and Settings calls the app uses, plus a clipboard helper and a
 * loader for two-level lists in assets. Each settings opener starts the system page for this
 * package. Each check reports whether the matching permission is on. Pick lists are parsed by Gson
 * into Entry arrays, then split into two parallel lists so that index i of provinces matches index
 * i of cities.
 */
package app.util

import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.elbevex.baselib.base.LibApp
import com.google.gson.Gson

/**
 * Facts about the device and this app, the system settings pages the app sends the user to, and
 * the two-level pick lists kept in assets.
 */
object AppInfo {

    /** A two-level pick list: [cities] holds, per entry of [provinces], its second-level names. */
    class PickList(val provinces: List<String>, val cities: List<List<String>>)

    /** One first-level entry of an assets pick list: {"name": "...", "list": ["...", ...]}. */
    private class Entry(val name: String = "", val list: List<String> = emptyList())

    /**
     * The package is looked up, and NameNotFoundException means not installed. On Android 11 and
     * later, a package hidden from this app by package visibility also reads as not installed.
     */
    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * versionName may be null in PackageInfo, hence the empty-string fallback.
     */
    fun getVersionName(): String {
        val app = LibApp.instance
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    fun getBrand(): String = Build.BRAND

    fun getModel(): String = Build.MODEL

    fun getOsVersion(): String = Build.VERSION.RELEASE

    fun isNotificationOn(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun openNotificationSettings(context: Context) {
        // This settings action takes its target as a package extra, not as a package Uri.
        context.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
    }

    /** Drawing over other apps (the incoming-call window). */
    fun isSuperstratumOn(context: Context): Boolean = Settings.canDrawOverlays(context)

    fun openSuperstratumSettings(context: Context) {
        // The package Uri opens the overlay switch for this app directly.
        context.startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri(context)))
    }

    /** Full-screen call alerts on the lock screen; allowed by default before Android 14. */
    fun isCellOn(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return true
        // canUseFullScreenIntent exists only from API 34, which is why the version check comes
        // first.
        return context.getSystemService(NotificationManager::class.java).canUseFullScreenIntent()
    }

    fun openCellSettings(context: Context) {
        // Older versions have no full-screen-intent page, so the app details page is used instead.
        val action = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT
        else Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        context.startActivity(Intent(action, packageUri(context)))
    }

    /** The app's details page, where background running and battery limits are set. */
    fun openBackgroundSettings(context: Context) {
        context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri(context)))
    }

    fun copyToClipboard(context: Context, text: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // This replaces whatever clip the clipboard held before.
        cm.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    /** Provinces and their cities, from assets/china.json. */
    fun loadChina(context: Context): PickList = loadPickList(context, "china.json")

    /** Occupation groups and their occupations, from assets/occupation.json. */
    fun loadOccupation(context: Context): PickList = loadPickList(context, "occupation.json")

    private fun loadPickList(context: Context, fileName: String): PickList {
        // Gson returns null for null or empty input, and the elvis turns that into empty lists.
        val entries = Gson().fromJson(MediaUtil.getFromAssets(context, fileName), Array<Entry>::class.java)
            ?: emptyArray()
        // E.g. [{name:A,list:[a1,a2]},{name:B,list:[]}] gives provinces [A,B] and cities
        // [[a1,a2],[]].
        return PickList(entries.map { it.name }, entries.map { it.list })
    }

    /**
     * package:<name> is the Uri form these settings actions take as their target.
     */
    private fun packageUri(context: Context) = Uri.parse("package:" + context.packageName)
}
