/*
 * Implements the AIDL service interface on top of a socket helper, and keeps a process-wide
 * registry so callers can register before the service is bound. Instances collect callbacks per
 * type in callBacks, and loadUrl or loadUrls hands that map to socketIoHelp before connecting. The
 * companion forwards registrations through the stored serviceInterface, or queues them until
 * setServiceInterface and then initRegister are called, in that order.
 */
package app.socket

import android.util.Log
import app.ipc.IMyAidlCallBack
import app.ipc.MyAidlInterface

class SocketIoStub : MyAidlInterface.Stub() {
    /**
     * One set per type, so several listeners can share a type, and adding the same callback object
     * twice keeps one entry.
     */
    val callBacks = HashMap<String, HashSet<IMyAidlCallBack>>()
    val socketIoHelp = SocketIoHelp()

    companion object {
        private var serviceInterface: MyAidlInterface? = null

        fun getServiceInterface(): MyAidlInterface? = serviceInterface

        fun setServiceInterface(serviceInterface: MyAidlInterface?) {
            SocketIoStub.serviceInterface = serviceInterface
        }

        // Holds one pending callback per type, so a second socketIo call for the same type before
        // the service exists replaces the first.
        private val callbackList = HashMap<String, IMyAidlCallBack>()

        /**
         * 先注册[serviceInterface] 是空的 ，service起来后在重新注册一次
         */
        fun initRegister() {
            // Iterates a copy because socketIo removes entries from callbackList during the loop,
            // which would break iteration over the live map.
            callbackList.toMap().forEach {
                socketIo(it.key, it.value)
            }
        }

        /**
         * [serviceInterface]先注册，然后service起来后在重新注册一次
         */
        fun socketIo(type: String, callback: IMyAidlCallBack) {
            Log.i("Socket ", "register: $serviceInterface ")
            if (serviceInterface == null) {
                callbackList[type] = callback
            } else {
                serviceInterface?.apply {
                    registerCallback(type, callback)
                }
                // Clears any queued entry for this type so a later initRegister does not register
                // it again.
                callbackList.remove(type)
            }
        }
    }

    override fun reload() {
        socketIoHelp.socketClose()
    }

    override fun registerCallback(type: String, callback: IMyAidlCallBack) {
        if (callBacks[type] == null) {
            callBacks[type] = HashSet<IMyAidlCallBack>()
        }
        callBacks[type]?.add(callback)
    }

    override fun unregisterCallback(type: String, callback: IMyAidlCallBack) {
        // Matched by binder: a callback from another process arrives as a new proxy each time.
        callBacks[type]?.removeAll { it.asBinder() == callback.asBinder() }
    }

    /**
     * Joins entries as key=value separated by "&", appended as given, e.g. {a=1, b=2} gives
     * "a=1&b=2" in map iteration order; a null map yields an empty string.
     */
    private fun getQueryString(map: Map<String, String>?): String {
        if (map == null) return ""
        val queryPath = StringBuilder()

        // 遍历请求参数，拼接URL路径
        for ((key, value) in map) {
            if (queryPath.isNotEmpty()) {
                queryPath.append("&")
            }
            queryPath.append("$key=$value")
        }
        return queryPath.toString()
    }

    override fun loadUrl(url: String, map: Map<String, String>?) {
        // The current callbacks are passed before connecting so events from the new connection can
        // reach the registered listeners.
        socketIoHelp.setAidlBack(callBacks)

        socketIoHelp.socketConnect(url, getQueryString(map))
    }

    override fun loadUrls(url: MutableList<String>, map: Map<String, String>?) {
        socketIoHelp.setAidlBack(callBacks)

        socketIoHelp.socketConnect(url, getQueryString(map))
    }
}
