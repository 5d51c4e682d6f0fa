// Stands in for the app's socket.io server (not available here): a socket.io v2 server (engine.io 3, long
// polling) on 127.0.0.1 that accepts every client and delivers the events pushed to it. Test scope only.
package stubserver

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Lazily starts one HTTP server on a random local port speaking engine.io long polling. A request
 * without sid opens a session queue and gets handshake and connect packets; POSTs only answer
 * pings with pongs; GETs wait a second for queued packets, else get a noop.
 */
object SocketServer {
    private var server: HttpServer? = null
    /** Packets waiting for each connected client (by session id). */
    private val queues = ConcurrentHashMap<String, LinkedBlockingQueue<String>>()
    lateinit var url: String
        private set

    @Synchronized
    fun start(): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
                executor = Executors.newCachedThreadPool()
                createContext("/socket.io/") { ex ->
                    val sid = Regex("sid=([^&]+)").find(ex.requestURI.query.orEmpty())?.groupValues?.get(1)
                    val body = when {
                        sid == null -> UUID.randomUUID().toString().let {
                            queues[it] = LinkedBlockingQueue()
                            payload("0{\"sid\":\"$it\",\"upgrades\":[],\"pingInterval\":25000,\"pingTimeout\":60000}", "40")
                        }
                        ex.requestMethod == "POST" -> {
                            // a ping is answered with a pong
                            if (Regex("\\d+:2").containsMatchIn(String(ex.requestBody.readBytes()))) queues[sid]?.add("3")
                            "ok"
                        }
                        else -> queues[sid]?.poll(1, TimeUnit.SECONDS)?.let { first ->
                            payload(first, *generateSequence { queues[sid]?.poll() }.toList().toTypedArray())
                        } ?: payload("6")
                    }.toByteArray()
                    ex.sendResponseHeaders(200, body.size.toLong())
                    ex.responseBody.use { it.write(body) }
                }
                start()
            }
            url = "http://127.0.0.1:${server!!.address.port}"
        }
        return url
    }

    /** How many clients have connected. */
    val clients: Int get() = queues.size

    /** Sends the event with its JSON arguments to every client connected so far. */
    fun push(event: String, vararg json: String) {
        val packet = "42[\"$event\"${json.joinToString("") { ",$it" }}]"
        queues.values.forEach { it.add(packet) }
    }

    private fun payload(vararg packets: String) = packets.joinToString("") { "${it.length}:$it" }
}
