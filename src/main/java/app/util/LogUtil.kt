/*
 * Writes debug-only log output to Logcat, printing the chain of callers before each message, and
 * can also add messages to a per-day file in the app's log folder. Every level helper passes its
 * priority into logWithCaller, which checks the debug flag first. File writes run on a coroutine,
 * and getLogZip bundles that folder's files into one archive.
 */
package app.util

import android.util.Log
import app.session.AppKeys
import com.elbevex.baselib.base.LibApp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File

object LogUtil {
    const val TAG = "LogUtil"
    /**
     * Upper limit on how many caller frames are printed for each message.
     */
    const val leng = 5
    const val noDetailsAreRequired = true

    @JvmStatic
    fun d(msg: String, tag: String = TAG) {
        // Forwards to the three-argument overload with file writing turned off; the other
        // two-argument helpers below do the same for their levels.
        d(msg, tag, false)
    }

    @JvmStatic
    fun d(msg: String, tag: String = TAG, isWriteIn: Boolean = false) {
        logWithCaller(Log.DEBUG, tag, msg, isWriteIn)
    }

    @JvmStatic
    fun e(msg: String, tag: String = TAG) {
        e(msg, tag, false)
    }

    @JvmStatic
    fun e(msg: String, tag: String = TAG, isWriteIn: Boolean = false) {
        logWithCaller(Log.ERROR, tag, msg, isWriteIn)
    }

    @JvmStatic
    fun i(msg: String, tag: String = TAG) {
        i(msg, tag, false)
    }

    @JvmStatic
    fun i(msg: String, tag: String = TAG, isWriteIn: Boolean = false) {
        logWithCaller(Log.INFO, tag, msg, isWriteIn)
    }

    /**
     * Prints up to [leng] caller frames (skipping the logging helpers' own files),
     * then logs the message itself and, with [isWriteIn], appends it to the day's log file.
     */
    private fun logWithCaller(priority: Int, tag: String, msg: String, isWriteIn: Boolean) {
        // Outside debug builds this returns at once, so nothing is printed or written.
        if (!AppKeys.debug) return
        try {
            // A fresh Throwable captures the current call stack, innermost frame first, so the
            // first frame kept is the code that called the logging helper.
            val stackTrace = Throwable().stackTrace
            val sbStack = StringBuffer()
            var logCount = 0
            for (ste in stackTrace) {
                // The walk stops at the first frame that has no file name.
                if (ste.fileName.isNullOrEmpty()) break
                // Frames from the logging helpers' own files are skipped and do not count toward
                // the limit.
                if (ste.fileName == "LogUtil.kt" || ste.fileName == "ExtendedHelp.kt" || ste.fileName == "XLogUtil.kt") {
                    continue
                }
                if (ste.isNativeMethod) break
                sbStack.apply {
                    // The buffer is reused, so it is cleared to hold exactly one frame per line,
                    // such as "(MainActivity.kt:42)[onCreate][1234 - main]".
                    setLength(0)
                    append("(")
                    append(ste.fileName)
                    append(":")
                    append(ste.lineNumber)
                    append(")")
                    append("[")
                    append(ste.methodName)
                    append("]")
                    append("[")
                    append("${android.os.Process.myPid()} - ${Thread.currentThread().name}")
                    append("]")
                }
                val log = sbStack.toString()
                Log.println(priority, tag, log)
                // With the limit at 5, the loop ends right after the fifth printed frame.
                logCount++
                if (logCount >= leng) break
            }
        } catch (e: Exception) {
            // A failure while walking the stack is only printed, and the message itself is still
            // logged below.
            e.printStackTrace()
        }
        Log.println(priority, tag, msg)
        if (isWriteIn) saveLogFile(msg)
    }

    @JvmStatic
    fun v(msg: String, tag: String = TAG) {
        v(msg, tag, false)
    }

    @JvmStatic
    fun v(msg: String, tag: String = TAG, isWriteIn: Boolean = false) {
        logWithCaller(Log.VERBOSE, tag, msg, isWriteIn)
    }

    @JvmStatic
    fun w(msg: String, tag: String = TAG) {
        w(msg, tag, false)
    }

    @JvmStatic
    fun w(msg: String, tag: String = TAG, isWriteIn: Boolean = false) {
        logWithCaller(Log.WARN, tag, msg, isWriteIn)
    }

    fun getLogZip(): String {
        val logDir = MediaUtil.getExternalFilesDir(MediaUtil.log)
        // An empty string is returned when the folder cannot be listed.
        val files = logDir.listFiles() ?: return ""
        // Only plain files are zipped; subfolders are left out.
        val filePaths = files.filter { !it.isDirectory }.map { it.path }.toTypedArray()
        return MediaUtil.zipFile(*filePaths)
    }

    fun saveLogFile(string: String) {
        // The write runs in GlobalScope, so it is not tied to any lifecycle and the caller cannot
        // wait for it.
        GlobalScope.launch {
            if (string.isEmpty()) return@launch
            // Messages go to one file per day and suffix, named as the date string, an underscore,
            // the suffix and ".txt".
            val fileName = TimeUtils.getTimeStr(TimeUtils.yyyyMMdd) + "_" + LibApp.getLogSuffix() + ".txt"
            MediaUtil.saveFile(string, File(MediaUtil.getPath(fileName, path = MediaUtil.getExternalFilesDir(MediaUtil.log))), true)
        }
    }
}
