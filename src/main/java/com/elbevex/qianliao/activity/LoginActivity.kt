/*
 * Hosts the login form bound to LoginVm, closes the screen from the back button and starts crash
 * reporting.
 */
package com.elbevex.qianliao.activity

import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.qianliao.databinding.ActivityLoginBinding
import com.elbevex.qianliao.model.LoginVm
import app.chat.actions.CrashReporter
import app.util.ClickHelp

class LoginActivity : BaseVMActivity<ActivityLoginBinding, LoginVm>() {
    override fun initView() {
        vb.vm = vm
        vb.lifecycleOwner = this
        vb.ivBack.setOnClickListener(ClickHelp.MyOnClickListener(block = LoginBackClickHandler(this)))
        CrashReporter.init(this)
    }

    override fun initLive() {
        super.initLive()
        // Both observers run the same check, so the login button is enabled only when the mobile
        // number and the code are both non-empty, whichever of them changes last.
        vm.mobile.observe(this) {
            vb.tvLogin.isEnabled = !vm.mobile.value.isNullOrEmpty()&&!vm.mobileCode.value.isNullOrEmpty()
        }
        vm.mobileCode.observe(this) {
            vb.tvLogin.isEnabled = !vm.mobile.value.isNullOrEmpty()&&!vm.mobileCode.value.isNullOrEmpty()

        }
    }

    override fun isNotice(): Boolean {
        return false
    }

}
