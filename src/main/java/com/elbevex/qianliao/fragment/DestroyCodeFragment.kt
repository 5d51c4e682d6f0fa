/*
 * Runs the account deletion screen: the send-code button's label and enabled state come only from
 * the view model's LiveData, and tapping it sends the trimmed phone number to vm.sendCode. The
 * delete button is enabled from the lengths of both inputs. When tapped, it shows a confirmation
 * dialog and calls vm.destroy with the phone number and code only after the user confirms.
 */
package com.elbevex.qianliao.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragmentDestroyCodeBinding
import com.elbevex.qianliao.model.DestroyVm
import app.util.ClickHelp
import app.util.DialogHelp
import app.util.ViewUtil

class DestroyCodeFragment : BaseVmFragment<FragmentDestroyCodeBinding, DestroyVm>() {
    override fun initLive() {
        super.initLive()
        vm.codeText.observe(this) {
            vb.tvCode.text = it
        }
        vm.mobileCodeEnabled.observe(this) {
            vb.tvCode.isEnabled = it
        }
    }

    override fun initView() {

        setTitle(vb.titlelayout, app.util.ResourceHelper.getString(R.string.destroy_account))
        // Clicks go through ClickHelp.MyOnClickListener with ClickHelp's record and interval
        // settings before the phone number is sent.
        vb.tvCode.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) { _: View ->
            vm.sendCode(vb.etPhone.text.trim().toString())
        })
        vb.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // phone number needs 11 digits, verification code 6
                vb.tvLogout.isEnabled = vb.etPhone.length() == 11 && (s?.length ?: 0) == 6
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        vb.tvLogout.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) { _: View ->
            DialogHelp.tipsDialog(requireContext(),
                app.util.ResourceHelper.getString(R.string.important_hint),
                app.util.ResourceHelper.getString(R.string.delete_account_hint)) {
                // Reached only from the dialog's confirm callback, and both fields are read at
                // confirmation time.
                vm.destroy(ViewUtil.getViewString(vb.etPhone), ViewUtil.getViewString(vb.etCode))
            }
        })
    }




}
