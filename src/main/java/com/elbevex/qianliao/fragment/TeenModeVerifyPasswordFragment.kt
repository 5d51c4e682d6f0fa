/*
 * Checks a four-character teen-mode password typed by the user against the "pass" argument. The
 * confirm button is enabled only while the field holds exactly four characters. On a match it
 * hides the keyboard, stores the password through MmkvUtil under the teen-mode key and calls
 * logout. That method sends a server logout request, then logs out of TUILogin, clears the stored
 * user information and opens the teen navigation with false. A mismatch only shows a toast.
 */
package com.elbevex.qianliao.fragment

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import app.chat.actions.UserInfoUtil
import app.net2.BaseRetrofit
import app.session.AppKeys
import app.util.ClickHelp
import app.util.MmkvUtil
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.NavigationActivity
import com.elbevex.qianliao.databinding.FragmentTeenModeVerifyPasswordBinding
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback

class TeenModeVerifyPasswordFragment : BaseVmFragment<FragmentTeenModeVerifyPasswordBinding, BaseVM>() {
    override fun initView() {
        val password = arguments?.getString("pass") ?: ""
        setTitle(vb.titleLayou, R.string.teen_mode.getString())
        vb.etPassWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit. For example, three characters disable the button,
                // four enable it, and a fifth disables it again.
                vb.tvConfirm.isEnabled = s != null && s.length == 4
            }
        })
        vb.tvConfirm.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                if (password == vb.etPassWord.text.toString()) {
                    (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(vb.etPassWord.windowToken, 0)
                    // The password is saved only after a match, and before the session is ended.
                    MmkvUtil.encode(AppKeys.getTeemModePass(), password)
                    logout()
                } else {
                    R.string.password_are_not_same.toast()
                }
            })
        // The field gets focus before showSoftInput is called, because the keyboard is requested
        // for that field.
        vb.etPassWord.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(vb.etPassWord, 0)
    }

    fun logout() {
        // The TUILogin logout, the clearing of user data and the navigation all run inside the
        // block given to noProcess, after the GET to the logout path.
        BaseRetrofit.run { get("/tl/user/loginOut").noProcess(lifecycleScope, failure = null) {
            // The callbacks are empty, so the next two steps run without waiting for this logout's
            // result.
            TUILogin.logout(object : TUICallback() {
                override fun onSuccess() {

                }

                override fun onError(errorCode: Int, errorMessage: String?) {

                }

            })
            UserInfoUtil.clearUserInformation()
            NavigationActivity.toTeen(activity, false)
        } }
    }
}
