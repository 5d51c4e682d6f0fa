/*
 * uid and token go straight to MMKV on every get and set. userInfo and appConfig are stored as
 * Gson JSON, cached in memory after the first read, and written through on every set.
 */
package app.session

import app.util.MmkvUtil
import com.elbevex.baselib.bean.AppConfig
import com.elbevex.baselib.bean.UserInfo
import com.google.gson.Gson

/**
 * The signed-in user's session and the server's app config, kept in MMKV so they survive a restart.
 */
object AppSession {
    private const val KEY_UID = "uid"
    private const val KEY_TOKEN = "token"
    private const val KEY_USER_INFO = "userInfo"
    private const val KEY_APP_CONFIG = "appConfig"

    private val gson = Gson()
    private var mUserInfo: UserInfo? = null
    private var mAppConfig: AppConfig? = null

    /**
     * An absent value reads as an empty string, never as null.
     */
    var uid: String
        get() = MmkvUtil.decodeString(KEY_UID) ?: ""
        set(value) {
            MmkvUtil.encode(KEY_UID, value)
        }

    var token: String
        get() = MmkvUtil.decodeString(KEY_TOKEN) ?: ""
        set(value) {
            MmkvUtil.encode(KEY_TOKEN, value)
        }

    /**
     * When nothing is stored, a fresh UserInfo is returned. It is cached in memory but not stored
     * until it is set.
     */
    var userInfo: UserInfo
        get() = mUserInfo ?: (read(KEY_USER_INFO, UserInfo::class.java) ?: UserInfo()).also { mUserInfo = it }
        set(value) {
            mUserInfo = value
            MmkvUtil.encode(KEY_USER_INFO, gson.toJson(value))
        }

    var appConfig: AppConfig
        get() = mAppConfig ?: (read(KEY_APP_CONFIG, AppConfig::class.java) ?: AppConfig()).also { mAppConfig = it }
        set(value) {
            mAppConfig = value
            MmkvUtil.encode(KEY_APP_CONFIG, gson.toJson(value))
        }

    private fun <T> read(key: String, c: Class<T>): T? {
        // When no string is stored this returns null, and both callers substitute a default
        // object.
        val json = MmkvUtil.decodeString(key) ?: return null
        return gson.fromJson(json, c)
    }
}
