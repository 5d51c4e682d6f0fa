/*
 * Drives phone binding through two LiveData fields the screen observes: the send button's text and
 * whether it is enabled. sendCode starts the 60-second countdown only from noProcess's success
 * block. bindPhone updates the cached AppSession user before calling back.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.session.AppSession
import app.util.TimeUtils
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R

/** Binding a phone number: a code is sent to it (then a 60 s countdown on the button), then the pair is bound. */
class PhoneBindVm : BaseVM() {
    /**
     * Starts as the get-code text; during the countdown it shows the seconds left, e.g. "42s".
     */
    val sendText = MutableLiveData(R.string.get_code.getString())
    val sendEnabled = MutableLiveData(true)

    fun sendCode(phone: String) {
        BaseRetrofit.run {
            post("/tl/user/mobile/getBindCode", getMap().apply { put("mobile", phone) }).noProcess(viewModelScope, true) {
                // The second callback disables the button; the third enables it again and restores
                // the get-code text.
                TimeUtils.countDownCoroutines(60, viewModelScope, {
                    sendText.postValue("${it}s")
                }, {
                    sendEnabled.postValue(false)
                }, {
                    sendEnabled.postValue(true)
                    sendText.postValue(R.string.get_code.getString())
                })
            }
        }
    }

    fun bindPhone(phone: String, code: String, block: () -> Unit) {
        BaseRetrofit.run {
            post("/tl/user/bing/mobile", getMap().apply {
                put("mobile", phone)
                put("code", code)
            }).noProcess(viewModelScope, true) {
                // Only the mobile field changes: apply alters the same cached object, which is
                // then assigned back.
                AppSession.userInfo = AppSession.userInfo.apply { mobile = phone }
                block()
            }
        }
    }
}
