/*
 * Gathers the stored-value keys in one place, so every reader and writer of a value uses the same
 * string.
 */
package app.session

import app.config.AppBuildConfig

/**
 * Build flags and the MMKV keys the app stores under.
 */
object AppKeys {
    /**
     * This value is read once, when AppKeys is first used.
     */
    val debug = AppBuildConfig.DEBUG

    const val userSigKey = "userSig"

    fun getTeemModePass() = "teemModePass"

    fun getHideGiftKey() = "hideGift"

    fun getHideCharmKey() = "hideCharm"

    fun getHideWealthKey() = "hideWealth"

    fun getAgreementAgreedKey() = "agreementAgreed"
}
