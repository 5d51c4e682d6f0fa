/*
 * Handles account deletion for a phone number. sendCode rejects numbers that are not 11
 * characters, requests a deletion code, then runs a 60-second countdown whose callbacks feed
 * codeText and mobileCodeEnabled for the UI. destroy posts the phone and code and then clears user
 * info and sets toActivity to the login screen.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.actions.UserInfoUtil
import app.net2.BaseRetrofit
import app.util.TimeUtils
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.LoginMainActivity
import kotlinx.coroutines.launch

class DestroyVm : BaseVM() {
    var isDestory = true
    /**
     * Button label: the get_code string when idle, or seconds such as "42s" during the countdown.
     */
    val codeText = MutableLiveData(R.string.get_code.getString())
    val mobileCodeEnabled = MutableLiveData<Boolean>()
    fun destroy(phone: String, code: String) {
        val params = getMap().apply {
            put("phone", phone)
            put("code", code)
        }
        BaseRetrofit.run { post("/tl/user/account/destroy", params).noProcess(
            viewModelScope,
            true,
            true,
            null
        ) {
            // Runs in the trailing block given to noProcess, so stored user info is cleared before
            // toActivity switches to LoginMainActivity.
            UserInfoUtil.clearUserInformation()
            toActivity.value = LoginMainActivity::class.java
        } }
    }

    fun sendCode(phone: String) {
        // Only 11-digit mobile numbers are accepted
        if (phone.length != 11) {
            R.string.please_enter_the_correct_mobile_phone_number.toast()
            return
        }
        viewModelScope.launch {
            BaseRetrofit.run { post("/tl/user/account/destroy/getCode", hashMapOf("mobile" to phone)).baseProcess(
                String::class.java
            ) }
                .collect {
                    // 60 second countdown: tick updates the label, start disables the button, finish restores it
                    TimeUtils.countDownCoroutines(60, viewModelScope, {
                        // postValue lets the countdown callback update the label from any thread;
                        // a tick value of 42 shows "42s".
                        codeText.postValue("${it}s")
                    }, {
                        mobileCodeEnabled.postValue(false)
                    }, {
                        mobileCodeEnabled.postValue(true)
                        // Restores the idle label so the next request starts from the same state.
                        codeText.postValue(R.string.get_code.getString())
                    })
                }
        }
    }
}
