/*
 * Logs the current user out by posting to the logout endpoint through noProcess, with toasts on
 * failure. The block given to noProcess signs out of the TUI chat login, clears the cached user
 * information and switches to the login screen through toActivity.
 */
package com.elbevex.qianliao.model

import androidx.lifecycle.viewModelScope
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.activity.LoginMainActivity
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import app.net2.BaseRetrofit
import app.chat.actions.UserInfoUtil

class SetVm : BaseVM() {

    // 退出登录
    fun loginOut() {
        with(BaseRetrofit) {
            post(
                "/tl/user/loginOut"
            ).noProcess(
                viewModelScope,
                isToastFail = true
            ) {
                // 登出
                TUILogin.logout(object : TUICallback() {
                    // The chat sign-out result is reported only by a toast. The cache clearing and
                    // navigation that follow are not placed in these callbacks, so they happen
                    // whether or not the sign-out succeeds.
                    override fun onSuccess() {
                        "退出成功".toast()
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        "退出失败".toast()
                    }
                })
                // 清除缓存的登录用户信息，
                UserInfoUtil.clearUserInformation()
                // 跳转到登录页
                toActivity.value = LoginMainActivity::class.java
            }
        }
    }
}
