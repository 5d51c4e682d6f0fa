package com.elbevex.qianliao.bean

import com.elbevex.baselib.bean.ConfuseBean

/** Parameters of one face-verify session. */
class CertifyIdBean(
    val entityId: String = "",
    val faceId: String = "",
    val agreementNo: String = "",
    val openApiAppId: String = "",
    val openApiAppVersion: String = "",
    val openApiNonce: String = "",
    val openApiUserId: String = "",
    val openApiSign: String = "",
    val keyLicence: String = ""
) : ConfuseBean()
