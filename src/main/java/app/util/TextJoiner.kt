/*
 * Drops null and empty parts, keeps at most limit of the rest, and joins them with separator.
 */
package app.util

object TextJoiner {
    /** Joins the non-empty parts with [separator], keeping at most [limit] of them. */
    fun join(separator: String, vararg parts: String?, limit: Int = Int.MAX_VALUE): String {
        return parts.filter { !it.isNullOrEmpty() }.take(limit).joinToString(separator)
    }
}
