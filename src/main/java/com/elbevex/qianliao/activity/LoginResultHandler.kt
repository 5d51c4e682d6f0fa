package com.elbevex.qianliao.activity

/**
 * Passes the parameters returned by the third-party login on to the view model.
 */
class LoginResultHandler(
    private val activity: LoginMainActivity,
) : (Map<String, String>) -> Unit {
    fun onLoginParams(
        params: Map<String, String>,
    ) {
        // The map reaches umLogin unchanged and unchecked, even when empty.
        activity.vm.umLogin(params)
    }

    override fun invoke(params: Map<String, String>) {
        onLoginParams(params)
    }
}
