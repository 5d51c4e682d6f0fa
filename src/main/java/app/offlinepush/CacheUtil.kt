/*
 * Deletes everything inside the internal and external cache directories while keeping the
 * directories themselves. A missing external cache is skipped.
 */
package app.offlinepush

import android.content.Context

object CacheUtil {
    /** Empties the app's cache folders (the [type] is passed by the caller as 0). */
    fun clearCache(context: Context, type: Int) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
