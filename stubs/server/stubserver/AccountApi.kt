// Stands in for the account part of the app's API: verification, invite, report, phone binding, customer service (part of ApiServer, the stand-in for the app's /tl/* API). Test scope only.
package stubserver

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import stubserver.ApiServer.byId
import stubserver.ApiServer.codes
import stubserver.ApiServer.envelope
import stubserver.ApiServer.now
import stubserver.ApiServer.ok
import stubserver.ApiServer.page
import stubserver.ApiServer.tokens
import stubserver.ApiServer.users
import stubserver.ApiServer.view
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random

internal object AccountApi {
    /** Face-verify orders by entityId: the user, the SDK session (faceId) and, for real-name, the name and ID number. */
    private val orders = ConcurrentHashMap<Any?, Map<String, Any?>>()
    /** Each user's own invite code, and who bound whose code (invited userId -> inviter's userId). */
    private val inviteCodes = ConcurrentHashMap<Any?, String>()
    private val inviters = ConcurrentHashMap<Any?, Any?>()
    /** Reports sent, oldest first. */
    val reports: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    /** Answers [path] with [p] for [user], or null when this area doesn't serve it. */
    fun handle(path: String, p: Map<String, Any?>, user: MutableMap<String, Any?>?): Map<String, Any?>? = when (path) {
        "/tl/user/getFaceVerify" -> ok(order(user!!, emptyMap()))
        "/tl/user/getRealAuthVerify" -> {
            val name = (p["name"] as String?).orEmpty().trim()
            val cardId = (p["cardId"] as String?).orEmpty().trim()
            if (name.isEmpty() || cardId.isEmpty()) envelope(1, "name and ID number required", null)
            else ok(order(user!!, mapOf("name" to name, "cardId" to cardId)))
        }
        "/tl/user/getFaceVerifyResult", "/tl/user/getRealAuthResult" -> result(path.endsWith("getRealAuthResult"), p, user!!)
        "/tl/invite/info" -> {
            val invited = invitees(user!!)
            // Bean and income figures are always "0" here, and invitees earn nothing; no rewards
            // are tracked.
            ok(mapOf("inviteShare" to "${ApiServer.baseUrl}/agreement/invite", "inviteCode" to inviteCode(user),
                "inviteText" to listOf("1.把邀请码或二维码分享给好友", "2.好友绑定你的邀请码即邀请成功"),
                "taskBean" to "0", "inviteSize" to invited.size, "inviteIncomeAll" to "0",
                "inviteRealPersonNum" to invited.count { it["realPerson"] == 1 },
                "inviteSwitch" to !inviters.containsKey(user["userId"]), "ruleText" to "每个账号只能绑定一次邀请码，不能绑定自己的邀请码"))
        }
        "/tl/invite/list" -> ok(page(invitees(user!!).map { mapOf("userInfo" to view(user, it), "inviteInfo" to mapOf("inviteIncome" to "0")) }, p))
        "/tl/invite/bind" -> {
            val me = user!!["userId"]
            val code = (p["inviteCode"] as String?).orEmpty().trim()
            val inviter = inviteCodes.entries.firstOrNull { it.value.equals(code, ignoreCase = true) }?.key
            when {
                inviter == null -> envelope(1, "no such invite code", null)
                inviter == me -> envelope(1, "you can't bind your own invite code", null)
                inviters.putIfAbsent(me, inviter) != null -> envelope(1, "an invite code is already bound", null)
                else -> ok(null)
            }
        }
        "/tl/user/userReport/add" -> when {
            byId(p["userId"]) == null -> envelope(1, "no such user", null)
            (p["content"] as String?).isNullOrBlank() -> envelope(1, "content required", null)
            else -> {
                reports.add(mapOf("fromUserId" to user!!["userId"], "userId" to p["userId"], "reportType" to p["reportType"],
                    "content" to p["content"], "url" to p["file"], "addTime" to now()))
                ok(null)
            }
        }
        "/tl/user/mobile/getBindCode" -> {
            val mobile = (p["mobile"] as String?).orEmpty()
            // No text message is sent: the six-digit code is only kept in codes, where bing/mobile
            // compares it and then removes it.
            when {
                mobile.isEmpty() -> envelope(1, "mobile required", null)
                users[mobile].let { it != null && it !== user } -> envelope(1, "this phone is bound to another account", null)
                else -> { codes[mobile] = Random.nextInt(100000, 1000000).toString(); ok(null) }
            }
        }
        "/tl/user/bing/mobile" -> {
            val mobile = (p["mobile"] as String?).orEmpty()
            if (mobile.isEmpty() || codes[mobile] != p["code"]) envelope(1, "wrong verification code", null)
            else if (users[mobile].let { it != null && it !== user }) envelope(1, "this phone is bound to another account", null)
            else {
                codes.remove(mobile)
                val old = user!!["mobile"]
                users.remove(old)
                user["mobile"] = mobile
                users[mobile] = user
                tokens.replaceAll { _, phone -> if (phone == old) mobile else phone }
                ok(null)
            }
        }
        "/tl/user/customerToken" -> ok(mapOf("token" to "cs-${user!!["userId"]}-${UUID.randomUUID()}"))
        else -> null
    }

    /** A new verify session for [user]; the face SDK is started with it. */
    private fun order(user: Map<String, Any?>, extra: Map<String, Any?>): Map<String, Any?> {
        val id = UUID.randomUUID().toString()
        orders[id] = extra + mapOf("uid" to user["userId"], "faceId" to "face-$id")
        return mapOf("entityId" to id, "faceId" to "face-$id", "agreementNo" to id, "openApiAppId" to "stand-in",
            "openApiAppVersion" to "1.0.0", "openApiNonce" to UUID.randomUUID().toString().replace("-", ""),
            "openApiUserId" to user["userId"], "openApiSign" to UUID.randomUUID().toString().replace("-", ""), "keyLicence" to "")
    }

    /** Passes only when the SDK's capture of the order passed (and, for real-name, the ID number is well formed); then sets the user. */
    private fun result(realName: Boolean, p: Map<String, Any?>, user: MutableMap<String, Any?>): Map<String, Any?> {
        val o = orders[p["entityId"]]?.takeIf { it["uid"] == user["userId"] && realName == ("cardId" in it) }
            ?: return envelope(1, "no such verification", null)
        if (!WbCloudFaceVerifySdk.captured(o["faceId"] as String)) return envelope(1, "face verification failed", null)
        // Only the ID number's MOD 11-2 check character is tested; the stored name is never
        // compared with it, so any name passes with a well-formed number.
        if (realName && !idNumberValid(o["cardId"] as String)) return envelope(1, "name and ID number do not match", null)
        orders.remove(p["entityId"])
        if (realName) user.putAll(mapOf("idAuth" to 2, "realName" to o["name"])) else user["realPerson"] = 1
        return ok(mapOf("realPerson" to user["realPerson"], "idAuth" to user["idAuth"]))
    }

    /** An 18-character ID number: 17 digits and the ISO 7064 MOD 11-2 check character. */
    private fun idNumberValid(id: String): Boolean {
        if (!Regex("\\d{17}[\\dXx]").matches(id)) return false
        val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }

    private fun inviteCode(user: Map<String, Any?>): String = inviteCodes.computeIfAbsent(user["userId"]) {
        generateSequence { (1..6).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[Random.nextInt(32)] }.joinToString("") }
            .first { c -> c !in inviteCodes.values }
    }

    private fun invitees(user: Map<String, Any?>) = inviters.filterValues { it == user["userId"] }.keys.mapNotNull { byId(it) }
}
