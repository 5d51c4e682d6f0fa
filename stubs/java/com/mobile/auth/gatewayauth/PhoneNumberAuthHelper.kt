// Stand-in for the carrier one-click login SDK (a sign-in service that can't run here): it gives
// no token, so every request reports failure and the app falls back to the phone login.
package com.mobile.auth.gatewayauth

import android.content.Context
import android.os.Handler
import android.os.Looper

class PhoneNumberAuthHelper private constructor(private val listener: TokenResultListener) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context, listener: TokenResultListener) = PhoneNumberAuthHelper(listener)
    }

    fun getLoginToken(context: Context, timeout: Int) {
        // This stub ignores timeout and posts the failure to the main thread straight away.
        Handler(Looper.getMainLooper()).post { listener.onTokenFailed("one-click login is not available") }
    }

    fun hideLoginLoading() {
    }
}
