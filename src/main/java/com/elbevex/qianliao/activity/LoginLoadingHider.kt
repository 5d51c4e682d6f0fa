package com.elbevex.qianliao.activity

/**
 * Hides the one-click login loading indicator, whatever the reported state.
 */
class LoginLoadingHider(
    private val activity: LoginMainActivity,
) : (Boolean) -> Unit {
    fun onLoadingChanged(
        loading: Boolean,
    ) {
        // The flag is ignored, and nothing happens while phoneNumberAuthHelper is null.
        activity.phoneNumberAuthHelper?.hideLoginLoading()
    }

    override fun invoke(loading: Boolean) {
        onLoadingChanged(loading)
    }
}
