/*
 * Server configuration that Gson fills: domain lists, agreement links, the play license URL and
 * key, an IM and live SDK id, and socket URLs.
 */
package com.elbevex.baselib.bean

class AppConfig(
    val staticDomain: List<String> = emptyList(),
    val reserveDomain: List<String>? = null,
    val userAgreementUrl: String = "",
    val privateAgreementUrl: String = "",
    val collectSummaryUrl: String = "",
    val tripartiteAgreementUrl: String = "",
    val playLicenseUrl: String = "",
    val playLicenseKey: String = "",
    val imAndLiveSdkId: Int = 0,
    val socketUrl: List<String> = emptyList()
) : ConfuseBean()
