/*
 * Keeps a single socket.io connection to one of several server URLs and dispatches incoming server
 * events, forwarding only GIFT_TOPIC payloads to the registered AIDL callbacks while every other
 * event is only logged. A caller passes the URL list to socketConnect, which opens the socket and
 * binds each event name to its handler. When the library's own reconnect attempts are used up,
 * onReconnectFailed closes the socket and moves to the next URL. After the list is exhausted, it
 * schedules a delayed retry on the main-thread handler. The fields url, query, socket, currentPos
 * and urls are shared across these calls and decide which address is tried next.
 */
package app.socket

import android.os.Handler
import android.os.Looper
import app.ipc.IMyAidlCallBack
import com.elbevex.baselib.util.e
import com.elbevex.baselib.util.i
import com.alibaba.fastjson.JSON
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONArray

/**
 * SocketIo 帮助类 包含Topic订阅
 * 支持重连切换地址
 */
class SocketIoHelp {
    private val TAG: String = "SocketIoHelp"
    /**
     * Overwritten by every socketConnect call; socketSend reuses url and query to reconnect when
     * no socket exists.
     */
    var url: String? = null
    var query: String? = null
    var socket: Socket? = null

    // 重连次数 常量
    val retryTimes: Int = 3

    // 重连间隔 时间
    val retryTime: Long = 10000
    var retry = 0

    /**
     * Delayed retries run on the main looper, and removeCallbacksAndMessages(null) in socketClose
     * or socketConnect cancels them.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Event names that socketConnect subscribes to; GIFT_TOPIC is also the key into callBacks.
     */
    companion object {

        val GIFT_TOPIC = "GIFT_TOPIC"
        val ALL_MESSAGE_TOPIC = "ALL_MESSAGE_TOPIC"
        val USER_SEX_MAN_TOPIC = "USER_SEX_MAN_TOPIC"
        val USER_SEX_WOMAN_TOPIC = "USER_SEX_WOMAN_TOPIC"
        val VERSION_TOPIC_100 = "VERSION_TOPIC_100"
        val CALL_TOPIC = "CALL_TOPIC"
        val SYSTEM_CHANNEL = "SYSTEM_CHANNEL"
        val CHAT_CHANNEL = "CHAT_CHANNEL"
        val CALL_CHANNEL = "CALL_CHANNEL"

    }

    // 维护 topic订阅 HashMap<订阅topic ,  其对应的回调 HashSet<IMyAidlCallBack>>
    var callBacks: HashMap<String, HashSet<IMyAidlCallBack>>? = null

    /**
     * Stores the caller's map reference, so topics or callbacks the caller adds later are seen
     * here without calling this again.
     */
    fun setAidlBack(callBacks: HashMap<String, HashSet<IMyAidlCallBack>>) {
        this.callBacks = callBacks
    }

    /**
     * Like the handlers below, it only logs the event arguments, converted to a JSON array.
     */
    private fun onConnect(os: Array<out Any?>) {
        ("EVENT_CONNECT   " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onConnectError(os: Array<out Any?>) {
        ("EVENT_CONNECT_ERROR  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onReconnectError(os: Array<out Any?>) {
        ("EVENT_RECONNECT_ERROR  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onReconnecting(os: Array<out Any?>) {
        ("EVENT_RECONNECTING  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onPing(os: Array<out Any?>) {
        ("EVENT_PING  " + JSON.parseArray(JSONArray(os).toString()) + " " + socket).i(TAG)
    }

    private fun onPong(os: Array<out Any?>) {
        ("EVENT_PONG  " + JSON.parseArray(JSONArray(os).toString()) + " " + socket).i(TAG)
    }

    /**
     * Each element of the event arguments is serialised on its own and passed to every callback
     * registered under GIFT_TOPIC. If callBacks is null or has no GIFT_TOPIC entry, nothing is
     * delivered.
     */
    private fun onGiftTopic(os: Array<out Any?>) {
        val jsonArray = JSON.parseArray(JSONArray(os).toString())
        ("GIFT_TOPIC  " + jsonArray + "  " + (callBacks?.size)).i(TAG)
        jsonArray.forEach { item ->
            callBacks?.let { map ->
                map[GIFT_TOPIC]?.forEach {
                    it.onMessage(JSON.toJSONString(item))

                }
            }
        }
    }

    private fun onAllMessageTopic(os: Array<out Any?>) {
        ("ALL_MESSAGE_TOPIC  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onUserSexManTopic(os: Array<out Any?>) {
        ("USER_SEX_MAN_TOPIC  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onUserSexWomanTopic(os: Array<out Any?>) {
        ("USER_SEX_WOMAN_TOPIC  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onConnectTimeout(os: Array<out Any?>) {
        ("EVENT_CONNECT_TIMEOUT  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onVersionTopic(os: Array<out Any?>) {
        ("VERSION_TOPIC_100  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onCallTopic(os: Array<out Any?>) {
        ("CALL_TOPIC  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onSystemChannel(os: Array<out Any?>) {
        ("SYSTEM_CHANNEL  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onChatChannel(os: Array<out Any?>) {
        ("CHAT_CHANNEL  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onCallChannel(os: Array<out Any?>) {
        ("CALL_CHANNEL  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onConnecting(os: Array<out Any?>) {
        ("EVENT_CONNECTING  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onDisconnect(os: Array<out Any?>) {
        ("EVENT_DISCONNECT  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onError(os: Array<out Any?>) {
        ("EVENT_ERROR  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }


    private fun onReconnect(os: Array<out Any?>) {
        ("EVENT_RECONNECT  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    private fun onReconnectAttempt(os: Array<out Any?>) {
        ("EVENT_RECONNECT_ATTEMPT  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
    }

    /**
     * Index into urls of the address in use; it only ever increases here, so readers take it
     * modulo urls.size.
     */
    var currentPos: Int = 0
    var urls: ArrayList<String> = ArrayList<String>()
    /**
     * Runs once socket.io has used up its reconnectionAttempts. Example with urls [a, b, c]: a
     * fails and currentPos goes to 1, so b is tried. After c fails, currentPos is 3 and not below
     * 3, so a retry is posted after 10000 ms and connects to 3 % 3 = 0, which is a.
     */
    private fun onReconnectFailed(query: String, isRetryClose: Boolean, os: Array<out Any?>) {
        ("EVENT_RECONNECT_FAILED  " + JSON.parseArray(JSONArray(os).toString()) + " ").i(TAG)
        // Must come first: socketConnect returns early while socket is non-null.
        socketClose()
        if (++currentPos < urls.size) {
            socketConnect(urls[currentPos], query, isRetryClose)
        } else {
            // This runnable is posted after socketClose has cleared the handler, so it survives
            // the close.
            handler.postDelayed(
                Runnable { retryConnect(query) },
                retryTime)
        }
    }

    private fun retryConnect(query: String) {
        // Past the wrap, every failure takes this delayed path, and the growing currentPos cycles
        // through the list, for example 4 % 3 = 1.
        val pos = currentPos % urls.size
        socketConnect(urls[pos], query)
    }

    /**
     * When connected, emits event with payload s. Otherwise s is not sent; only a new connection
     * to the last url and query is started.
     */
    fun socketSend(event: String, s: String) {
        socket?.let {
            socket?.emit(event, s)
        } ?: kotlin.run {
            "socket 未连接".i(TAG)
            if (!url.isNullOrEmpty() && !query.isNullOrEmpty()) {
                socketConnect(url!!, query!!)
            } else {
                "socket 连接url/query 为null".i(TAG)
            }
        }
    }

    fun socketClose() {
        "socket 关闭".i(TAG)
        // A deliberate close also drops a pending retry; onReconnectFailed posts its own after this.
        handler.removeCallbacksAndMessages(null)
        // Removes all listeners before disconnecting, so the old socket fires no more handlers,
        // including reconnect_failed.
        socket?.off()
        socket?.disconnect()
        socket = null
    }

    /**
     * 连接 socket 并注册事件及 topic 监听
     *
     * @param isRetryClose true：重置重试状态并移除待执行的重连
     */
    fun socketConnect(url: String, query: String, isRetryClose: Boolean = false) {
        ("socketConnect: " + "连接中  " + url + " - " + query + "   " + socket).i(TAG)
        // With a socket already present, the call does nothing, even when url differs.
        if (socket != null) {
            return
        }
        try {
            if (isRetryClose) {
                retry = 0
                handler.removeCallbacksAndMessages(null)
            }
            this.url = url
            this.query = query
            val options: IO.Options = IO.Options()
            // For example, query "uid=1" becomes "uid=1&EIO=3&transport=websocket".
            options.query = query + "&EIO=3" + "&transport=websocket"
            // Creates a separate manager for this socket instead of sharing a cached one for the
            // same host.
            options.forceNew = true
            options.path = "/socket.io/"
            // socket.io tries to reconnect this many times before it emits reconnect_failed.
            options.reconnectionAttempts = retryTimes
            socket = IO.socket(url, options)
            socket?.on("connect") { os -> onConnect(os) }
            socket?.on("connect_error") { os -> onConnectError(os) }
            socket?.on("connect_timeout") { os -> onConnectTimeout(os) }
            socket?.on("connecting") { os -> onConnecting(os) }
            socket?.on("disconnect") { os -> onDisconnect(os) }
            socket?.on("error") { os -> onError(os) }
            socket?.on("reconnect") { os -> onReconnect(os) }
            socket?.on("reconnect_attempt") { os -> onReconnectAttempt(os) }
            // The lambda captures query and isRetryClose from this call, and they are passed on
            // when the next URL is tried.
            socket?.on("reconnect_failed") { os ->
                onReconnectFailed(query, isRetryClose, os)
            }
            socket?.on("reconnect_error") { os -> onReconnectError(os) }
            socket?.on("reconnecting") { os -> onReconnecting(os) }
            socket?.on("ping") { os -> onPing(os) }
            socket?.on("pong") { os -> onPong(os) }
            // Server-pushed topic and channel events, each routed to its own handler.
            socket?.on(GIFT_TOPIC) { os -> onGiftTopic(os) }
            socket?.on(ALL_MESSAGE_TOPIC) { os -> onAllMessageTopic(os) }
            socket?.on(USER_SEX_MAN_TOPIC) { os -> onUserSexManTopic(os) }
            socket?.on(USER_SEX_WOMAN_TOPIC) { os -> onUserSexWomanTopic(os) }
            socket?.on(VERSION_TOPIC_100) { os -> onVersionTopic(os) }
            socket?.on(CALL_TOPIC) { os -> onCallTopic(os) }
            socket?.on(SYSTEM_CHANNEL) { os -> onSystemChannel(os) }
            socket?.on(CHAT_CHANNEL) { os -> onChatChannel(os) }
            socket?.on(CALL_CHANNEL) { os -> onCallChannel(os) }
            // Any exception while building or registering is logged; if IO.socket itself throws,
            // socket stays null, so a later call can try again.
            socket?.connect()
        } catch (e: Exception) {
            (e.toString()).e(TAG)
        }

    }

    /**
     * 传入所有地址 若是一个 则传一条 数组
     * @param isRetryClose true：重置重试状态并移除待执行的重连
     */
    fun socketConnect(url: List<String>, query: String, isRetryClose: Boolean = false){
        // An empty list changes nothing, keeping the previous urls and connection state.
        if (url.isNullOrEmpty()) return
        urls.clear()
        urls.addAll(url)
        // currentPos is not reset here, so a new list starts at the old position modulo its size.
        socketConnect(urls[currentPos % urls.size], query, isRetryClose)
    }


}
