/*
 * Binds a phone number to the account using a verification code. The send button checks the number
 * and asks PhoneBindVm for a code, while the vm sets that button's text and enabled state through
 * two LiveData. Every edit to either field re-runs isLoginEnabled, and the callback from bindPhone
 * leaves the screen.
 */
package com.elbevex.qianliao.fragment

import android.text.Editable
import android.text.TextWatcher
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentPhoneBindBinding
import com.elbevex.qianliao.model.PhoneBindVm
import app.util.ClickHelp
import app.util.ViewUtil

class PhoneBindFragment : BaseVmFragment<FragmentPhoneBindBinding, PhoneBindVm>() {
    override fun initLive() {
        super.initLive()
        // The observers use the fragment as lifecycle owner, so the vm rather than the click
        // handler decides the send button's label and whether it can be pressed.
        vm.sendText.observe(this) {
            vb.tvSend.text = it
        }
        vm.sendEnabled.observe(this) {
            vb.tvSend.isEnabled = it
        }
    }

    override fun initView() {
        setTitle(vb.titlelayout, R.string.phone_bind.getString())
        vb.tvSend.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // An empty phone field shows its hint; a non-empty number of the wrong shape gets the
            // toast below.
            if (ViewUtil.editHiht(vb.etPhone)) return@MyOnClickListener
            val phone = ViewUtil.getViewString(vb.etPhone)
            // For example, 13812345678 (11 characters, starting with 1) is sent, while 1381234567
            // (10 characters) or 23812345678 gets the toast.
            if (phone.length==11&&phone.startsWith("1"))
                vm.sendCode(phone)
            else "请输入正确的手机号".toast()
        })
        vb.tvLogin.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            val phone = ViewUtil.getViewString(vb.etPhone)
            val code = ViewUtil.getViewString(vb.etCode)
            // The vm decides when the callback runs, and the callback closes the screen with a
            // back press.
            vm.bindPhone(phone,code){
                activity?.onBackPressed()
            }
        })

        vb.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                isLoginEnabled()

            }

        })
        vb.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                isLoginEnabled()

            }

        })
    }
    private fun isLoginEnabled(){
        // Login is enabled only when the phone field has exactly 11 characters and the code field
        // is not empty. An 11-character phone with code "1" enables it, and a 10-character phone
        // disables it whatever the code.
        vb.tvLogin.isEnabled = if (ViewUtil.getViewString(vb.etPhone).length == 11) ViewUtil.getViewString(vb.etCode).length>0 else false
    }
}
