// Stands in for the chat part of the app's API: a chat partner's info (part of ApiServer, the stand-in for the app's /tl/* API). Test scope only.
package stubserver

import stubserver.ApiServer.envelope
import stubserver.ApiServer.ok

internal object ChatApi {
    /** Answers [path] with [p] for [user], or null when this area doesn't serve it. */
    fun handle(path: String, p: Map<String, Any?>, user: MutableMap<String, Any?>?): Map<String, Any?>? = when (path) {
        "/tl/user/chat/info" -> ApiServer.byId(p["userId"])?.let {
            ok(mapOf("userInfo" to ApiServer.view(user!!, it), "userPhoto" to it["photos"]))
        } ?: envelope(1, "no such user", null)
        else -> null
    }
}
