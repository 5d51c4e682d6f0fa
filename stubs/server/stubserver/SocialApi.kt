// Stands in for the social part of the app's API: greetings, intimacy, chat info (part of ApiServer, the stand-in for the app's /tl/* API). Test scope only.
package stubserver

import stubserver.ApiServer.byId
import stubserver.ApiServer.chats
import stubserver.ApiServer.envelope
import stubserver.ApiServer.gifts
import stubserver.ApiServer.ok
import stubserver.ApiServer.page
import stubserver.ApiServer.view
import java.util.UUID

/**
 * Serves three social routes from ApiServer's shared in-memory state. A greeting becomes a
 * delivered chat message flagged accost; the intimacy list ranks partners by messages plus gift
 * coins; chat info pairs a user view with photos fetched through MediaApi. Unknown paths give null
 * so other areas can answer.
 */
internal object SocialApi {
    /** Answers [path] with [p] for [user], or null when this area doesn't serve it. */
    fun handle(path: String, p: Map<String, Any?>, user: MutableMap<String, Any?>?): Map<String, Any?>? = when (path) {
        // A greeting is a chat message from me to that user.
        "/tl/sendAccost" -> byId(p["toUserId"])?.let {
            ok(ApiServer.deliver(mapOf("toUserId" to it["userId"], "fromUserId" to user!!["userId"],
                "content" to GREETING, "msgKey" to UUID.randomUUID().toString(),
                "accost" to true, "addTime" to ApiServer.now())))
        } ?: envelope(1, "no such user", null)
        "/tl/user/intimacyList" -> ok(page(intimacy(user!!["userId"]).map { (id, score) ->
            mapOf("userInfo" to view(user, byId(id)!!), "intimacy" to score.toString())
        }, p))
        "/tl/user/chat/info" -> byId(p["userId"] ?: p["toUserId"])?.let {
            ok(mapOf("userInfo" to view(user!!, it), "userPhoto" to photos(it["userId"], user)))
        } ?: envelope(1, "no such user", null)
        else -> null
    }

    private const val GREETING = "Hi"

    /** The user's photos as the media area serves them (/tl/user/getUserPhoto), as {url} rows. */
    private fun photos(id: Any?, user: MutableMap<String, Any?>): List<Map<String, Any?>> {
        val list = (MediaApi.handle("/tl/user/getUserPhoto", mapOf("userId" to id), user)?.get("data") as Map<*, *>?)?.get("list")
        return (list as List<*>?).orEmpty().map { mapOf("url" to (it as Map<*, *>)["httpUrl"]) }
    }

    /**
     * The users [me] exchanged messages or gifts with, closest first: one point per message either way,
     * plus the coins of every gift either way (ApiServer.gifts, recorded by the money area).
     */
    private fun intimacy(me: Any?): List<Pair<Any?, Int>> {
        val score = HashMap<Any?, Int>()
        chats.values.flatten().forEach {
            val other = when (me) { it["fromUserId"] -> it["toUserId"]; it["toUserId"] -> it["fromUserId"]; else -> return@forEach }
            score[other] = (score[other] ?: 0) + 1
        }
        gifts.forEach {
            val other = when (me) { it["fromUserId"] -> it["toUserId"]; it["toUserId"] -> it["fromUserId"]; else -> return@forEach }
            score[other] = (score[other] ?: 0) + (it["coins"].toString().toIntOrNull() ?: 0)
        }
        return score.filterKeys { it != me && byId(it) != null }.toList().sortedByDescending { it.second }
    }
}
