/*
 * Binding starts the service. Once it is connected, the app side wraps the binder as
 * MyAidlInterface and hands it to SocketIoStub. It then replays the registrations made earlier and
 * sends the socket URLs with the current uid and token. A disconnect sets the interface to null,
 * so SocketIoStub holds no dead binder.
 */
package app.socket

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.ipc.MyAidlInterface
import app.session.AppSession

/**
 * The socket channel's service: binding it gives the SocketIoStub that holds the socket.
 */
class SocketIoService : Service() {
    /**
     * There is one stub per service instance, and every bind returns this same binder.
     */
    private val stub = SocketIoStub()

    override fun onBind(intent: Intent?): IBinder = stub

    override fun onDestroy() {
        stub.reload()
        super.onDestroy()
    }

    companion object {
        private val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                val socket = MyAidlInterface.Stub.asInterface(service)
                SocketIoStub.setServiceInterface(socket)
                // Topics asked for before the service was up are registered now
                SocketIoStub.initRegister()
                socket?.loadUrls(AppSession.appConfig.socketUrl, mapOf("uid" to AppSession.uid, "token" to AppSession.token))
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                SocketIoStub.setServiceInterface(null)
            }
        }

        /** Binds the service once the user is logged in; it connects to the config's socket URLs. */
        fun bind(context: Context) {
            // The application context ties the binding to the app rather than to the caller.
            // BIND_AUTO_CREATE creates the service if it is not running.
            context.applicationContext.bindService(Intent(context, SocketIoService::class.java), connection, Context.BIND_AUTO_CREATE)
        }
    }
}
