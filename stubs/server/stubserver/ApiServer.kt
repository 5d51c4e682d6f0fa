// Stands in for the app's /tl/* HTTP API (not available here): a small server on 127.0.0.1 with
// an in-memory store, answering in the app's {code, msg, data} envelope. Test scope only.
package stubserver

import app.net.NetCode
import app.net2.NetConfig
import app.util.MmkvUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tencent.imsdk.v2.V2TIMCustomElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

object ApiServer {
    private val gson = Gson()
    private var server: HttpServer? = null
    lateinit var baseUrl: String
        private set

    /** Sent SMS codes by phone (a code is used up by a login). */
    val codes = ConcurrentHashMap<String, String>()
    /** Users by phone, and phone by token. */
    val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    internal val tokens = ConcurrentHashMap<String, String>()
    /** Stored files by name: content type and bytes. */
    private val files = ConcurrentHashMap<String, Pair<String, ByteArray>>()

    /** Feedback sent, newest first, by user id. */
    val feedbacks = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Chat messages reported as sent (text, image or voice), by the receiver's user id. */
    val chats = ConcurrentHashMap<Any?, MutableList<Map<String, Any?>>>()

    private val open = setOf("/tl/app/config", "/tl/app/ping", "/tl/user/mobile/getCode", "/tl/user/mobile/regOrLogin",
        "/tl/oss/uploadVideo")

    /** Starts the server once and points the app at it (stored BASE_URL + current domain). */
    @Synchronized
    @JvmStatic
    fun start(): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                createContext("/") { handle(it) }
                executor = java.util.concurrent.Executors.newCachedThreadPool()
                start()
            }
            baseUrl = "http://127.0.0.1:${server!!.address.port}"
            files["sample.bin"] = "application/octet-stream" to Random.nextBytes(256 * 1024)
        }
        MmkvUtil.encode("BASE_URL", baseUrl)
        NetConfig.domainName = baseUrl
        return baseUrl
    }

    private fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.path
            when {
                path.startsWith("/files/") -> serveFile(ex, path.removePrefix("/files/"))
                path.startsWith("/agreement/") -> send(ex, 200, "text/html; charset=utf-8",
                    "<html><body><h1>${path.removePrefix("/agreement/")}</h1></body></html>".toByteArray())
                else -> {
                    val phone = tokens[ex.requestHeaders.getFirst("token") ?: ""]
                    val reply = if (path !in open && phone == null) envelope(NetCode.NOT_LOGGED_IN, "login expired", null)
                    else api(ex, path, phone?.let { users[it] })
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).toByteArray())
                }
            }
        } catch (e: Exception) {
            send(ex, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun api(ex: HttpExchange, path: String, user: MutableMap<String, Any?>?): Map<String, Any?> {
        val p = params(ex)
        return when (path) {
            "/tl/app/config" -> ok(mapOf(
                "reserveDomain" to listOf(baseUrl), "staticDomain" to listOf("$baseUrl/files/"),
                "userAgreementUrl" to "$baseUrl/agreement/user", "privateAgreementUrl" to "$baseUrl/agreement/private",
                "collectSummaryUrl" to "$baseUrl/agreement/collect", "tripartiteAgreementUrl" to "$baseUrl/agreement/tripartite",
                "playLicenseUrl" to "", "playLicenseKey" to "", "imAndLiveSdkId" to 1400000001,
                "socketUrl" to listOf(SocketServer.start())))
            // XUpdate's reply as a JSON string in data (the app's update service reads data as a String)
            "/tl/app/updateVersion" -> ok(gson.toJson(mapOf("Code" to 0, "UpdateStatus" to if (newerVersion == null) 0 else 1) + newerVersion.orEmpty()))
            "/tl/user/mobile/getCode" -> {
                val mobile = p["mobile"] as String? ?: ""
                if (mobile.isEmpty()) return envelope(1, "mobile required", null)
                val code = Random.nextInt(100000, 1000000).toString()
                codes[mobile] = code
                ok(code)
            }
            "/tl/user/mobile/regOrLogin" -> {
                val mobile = p["mobile"] as String? ?: ""
                if (mobile.isEmpty() || codes[mobile] != p["mobileCode"]) return envelope(1, "wrong verification code", null)
                codes.remove(mobile)
                val u = users.getOrPut(mobile) {
                    mutableMapOf<String, Any?>("userId" to (100000 + users.size).toString(), "mobile" to mobile, "userName" to "",
                        "gender" to 0, "imageUrl" to "", "signature" to "", "realPerson" to 0, "idAuth" to 0, "complete" to false)
                        .apply { putAll(mapOf("tlCoin" to 0L, "tlBean" to 0L, "rmb" to 0L)) }
                }
                val token = UUID.randomUUID().toString()
                tokens[token] = mobile
                ok(mapOf("token" to token, "userId" to u["userId"], "userInfoStatus" to u["complete"]))
            }
            "/tl/user/getNickName" -> ok(List(10) { "user" + Random.nextInt(1000, 10000) })
            "/tl/user/updateInfo" -> {
                if ((p["userName"] as String?).isNullOrEmpty()) return envelope(1, "userName required", null)
                user!!.putAll(p.filterKeys { it in setOf("userName", "gender", "birthday", "inviteCode") })
                user["gender"] = (p["gender"] as String?)?.toIntOrNull() ?: 0
                user["complete"] = true
                age(user)
                ok(null)
            }
            "/tl/user/getUserInfo" -> ok(user)
            "/tl/user/setUserInfo" -> {
                val key = when (p["type"]) { "1" -> "userName"; "2" -> "signature"; "3" -> "birthday"; else -> null }
                    ?: return envelope(1, "unknown type", null)
                user!![key] = p[key]
                age(user)
                ok(mapOf("userinfo" to user))
            }
            "/tl/user/setBaseInfo" -> { user!!["baseInfo"] = p; ok(null) }
            "/tl/user/updateMyInfo" -> { user!!.putAll(p); ok(user) }
            "/tl/user/updateHeadPic" -> {
                val url = p["image"] as String? ?: return envelope(1, "image required", null)
                user!!["imageUrl"] = url
                ok(url)
            }
            "/tl/user/loginOut" -> { tokens.values.remove(user!!["mobile"]); ok(null) }
            "/tl/user/account/destroy/getCode" -> Random.nextInt(100000, 1000000).toString().let { codes[p["mobile"] as String? ?: ""] = it; ok(it) }
            "/tl/user/account/destroy" -> {
                val phone = user!!["mobile"] as String
                if (p["phone"] != phone || codes[phone] != p["code"]) return envelope(1, "wrong verification code", null)
                codes.remove(phone)
                users.remove(phone)
                tokens.values.removeIf { it == phone }
                ok(null)
            }
            "/tl/user/feedback/add" -> {
                if ((p["content"] as String?).isNullOrEmpty()) return envelope(1, "content required", null)
                feedbacks.getOrPut(user!!["userId"] as String) { mutableListOf() }.add(0, mapOf(
                    "feedbackType" to (p["feedbackType"] as String?)?.toIntOrNull(), "content" to p["content"],
                    "url" to p["file"], "status" to 1, "addTime" to java.time.LocalDateTime.now().toString()))
                ok(null)
            }
            "/tl/user/feedback/history" -> {
                val all = feedbacks[user!!["userId"]].orEmpty()
                ok(all.drop(10 * ((p["page"] as String?)?.toIntOrNull() ?: 0)).take(10))
            }
            "/tl/app/ping" -> ok(null)
            "/tl/sendText", "/tl/sendImage", "/tl/sendAudio" -> {
                ok(deliver(p + mapOf("fromUserId" to user!!["userId"], "addTime" to now())))
            }
            "/tl/getUserSign" -> ok(mapOf("userSig" to "sig-${user!!["userId"]}-${UUID.randomUUID()}"))
            "/tl/user/position", "/tl/app/reportPush" -> { user!!.putAll(p); ok(null) }
            "/tl/app/banner/list" -> ok(banners)
            "/tl/call/getCallLogId" -> ok(mapOf("callLogId" to UUID.randomUUID().toString()))
            "/tl/user/list" -> ok(page(users.values.filter { it["complete"] == true && it !== user }.map { view(user!!, it) }, p))
            "/tl/user/search" -> byId(p["userId"])?.let { ok(view(user!!, it)) } ?: envelope(1, "no such user", null)
            "/tl/user/getUserData" -> byId(p["userId"])?.let { ok(mapOf("userInfo" to view(user!!, it))) } ?: envelope(1, "no such user", null)
            "/tl/user/follow" -> relation(follows, user!!, p["followUid"], p["type"] == "1")
            "/tl/user/block", "/tl/user/deleteBlock" -> relation(blocks, user!!, p["userId"], path == "/tl/user/block")
            "/tl/user/block/list" -> ok(page(blocks[user!!["userId"]].orEmpty().mapNotNull { byId(it) }.map { view(user, it) }, p))
            "/tl/moment/save", "/tl/moment/saveVideo" -> {
                val id = (moments.size + 1).toString()
                val images = p["images"]?.let { if (it is List<*>) it else (it as String).split(",") }?.map { mapOf("image" to it) }
                val video = (p["videoUrl"] ?: p["url"])?.let { mapOf("videoUrl" to it) }
                moments[id] = mutableMapOf("id" to id, "uid" to user!!["userId"], "content" to p["content"],
                    "city" to p["location"], "pushTime" to now(), "images" to images, "videoInfo" to video,
                    "likes" to mutableListOf<Any?>(), "replies" to mutableListOf<Map<String, Any?>>(), "viewNum" to 0)
                ok(null)
            }
            "/tl/moment/list", "/tl/moment/userList" -> {
                val following = follows[user!!["userId"]].orEmpty()
                ok(page(moments.values.filter {
                    if (path.endsWith("userList")) it["uid"] == p["uid"] else p["tab"] != "3" || it["uid"] in following
                }.sortedByDescending { (it["id"] as String).toInt() }.map { moment(user, it) }, p))
            }
            "/tl/moment/view" -> moments[p["momentId"]]?.let { it["viewNum"] = it["viewNum"] as Int + 1; ok(moment(user!!, it)) }
                ?: envelope(1, "no such moment", null)
            "/tl/moment/like" -> moments[p["momentId"]]?.let {
                @Suppress("UNCHECKED_CAST") val likes = it["likes"] as MutableList<Any?>
                likes.remove(user!!["userId"]); if (p["type"] == "1") likes.add(user["userId"]); ok(null)
            } ?: envelope(1, "no such moment", null)
            "/tl/moment/likeList" -> ok(page(list(p, "likes").map { mapOf("userInfo" to byId(it), "addTime" to "") }, p))
            "/tl/moment/reply" -> moments[p["momentId"]]?.let {
                val reply = mapOf("id" to UUID.randomUUID().toString(), "uid" to user!!["userId"], "userInfo" to user,
                    "replyUserName" to list(p, "replies").firstOrNull { r -> (r as Map<*, *>)["id"] == p["replyId"] }
                        ?.let { r -> ((r as Map<*, *>)["userInfo"] as Map<*, *>)["userName"] },
                    "content" to p["content"], "addTime" to now())
                @Suppress("UNCHECKED_CAST") (it["replies"] as MutableList<Any?>).add(reply)
                ok(reply)
            } ?: envelope(1, "no such moment", null)
            "/tl/moment/replyList" -> ok(page(list(p, "replies"), p))
            "/tl/moment/deleteReply" -> {
                moments.values.forEach { @Suppress("UNCHECKED_CAST") (it["replies"] as MutableList<Map<String, Any?>>)
                    .removeIf { r -> r["id"] == p["replyId"] && r["uid"] == user!!["userId"] } }
                ok(null)
            }
            "/tl/moment/deleteMoment" -> { moments.values.removeIf { it["id"] == p["momentId"] && it["uid"] == user!!["userId"] }; ok(null) }
            "/tl/user/followList" -> {
                val me = user!!["userId"]
                val ids = if (p["type"] == "2") follows.filterValues { me in it }.keys else follows[me].orEmpty()
                ok(page(ids.mapNotNull { byId(it) }.map { mapOf("uid" to it["userId"], "userName" to it["userName"],
                    "headPic" to it["imageUrl"], "sex" to it["gender"]) }, p))
            }
            else -> areas.firstNotNullOfOrNull { it(path, p, user) } ?: envelope(404, "no such api: $path", null)
        }
    }

    /** The other areas of the API, each in its own file: a handler answers null for a path it doesn't serve. */
    private val areas: List<(String, Map<String, Any?>, MutableMap<String, Any?>?) -> Map<String, Any?>?> =
        listOf(SocialApi::handle, MoneyApi::handle, MediaApi::handle, AccountApi::handle, ChatApi::handle)

    /**
     * Records a chat message (toUserId, fromUserId, ...) for its receiver and puts it into their conversation in
     * the IM stand-in; every message the API sends goes through here. Its kind comes from its fields: "giftName"
     * (with giftNum, giftUrl) a gift, "imageFile"/"imageUrl" an image, "audioFile"/"audioUrl" (audioLength) a
     * voice note, else the text "content". "msgKey" ties it to the sender's copy being sent.
     */
    internal fun deliver(msg: Map<String, Any?>): Map<String, Any?> {
        chats.getOrPut(msg["toUserId"]) { mutableListOf() }.add(msg)
        val image = msg["imageFile"] ?: msg["imageUrl"]
        val audio = msg["audioFile"] ?: msg["audioUrl"]
        val im = when {
            msg["giftName"] != null -> V2TIMMessage(msg["fromUserId"]?.toString(), msg["toUserId"]?.toString(),
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, null, null, 0, V2TIMCustomElem(gson.toJson(mapOf("type" to "gift",
                    "data" to mapOf("giftName" to msg["giftName"], "giftNum" to msg["giftNum"]?.toString()?.toIntOrNull(),
                        "giftUrl" to msg["giftUrl"]))).toByteArray(), ""), msg["msgKey"]?.toString())
            image != null -> V2TIMMessage(msg["fromUserId"]?.toString(), msg["toUserId"]?.toString(),
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE, null, image.toString(), 0, null, msg["msgKey"]?.toString())
            audio != null -> V2TIMMessage(msg["fromUserId"]?.toString(), msg["toUserId"]?.toString(),
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND, null, audio.toString(), msg["audioLength"]?.toString()?.toIntOrNull() ?: 0,
                null, msg["msgKey"]?.toString())
            else -> V2TIMMessage(msg["fromUserId"]?.toString(), msg["toUserId"]?.toString(),
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT, msg["content"]?.toString(), null, 0, null, msg["msgKey"]?.toString())
        }
        val from = byId(msg["fromUserId"])
        byId(msg["toUserId"])?.let { V2TIMManager.getMessageManager().profile(it["userId"].toString(), it["userName"]?.toString(), it["imageUrl"]?.toString()) }
        V2TIMManager.getMessageManager().deliver(im, from?.get("userName")?.toString(), from?.get("imageUrl")?.toString())
        return msg
    }

    /** The newer version /tl/app/updateVersion offers (VersionCode, VersionName, ModifyContent, DownloadUrl); null: none. A test sets it. */
    @Volatile var newerVersion: Map<String, Any?>? = null
    /** Gifts sent (fromUserId, toUserId, coins): the money area records each one; intimacy counts them. */
    internal val gifts = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()

    /** Banners shown on the home screen; a test adds what it needs. */
    val banners = mutableListOf<Map<String, Any?>>()
    /** Who follows / blocks whom, by userId. */
    internal val follows = ConcurrentHashMap<Any?, MutableSet<Any?>>()
    internal val blocks = ConcurrentHashMap<Any?, MutableSet<Any?>>()

    internal fun byId(id: Any?) = users.values.firstOrNull { it["userId"] == id }

    /** Moments by id: content, author, likes (userIds) and replies. */
    internal val moments = ConcurrentHashMap<Any?, MutableMap<String, Any?>>()

    internal fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())

    /** Sets [u]'s age to the whole years from its stored birthday (yyyy-MM-dd) to today; no birthday, no change. */
    private fun age(u: MutableMap<String, Any?>) = (u["birthday"] as String?)?.takeIf { it.isNotEmpty() }?.let {
        u["age"] = java.time.Period.between(java.time.LocalDate.parse(it), java.time.LocalDate.now()).years
    }

    private fun list(p: Map<String, Any?>, key: String) = (moments[p["momentId"]]?.get(key) as List<*>?).orEmpty()

    /** A moment as [me] sees it. */
    private fun moment(me: Map<String, Any?>, m: Map<String, Any?>): Map<String, Any?> {
        val author = byId(m["uid"])
        return m - "likes" - "replies" + mapOf("userInfo" to author, "sex" to author?.get("gender"),
            "likeNum" to list(mapOf("momentId" to m["id"]), "likes").size, "replyNum" to list(mapOf("momentId" to m["id"]), "replies").size,
            "like" to (me["userId"] in list(mapOf("momentId" to m["id"]), "likes")))
    }

    /** Another user as [me] sees them. */
    internal fun view(me: Map<String, Any?>, u: Map<String, Any?>) = u + mapOf(
        "follow" to (u["userId"] in follows[me["userId"]].orEmpty()),
        "block" to (u["userId"] in blocks[me["userId"]].orEmpty()))

    internal fun page(list: List<Any?>, p: Map<String, Any?>): List<Any?> {
        val page = (p["page"] as String?)?.toIntOrNull() ?: 0
        return list.drop(page * 20).take(20)
    }

    private fun relation(table: MutableMap<Any?, MutableSet<Any?>>, me: Map<String, Any?>, other: Any?, add: Boolean): Map<String, Any?> {
        if (byId(other) == null) return envelope(1, "no such user", null)
        val set = table.getOrPut(me["userId"]) { ConcurrentHashMap.newKeySet() }
        if (add) set.add(other) else set.remove(other)
        return ok(null)
    }

    internal fun ok(data: Any?) = envelope(NetCode.SUCCESS, "success", data)
    internal fun envelope(code: Int, msg: String, data: Any?) = mapOf("code" to code, "msg" to msg, "data" to data)

    /** Query, form, JSON object or multipart fields; a multipart file is stored and given as its URL. */
    private fun params(ex: HttpExchange): Map<String, Any?> {
        val out = LinkedHashMap<String, Any?>(decodeForm(ex.requestURI.rawQuery))
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        val body = ex.requestBody.readBytes()
        when {
            type.startsWith("application/json") ->
                gson.fromJson(String(body), JsonObject::class.java)?.entrySet()?.forEach {
                    out[it.key] = if (it.value.isJsonPrimitive) it.value.asString else gson.fromJson(it.value, Any::class.java)
                }
            type.startsWith("application/x-www-form-urlencoded") -> out.putAll(decodeForm(String(body)))
            type.startsWith("multipart/") -> multipart(body, type.substringAfter("boundary=").trim('"'), out)
        }
        return out
    }

    private fun decodeForm(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun multipart(body: ByteArray, boundary: String, out: MutableMap<String, Any?>) {
        val text = String(body, Charsets.ISO_8859_1)
        for (part in text.split("--$boundary").drop(1)) {
            if (part.startsWith("--")) break
            val head = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName == null) {
                out[name] = String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
            } else {
                val ctype = Regex("Content-Type: *(.+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)?.trim()
                val id = UUID.randomUUID().toString() + "-" + fileName
                files[id] = (ctype ?: "application/octet-stream") to content.toByteArray(Charsets.ISO_8859_1)
                // a name given to several files (an album) collects their URLs in order
                val url = "$baseUrl/files/$id"
                out[name] = when (val had = out[name]) { null -> url; is List<*> -> had + url; else -> listOf(had, url) }
            }
        }
    }

    private fun serveFile(ex: HttpExchange, name: String) {
        val f = files[URLDecoder.decode(name, "UTF-8")]
        if (f == null) send(ex, 404, "text/plain", "not found".toByteArray()) else send(ex, 200, f.first, f.second)
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
