// Stand-in for the carrier one-click login SDK's result listener (see PhoneNumberAuthHelper).
package com.mobile.auth.gatewayauth

interface TokenResultListener {
    fun onTokenSuccess(token: String)

    fun onTokenFailed(message: String)
}
