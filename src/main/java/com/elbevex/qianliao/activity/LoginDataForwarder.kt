package com.elbevex.qianliao.activity

/**
 * Passes the parameters returned by the third-party login on to the view model.
 */
class LoginDataForwarder(
    private val activity: LoginMainActivity,
) : (Map<String, String>) -> Unit {
    fun onLoginParams(
        params: Map<String, String>,
    ) {
        // Same as LoginResultHandler: the params reach umLogin unchanged, empty maps included.
        activity.vm.umLogin(params)
    }

    override fun invoke(params: Map<String, String>) {
        onLoginParams(params)
    }
}
