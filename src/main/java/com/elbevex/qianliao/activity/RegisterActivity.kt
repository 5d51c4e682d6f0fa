/*
 * Registration screen that binds RegisterVm to the layout and enables tvLogin only when a name is
 * entered and a non-zero gender is set. Both conditions are rechecked whenever either LiveData
 * changes. The error view is shown only while txErr has text.
 */
package com.elbevex.qianliao.activity

import android.view.View
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.qianliao.databinding.ActivityRegisterBinding
import com.elbevex.qianliao.model.RegisterVm

class RegisterActivity : BaseVMActivity<ActivityRegisterBinding, RegisterVm>() {

    override fun isNotice(): Boolean = false

    private fun setTvLogonEnabled() {
        // For example, name "Al" with gender 0 gives false; a null name counts as length 0.
        vb.tvLogin.isEnabled =
            (vm.name.value?.length ?: 0 > 0) && (vm.genderLive.value ?: 0) != 0
    }

    override fun initView() {
        // A missing "uid" extra becomes an empty string.
        vm.uid = intent.getStringExtra("uid") ?: ""
        vb.vm = vm
        vb.lifecycleOwner = this
    }

    override fun initLive() {
        super.initLive()
        vm.pickedName.observe(this) {
            vb.etName.setText(it)
            // Moves the cursor to the end of the inserted name.
            vb.etName.setSelection(it.length)
        }

        vm.name.observe(this) {
            setTvLogonEnabled()
        }

        vm.genderLive.observe(this) {
            setTvLogonEnabled()
        }

        vm.txErr.observe(this) {
            vb.txErr.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
