// Stands in for the social part of the app's API: greetings, intimacy, chat info (part of ApiServer, the stand-in for the app's /tl/* API). Test scope only.
package stubserver

import stubserver.ApiServer.envelope
import stubserver.ApiServer.ok

internal object SocialApi {
    /** Answers [path] with [p] for [user], or null when this area doesn't serve it. */
    fun handle(path: String, p: Map<String, Any?>, user: MutableMap<String, Any?>?): Map<String, Any?>? = when (path) {
        else -> null
    }
}
