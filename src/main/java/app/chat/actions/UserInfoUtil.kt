/*
 * Logs the user out locally: clears the session credentials, reloads the socket service, drops
 * push registration and notifications, and clears the cache.
 */
package app.chat.actions

import app.offlinepush.CacheUtil
import app.offlinepush.TimPush
import app.session.AppSession
import app.socket.SocketIoStub
import com.elbevex.baselib.base.LibApp

object UserInfoUtil {

    /**
     * 清除信息
     */
    fun clearUserInformation(){
        // Credentials are blanked before the socket reload and push teardown that follow.
        AppSession.uid = ""
        AppSession.token = ""

        SocketIoStub.getServiceInterface()?.reload()
        TimPush.unRegisterPush(LibApp.instance)
        TimPush.cancelAllNotifaction(LibApp.instance)
        CacheUtil.clearCache(LibApp.instance, 0)


    }


}
