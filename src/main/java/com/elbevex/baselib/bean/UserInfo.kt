package com.elbevex.baselib.bean

/**
 * The user record. realPerson: 0 not checked, 1 real-person check passed, 2 check failed.
 * idAuth: 0 none, 1 under review, 2 real-name check passed. gender 1 = male.
 */
class UserInfo(
    val userId: String = "",
    val userName: String = "",
    val imageUrl: String = "",
    val age: Int = 0,
    val gender: Int = 0,
    val birthday: String = "",
    val signature: String? = null,
    val city: String? = null,
    val locationToMe: String? = null,
    val audioUrl: String = "",
    val audioLength: Int = 0,
    var mobile: String? = null,
    var realPerson: Int = 0,
    var idAuth: Int = 0,
    val wealth: Long = 0,
    val charm: Long = 0,
    var tlBean: String = "",
    var rmb: String = "",
    val tlCoin: String = "",
    var follow: Boolean = false,
    var block: Boolean = false,
    val videoPrice: String = "",
    val voicePrice: String = "",
    val baseInfo: BaseInfo = BaseInfo()
) : ConfuseBean()

/** Sent back to the server as JSON by EditInfoVm.setBaseInfo. */
class BaseInfo(
    var height: String? = null,
    var weight: String? = null,
    var hometown: String? = null,
    var education: String? = null,
    var occupation: String? = null,
    var income: String? = null,
    var emotion: String? = null,
    var charm: String? = null,
    var tag: ArrayList<String> = arrayListOf()
) : ConfuseBean()
