// Stands in for the media part of the app's API: videos, photos, voice intro, greetings, prices (part of ApiServer, the stand-in for the app's /tl/* API). Test scope only.
// Each user's media lives in their own user record, so getUserInfo / getUserData show it to everyone.
package stubserver

import stubserver.ApiServer.byId
import stubserver.ApiServer.envelope
import stubserver.ApiServer.ok
import stubserver.ApiServer.page
import stubserver.ApiServer.users
import stubserver.ApiServer.view
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal object MediaApi {
    /** Upload signatures handed out (sign -> userId); the VOD upload stand-in spends one per upload. */
    private val signs = ConcurrentHashMap<String, Any?>()
    /** Videos uploaded through /tl/oss/uploadVideo by videoId: owner and URL. */
    private val uploads = ConcurrentHashMap<String, Pair<Any?, String>>()
    private val ids = AtomicLong(1)
    /** Most photos an album holds. */
    const val ALBUM_MAX = 30

    /** Lines offered to read for a voice intro. */
    private val contents = listOf("你好，很高兴认识你。", "喜欢旅行和音乐，也喜欢安静地看书。", "希望在这里遇到有趣的人。")

    @Suppress("UNCHECKED_CAST")
    private fun list(user: MutableMap<String, Any?>, key: String) =
        user.getOrPut(key) { java.util.concurrent.CopyOnWriteArrayList<MutableMap<String, Any?>>() } as MutableList<MutableMap<String, Any?>>

    /** A video as [me] sees it, with its author. */
    private fun video(me: Map<String, Any?>, v: Map<String, Any?>) = v + ("userInfo" to byId(v["uid"])?.let { view(me, it) - "videos" - "photos" })

    /** Answers [path] with [p] for [user], or null when this area doesn't serve it. */
    fun handle(path: String, p: Map<String, Any?>, user: MutableMap<String, Any?>?): Map<String, Any?>? = when (path) {
        "/tl/user/videoList" -> ok(page(users.values.flatMap { list(it, "videos") }.sortedByDescending { it["id"] as Long }
            .map { video(user!!, it) }, p))
        "/tl/user/videoData" -> byId(p["userId"])?.let { owner -> ok(page(list(owner, "videos").reversed().map { video(user!!, it) }, p)) }
            ?: envelope(1, "no such user", null)
        "/tl/user/getVideoSign", "/tl/moment/getVideoSign" -> UUID.randomUUID().toString().let { signs[it] = user!!["userId"]; ok(mapOf("sign" to it)) }
        "/tl/oss/uploadVideo" -> {
            val owner = signs.remove(p["signature"] ?: "")
            val url = p["file"] as String?
            if (owner == null) envelope(1, "bad signature", null)
            else if (url == null) envelope(1, "file required", null)
            else UUID.randomUUID().toString().let { uploads[it] = owner to url; ok(mapOf("videoId" to it, "videoUrl" to url, "cover" to p["cover"])) }
        }
        "/tl/user/addVideos" -> {
            val up = uploads[p["videoId"] ?: ""]
            if (up == null || up.first != user!!["userId"] || up.second != p["videoUrl"]) envelope(1, "no such upload", null)
            else mutableMapOf<String, Any?>("id" to ids.getAndIncrement(), "uid" to user["userId"], "url" to up.second, "cover" to "", "status" to 1)
                .also { list(user, "videos").add(it) }.let { ok(it) }
        }
        "/tl/user/setVideo" -> (p["url"] as String?).takeUnless { it.isNullOrEmpty() }?.let { user!!["video"] = it; ok(null) }
            ?: envelope(1, "url required", null)
        "/tl/user/removeVideo" -> {
            val gone = (p["videoInfoId"] as String?).orEmpty().split(",").mapNotNull { it.trim().toLongOrNull() }
            list(user!!, "videos").removeIf { it["id"] in gone }
            ok(null)
        }
        "/tl/user/getUserPhoto" -> byId(p["userId"] ?: user!!["userId"])?.let { ok(mapOf("list" to list(it, "photos"))) }
            ?: envelope(1, "no such user", null)
        "/tl/user/setUserPhoto" -> {
            val photos = list(user!!, "photos")
            val gone = (p["ids"] as String?).orEmpty().split(",").map { it.trim() }
            val added = when (val f = p["photos"]) { null -> emptyList(); is List<*> -> f.map { it as String }; else -> listOf(f as String) }
            if (added.any { !it.startsWith(ApiServer.baseUrl) }) envelope(1, "photos must be uploaded files", null)
            else if (photos.count { it["id"] !in gone } + added.size > ALBUM_MAX) envelope(1, "at most $ALBUM_MAX photos", null)
            else {
                photos.removeIf { it["id"] in gone }
                added.forEach { photos.add(mutableMapOf("id" to ids.getAndIncrement().toString(), "httpUrl" to it, "status" to 1)) }
                ok(null)
            }
        }
        "/tl/user/uploadAudio" -> (p["audioFile"] as String?)?.let {
            user!!["audioUrl"] = it
            user["audioLength"] = (p["audioLength"] as String?)?.toIntOrNull() ?: 0
            ok(it)
        } ?: envelope(1, "audioFile required", null)
        "/tl/user/audio/contents" -> ok(contents)
        "/tl/user/accost/content", "/tl/user/accost/image", "/tl/user/accost/audio" -> {
            val type = when (path) { "/tl/user/accost/content" -> 1; "/tl/user/accost/image" -> 2; else -> 3 }
            val content = (p["content"] ?: p["image"] ?: p["audioFile"]) as String?
            if (content.isNullOrEmpty()) envelope(1, "content required", null)
            else mutableMapOf<String, Any?>("id" to ids.getAndIncrement().toString(), "type" to type, "content" to content,
                "remark" to (p["remark"] ?: ""), "length" to ((p["audioLength"] as String?)?.toIntOrNull() ?: 0), "status" to 1)
                .also { list(user!!, "accosts").add(it) }.let { ok(it) }
        }
        "/tl/user/accost/audioDesc" -> list(user!!, "accosts").firstOrNull { it["id"] == p["id"] }
            ?.let { it["remark"] = p["remark"] ?: ""; ok(it) } ?: envelope(1, "no such greeting", null)
        "/tl/user/accost/del" -> if (list(user!!, "accosts").removeIf { it["id"] == p["id"] }) ok(null) else envelope(1, "no such greeting", null)
        "/tl/user/auto/accost" -> { user!!["autoAccost"] = (p["status"] as String?)?.toIntOrNull() ?: 0; ok(null) }
        "/tl/user/auto/accost/list" -> ok(page(list(user!!, "accosts").filter { p["type"] == null || it["type"].toString() == p["type"] }, p))
        "/tl/user/updateMessagePrice", "/tl/user/voice/price", "/tl/user/video/price" -> {
            val price = (p["price"] as String?)?.toIntOrNull()
            val key = when (path) { "/tl/user/updateMessagePrice" -> "messagePrice"; "/tl/user/voice/price" -> "voicePrice"; else -> "videoPrice" }
            if (price == null || price < 0) envelope(1, "price must be a whole number", null) else { user!![key] = price; ok(null) }
        }
        "/tl/user/voice/switch", "/tl/user/video/switch" -> {
            user!![if (path.contains("voice")) "voiceSwitch" else "videoSwitch"] = (p["switch"] as String?) == "1"
            ok(null)
        }
        else -> null
    }
}
