// Stands in for the money part of the app's API: recharge, coins, gifts, points, withdrawal, calls (part of ApiServer, the stand-in for the app's /tl/* API). Test scope only.
// Balances live in each user's map: tlCoin (coins), tlBean (points), rmb (cash withdrawn). A
// recharge order is created unpaid; only a test's markPaid() pays it, and the next check credits it once.
package stubserver

import stubserver.ApiServer.byId
import stubserver.ApiServer.envelope
import stubserver.ApiServer.now
import stubserver.ApiServer.ok
import stubserver.ApiServer.page
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal object MoneyApi {
    /** Recharge plans: coins = diamond + give. */
    private val plans = listOf(
        mapOf("id" to "1", "diamond" to "60", "rmb" to "6"),
        mapOf("id" to "2", "diamond" to "300", "rmb" to "30", "give" to "30"),
        mapOf("id" to "3", "diamond" to "980", "rmb" to "98", "discountRmb" to "88", "promotionLabel" to "热销"))

    /** Gift groups; price in coins. */
    private val gifts = listOf(
        "hot" to listOf(Triple("1", "rose", 10L), Triple("2", "heart", 52L), Triple("3", "ring", 520L)),
        "luxury" to listOf(Triple("4", "car", 1314L)))

    /** Points to coins (10 points a coin) and points to cash (100 points a yuan). */
    private val exchanges = listOf(100L, 500L, 1000L).map { mapOf("bean" to "$it", "coin" to "${it / 10}", "staticPic" to "") }
    private val withdrawals = listOf(1000L, 5000L).map { mapOf("bean" to "$it", "rmb" to "${it / 100}", "staticPic" to "") }

    /** Orders by id: userId, channel (ali / wx), coins, paid (set by a test), credited. */
    private val orders = ConcurrentHashMap<String, MutableMap<String, Any?>>()
    /** Records by userId and kind: bill (coin moves), bean (point moves), exchange, checkout. */
    private val records = ConcurrentHashMap<Pair<Any?, String>, MutableList<Map<String, Any?>>>()
    /** Bound Alipay accounts by userId. */
    private val aliAccounts = ConcurrentHashMap<Any?, Map<String, Any?>>()
    /** Call rooms asked for: caller, callee, type. */
    val callRooms = mutableListOf<Map<String, Any?>>()

    /** What the payment service would report: the order was paid. */
    fun markPaid(orderId: String) { orders[orderId]!!["paid"] = true }

    /** Orders of a user, newest last. */
    fun ordersOf(userId: Any?) = orders.values.filter { it["userId"] == userId }.sortedBy { it["time"] as Long }

    private fun balance(u: Map<String, Any?>, key: String) = u[key]?.toString()?.toLongOrNull() ?: 0L

    /** Moves [amount] of [key] in [u]'s balance and records it under [kinds]. */
    private fun move(u: MutableMap<String, Any?>, key: String, amount: Long, title: String, vararg kinds: String) {
        val left = balance(u, key) + amount
        u[key] = left
        val rec = mapOf("addTime" to now(), "title" to title, "amount" to (if (amount > 0) "+$amount" else "$amount"),
            "coinType" to key, "balance" to "$left")
        kinds.forEach { records.getOrPut(u["userId"] to it) { mutableListOf() }.add(0, rec) }
    }

    private fun history(u: Map<String, Any?>, kind: String, p: Map<String, Any?>) = ok(page(records[u["userId"] to kind].orEmpty(), p))

    /** Answers [path] with [p] for the signed-in user [me], or null when this area doesn't serve it. */
    fun handle(path: String, p: Map<String, Any?>, me: MutableMap<String, Any?>?): Map<String, Any?>? {
        val user = me ?: return null
        return when (path) {
            "/tl/recharge/list" -> ok(mapOf("myCoin" to "${balance(user, "tlCoin")}", "rechargeList" to plans))
            "/tl/recharge/history" -> history(user, "bill", p)
            "/tl/aliPay/appPay", "/tl/wxPay/v3/appPay" -> {
                val plan = plans.firstOrNull { it["id"] == p["rechargeId"] } ?: return envelope(1, "no such plan", null)
                val id = UUID.randomUUID().toString()
                val ali = path.startsWith("/tl/aliPay")
                orders[id] = mutableMapOf("orderId" to id, "userId" to user["userId"], "channel" to if (ali) "ali" else "wx",
                    "coins" to plan["diamond"]!!.toLong() + (plan["give"]?.toLong() ?: 0), "paid" to false, "credited" to false,
                    "time" to System.nanoTime())
                // The payment parameters are placeholders. The Alipay body carries only the order
                // id and amount, with no app_id, method or sign. The WeChat fields use a fixed
                // appId, partnerId and prepayId, and the sign is the literal "unsigned". The real
                // Alipay and WeChat Pay SDKs check these values against their services, so they
                // would reject them. A test therefore pays an order through markPaid rather than
                // through the SDKs.
                if (ali) ok(mapOf("orderId" to id, "aliPayBody" to "order_id=$id&total_amount=${plan["rmb"]}"))
                else ok(mapOf("orderId" to id, "appId" to "wx-app", "partnerId" to "partner", "prepayId" to "prepay-$id",
                    "packageValue" to "Sign=WXPay", "nonceStr" to UUID.randomUUID().toString(),
                    "timeStamp" to "${System.currentTimeMillis() / 1000}", "sign" to "unsigned"))
            }
            "/tl/aliPay/order/check", "/tl/wxPay/v3/order/check" -> {
                val channel = if (path.startsWith("/tl/aliPay")) "ali" else "wx"
                // no orderId: the user's orders on this channel
                val mine = ordersOf(user["userId"]).filter { it["channel"] == channel &&
                    ((p["orderId"] as String?).isNullOrEmpty() || it["orderId"] == p["orderId"]) }
                val due = mine.filter { it["paid"] == true && it["credited"] == false }
                due.forEach { o -> synchronized(o) {
                    if (o["credited"] == false) { o["credited"] = true; move(user, "tlCoin", o["coins"] as Long, "recharge", "bill") }
                } }
                if (mine.none { it["paid"] == true }) envelope(1, "order not paid", null)
                else ok(mapOf("myCoin" to "${balance(user, "tlCoin")}", "rechargeList" to plans))
            }
            "/tl/user/getCoin" -> ok(mapOf("coin" to balance(user, "tlCoin")))
            "/tl/gift/list" -> ok(gifts.map { (name, list) -> mapOf("name" to name, "gift" to list.map { (id, n, price) ->
                mapOf("id" to id, "name" to n, "price" to "$price", "icon" to "${ApiServer.baseUrl}/files/sample.bin") }) })
            "/tl/sendGift" -> {
                val to = byId(p["toUserId"]) ?: return envelope(1, "no such user", null)
                val gift = gifts.flatMap { it.second }.firstOrNull { it.first == p["giftId"] } ?: return envelope(1, "no such gift", null)
                val num = (p["giftNum"] as String?)?.toLongOrNull()?.takeIf { it > 0 } ?: 1
                val cost = gift.third * num
                synchronized(this) {
                    if (balance(user, "tlCoin") < cost) return envelope(400001, "not enough coins", null)
                    move(user, "tlCoin", -cost, "gift ${gift.second} x$num", "bill")
                    move(to, "tlBean", cost, "gift ${gift.second} x$num", "bean")
                }
                ApiServer.deliver(mapOf("toUserId" to to["userId"], "fromUserId" to user["userId"],
                    "giftName" to gift.second, "giftNum" to num, "giftUrl" to "${ApiServer.baseUrl}/files/sample.bin",
                    "addTime" to now()))
                ApiServer.gifts += mapOf("fromUserId" to user["userId"], "toUserId" to to["userId"], "coins" to cost)
                ok(mapOf("coin" to balance(user, "tlCoin")))
            }
            "/tl/bean/record" -> history(user, "bean", p)
            "/tl/bean/exchange/record" -> history(user, "exchange", p)
            "/tl/bean/checkout/record" -> history(user, "checkout", p)
            "/tl/bean/exchange/list" -> ok(mapOf("ruleText" to "10 points = 1 coin", "list" to exchanges))
            "/tl/bean/withdrawal/list" -> ok(mapOf("ruleText" to "100 points = 1 yuan", "list" to withdrawals))
            "/tl/bean/exchange" -> {
                val option = exchanges.firstOrNull { it["bean"] == p["bean"] } ?: return envelope(1, "no such option", null)
                val bean = option["bean"]!!.toLong()
                synchronized(this) {
                    if (balance(user, "tlBean") < bean) return envelope(1, "not enough points", null)
                    move(user, "tlBean", -bean, "exchange", "bean", "exchange")
                    move(user, "tlCoin", option["coin"]!!.toLong(), "exchange", "bill")
                }
                ok(mapOf("beanLeft" to "${balance(user, "tlBean")}", "rmb" to "${balance(user, "rmb")}"))
            }
            "/tl/bean/withdrawal" -> {
                val option = withdrawals.firstOrNull { it["rmb"] == p["rmb"] } ?: return envelope(1, "no such option", null)
                val account = aliAccounts[user["userId"]]
                when {
                    user["realPerson"]?.toString() != "1" -> envelope(90000, "real-person check needed", null)
                    user["idAuth"]?.toString() != "2" -> envelope(90001, "real-name check needed", null)
                    account == null || account["id"].toString() != p["aliBindId"] -> envelope(1, "no bound Alipay account", null)
                    else -> synchronized(this) {
                        val bean = option["bean"]!!.toLong()
                        if (balance(user, "tlBean") < bean) return envelope(1, "not enough points", null)
                        move(user, "tlBean", -bean, "withdrawal", "bean", "checkout")
                        user["rmb"] = balance(user, "rmb") + option["rmb"]!!.toLong()
                        ok(mapOf("beanLeft" to "${balance(user, "tlBean")}", "rmb" to "${balance(user, "rmb")}"))
                    }
                }
            }
            "/tl/bean/aliAccount" -> aliAccounts[user["userId"]]?.let { ok(it) } ?: envelope(1, "no bound account", null)
            "/tl/bean/bind/ali" -> {
                if (listOf("account", "name", "idCard").any { (p[it] as String?).isNullOrEmpty() }) return envelope(1, "account, name and idCard required", null)
                aliAccounts[user["userId"]] = mapOf("id" to aliAccounts.size + 1, "name" to p["name"], "account" to p["account"], "payAccount" to p["idCard"])
                ok(null)
            }
            "/tl/call/getCallRoom" -> {
                val to = byId(p["toUserId"]) ?: return envelope(1, "no such user", null)
                val room = mapOf("roomId" to UUID.randomUUID().toString(), "fromUserId" to user["userId"], "toUserId" to to["userId"], "type" to p["type"])
                synchronized(callRooms) { callRooms.add(room) }
                ok(room)
            }
            "/tl/sendCallInvite" -> {
                val to = byId(p["toUserId"]) ?: return envelope(1, "no such user", null)
                ok(ApiServer.deliver(p + mapOf("toUserId" to to["userId"], "fromUserId" to user["userId"], "type" to "callInvite", "addTime" to now())))
            }
            else -> null
        }
    }
}
