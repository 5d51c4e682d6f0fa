/*
 * Reads resources through the application context from LibApp.instance, so callers need no
 * Context. Names chosen at run time are turned into ids with getIdentifier.
 */
package app.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.elbevex.baselib.base.LibApp

/**
 * Strings, colours and drawables from the app's resources, and toasts.
 */
object ResourceHelper {

    /**
     * formatArgs fill the string's placeholders. E.g. a "%1$d coins" string with 5 gives "5
     * coins".
     */
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String {
        return LibApp.instance.getString(id, *formatArgs)
    }

    /** A string named at run time, e.g. "main0"; an unknown name gives "". */
    fun getStringByName(name: String): String {
        val id = getIdByName(name, "string")
        // getIdentifier returns 0 for a name it can't find, which is the case that yields "".
        return if (id == 0) "" else getString(id)
    }

    fun getColor(@ColorRes id: Int): Int {
        return ContextCompat.getColor(LibApp.instance, id)
    }

    fun getColorByName(name: String): Int {
        return getColor(getIdByName(name, "color"))
    }

    fun getDrawableIdByName(name: String): Int {
        return getIdByName(name, "drawable")
    }

    private fun getIdByName(name: String, type: String): Int {
        return LibApp.instance.resources.getIdentifier(name, type, LibApp.instance.packageName)
    }

    /** Shown on the main thread, whichever thread calls. */
    fun toast(msg: String?) {
        // Null or empty text shows nothing.
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the call posts itself to the main looper. There the second call
            // passes this check and shows the toast.
            Handler(Looper.getMainLooper()).post { toast(msg) }
            return
        }
        Toast.makeText(LibApp.instance, msg, Toast.LENGTH_SHORT).show()
    }

    fun toastRes(@StringRes id: Int) {
        toast(getString(id))
    }
}
