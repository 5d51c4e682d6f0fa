/*
 * Drives the phone-number, token and WeChat sign-in screens by sending form fields to the server
 * and turning the replies into session state and screen changes. sendCode requests an SMS code and
 * runs a 60-step resend countdown through the mobileCodeEnabled and getCodeText fields. login,
 * authRegOrLogin and umLogin each post their credentials and pass a returned LoginBean to
 * loginResults. loginResults stores the token, then opens MainActivity or RegisterActivity.
 * getAppConfig loads the app configuration, then runs the caller's block.
 */
package com.elbevex.qianliao.model

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session.AppKeys
import app.session.AppSession
import app.util.ClickHelp
import app.util.TimeUtils
import app.util.ViewUtil
import app.util.JsonUtils
import app.net2.BaseRetrofit
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.LibApp
import com.elbevex.baselib.bean.AppConfig
import com.elbevex.baselib.bean.LoginBean
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.LoginActivity
import com.elbevex.qianliao.activity.MainActivity
import com.elbevex.qianliao.activity.RegisterActivity
import com.elbevex.qianliao.base.BaseApp
import kotlinx.coroutines.launch

class LoginVm : BaseVM() {

    private val TAG = "LoginVm"

    val mobile = MutableLiveData("")
    val mobileCode = MutableLiveData("")
    /**
     * Bound to the code button; the countdown lambdas set it false, then true again.
     */
    val mobileCodeEnabled = MutableLiveData(true)
    val getCodeText = MutableLiveData(R.string.get_code.getString())

    val errText = MutableLiveData("")

    fun sendCode() {
        if (ClickHelp.isClick("sendCode"))
            return
        // Only emptiness is checked here; the 11-digit rule is applied by login alone.
        if (TextUtils.isEmpty(mobile.value)) {
            R.string.login_phone_hint.toast()
            return
        }
        viewModelScope.launch {
            BaseRetrofit.run {
                post(
                    "/tl/user/mobile/getCode",
                    hashMapOf(
                        "mobile" to mobile.value!!
                    )
                ).baseProcess(String::class.java)
            }.collect {
                // In debug builds the returned string is written straight into the code field.
                if (AppKeys.debug) {
                    mobileCode.postValue(it)
                }
                // 60 second countdown before a new code can be requested
                TimeUtils.countDownCoroutines(60, viewModelScope, {
                    // The three lambdas do three jobs: one sets the label to the tick number plus
                    // "s" (for example "42s"), one disables the button, and one re-enables it and
                    // restores the default label.
                    getCodeText.postValue("$it" + "s")
                }, {
                    mobileCodeEnabled.postValue(false)
                }, {
                    mobileCodeEnabled.postValue(true)
                    getCodeText.postValue(R.string.get_code.getString())
                })
            }
        }
    }

    //登陆
    fun login() {
        if (ClickHelp.isClick("login"))
            return
        // The number must have exactly 11 characters and start with '1'. A 10-character entry, or
        // one starting with '2', shows the toast and sends nothing.
        if (mobile.value?.length != 11 || !(mobile.value?:"").startsWith("1")) {
            R.string.please_enter_the_correct_mobile_phone_number.toast()
            return
        }
        viewModelScope.launch {
            val map = getMap().apply {
                this["mobile"] = mobile.value!!
                // The non-null assertion holds because the field starts as an empty string; an
                // empty code is still sent.
                this["mobileCode"] = mobileCode.value!!
            }
            loadDialog(true)
            BaseRetrofit.run {
                post(
                    "/tl/user/mobile/regOrLogin",
                    JsonUtils.toJson(map)
                ).baseProcess(LoginBean::class.java, false) {
                    dismissLoadDialog()
                    // This callback closes the dialog and puts the server's msg into errText for
                    // the screen to show.
                    errText.value = it.msg
                }
            }.collect {
                loginResults(it)
            }
        }
    }

    /**
     * The token is always saved, but the uid is saved only when the server reports the user info
     * as complete.
     */
    private fun loginResults(bean: LoginBean) {
        AppSession.token = bean.token
        if(bean.userInfoStatus) {
            AppSession.uid = bean.userId
            toActivity.value = MainActivity::class.java
        }else{
            // RegisterActivity is started from the application instance, and the server's userId
            // is passed as the "uid" extra.
            val reg = Intent(LibApp.instance, RegisterActivity::class.java)
            reg.putExtra("uid",bean.userId)
            ViewUtil.toActivity(LibApp.instance, reg)
        }
        // This closes the dialog opened by login and the other sign-in methods.
        loadDialog(false)
    }

    fun getAppConfig(block: () -> Unit) {
        val flow = BaseRetrofit.run {
            get("/tl/app/config").baseProcess(AppConfig::class.java, false) {
                // This callback still initialises the app and runs the block, but stores no
                // config.
                BaseApp.instance().initAfterConfig()
                block.invoke()
            }
        }
        viewModelScope.launch {
            flow.collect {
                AppSession.appConfig = it
                // The config is stored before initAfterConfig runs, so that step sees the new
                // value.
                BaseApp.instance().setState(0)
                BaseApp.instance().initAfterConfig()
                block.invoke()
            }
        }
    }

    fun authRegOrLogin(token: String,block: (Boolean) -> Unit) {
        loadDialog(true)
        val flow = BaseRetrofit.run {
            post(
                "/tl/user/auth/regOrLogin",
                getMap().apply {
                    this["AccessToken"] = token
                }
            ).baseProcess(LoginBean::class.java) {
                // Here the caller gets false, and the screen goes back to LoginActivity.
                block.invoke(false)
                dismissLoadDialog()
                toActivity.value = LoginActivity::class.java
            }
        }
        viewModelScope.launch {
            flow.collect {
                // The caller gets true before loginResults navigates away.
                block.invoke(true)
                loginResults(it)
            }
        }
    }

    fun umLogin(map: Map<String, String>) {
        //微信登录成功
        loadDialog(true)
        val flow = BaseRetrofit.run {
            post(
                "/tl/user/wechat/regOrLogin",
                getMap().apply {
                    // The lowercase keys refreshtoken, openid, unionid and expiration are renamed
                    // to the server's camelCase fields. Any missing key is sent as an empty
                    // string.
                    this["accessToken"] = map["accessToken"] ?: ""
                    this["refreshToken"] = map["refreshtoken"] ?: ""
                    this["openId"] = map["openid"] ?: ""
                    this["unionId"] = map["unionid"] ?: ""
                    this["accessExpire"] = map["expiration"] ?: ""
                }
            ).baseProcess(LoginBean::class.java) {
                dismissLoadDialog()
                ("登录失败 code:" + it).toast()
            }
        }
        viewModelScope.launch {
            flow.collect {
                dismissLoadDialog()
                loginResults(it)
            }
        }
    }

}
