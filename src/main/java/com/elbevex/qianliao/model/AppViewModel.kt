/*
 * Pings the server and, on repeated failure, walks the reserve domain list until one answers or
 * the list runs out. A successful ping saves the current domain to MMKV under BASE_URL. The
 * failure count and list position live in fields, so they persist across scheduled retries.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.net2.NetConfig
import app.session.AppSession
import app.util.MmkvUtil
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.toast
class AppViewModel : BaseVM() {

    // Retries after 100 ms; every third failure moves on to the next reserve domain.
    fun ping() {
        with(BaseRetrofit) {
            get("/tl/app/ping").noProcess(viewModelScope, failure = {
                pingFailures++
                if (pingFailures >= 3) {
                    // The position is advanced before switching, so the first switch from
                    // domainPos 0 uses reserveDomain[1].
                    domainPos++
                    if (!switchDomainName(domainPos)) {
                        "网络不可用".toast()
                        // Ends the retry loop and leaves the failure count unchanged.
                        return@noProcess
                    }
                    // Gives the new domain three fresh attempts.
                    pingFailures = 0
                }
                schedule(100) { ping() }
            }) { MmkvUtil.encode("BASE_URL", NetConfig.domainName) }
        }
    }
    var pingFailures = 0
    var domainPos: Int = 0

    /**
     * Returns false when reserveDomain is null, empty or has no entry at [index].
     */
    fun switchDomainName(index: Int): Boolean {
        if (AppSession.appConfig.reserveDomain.isNullOrEmpty()
            || index >= AppSession.appConfig.reserveDomain!!.size)
            return false

        AppSession.appConfig.reserveDomain?.run {
            if (isNullOrEmpty())
                return@run
            NetConfig.domainName = get(index)
        }

        return true
    }
}
