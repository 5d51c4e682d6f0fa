/*
 * Runs the single teen-mode PIN screen in one of two modes, chosen by the "type" argument. The
 * entry is checked only in afterTextChanged, and only once it holds exactly four characters. When
 * opening, the entry is forwarded to the verify screen. When closing, it is compared with the
 * value MmkvUtil holds under AppKeys.getTeemModePass(). A wrong entry shows a toast and clears the
 * field, so the next four characters are checked afresh.
 */
package com.elbevex.qianliao.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.util.ClickHelp
import app.util.DialogHelp
import app.session.AppKeys
import app.util.MmkvUtil
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVmFragment
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.nav
import com.elbevex.baselib.util.navigateAction
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.activity.LoginMainActivity
import com.elbevex.qianliao.databinding.FragmentTeenModePasswordBinding

/**
 * The 4-digit teen-mode password. Opening (type true): the entry goes on to the verify screen as
 * "pass". Closing (type false): the entry must equal the stored password; then the password is
 * removed and the sign-in screen opens in a new task (teen mode signed the user out); "forgot" tells
 * that the password lives on this device only.
 */
class TeenModePasswordFragment : BaseVmFragment<FragmentTeenModePasswordBinding, BaseVM>() {
    override fun initView() {
        // Missing arguments and a missing "type" key both mean opening.
        val open = arguments?.getBoolean("type", true) ?: true
        setTitle(vb.titleLayou, R.string.teen_mode.getString())
        vb.headline.setText(if (open) R.string.teen_mode_set_password else R.string.teen_mode_enter_password)
        vb.tvHint.setText(R.string.teen_mode_password_hint)
        // Only closing asks for a password already set; it is kept on this device alone, so
        // "forgot" can only say who can enter it.
        vb.tvForget.visibility = if (open) View.GONE else View.VISIBLE
        vb.tvForget.setText(R.string.teen_mode_forget)
        vb.tvForget.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            DialogHelp.tipsDialog(requireContext(), R.string.teen_mode_forget.getString(), R.string.teen_mode_forget_tips.getString(), cancel = null)
        })
        vb.etPassWord.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val pass = s?.toString() ?: ""
                // Any other length, shorter or empty, waits for more input.
                if (pass.length != 4) return
                if (open) {
                    nav().navigateAction(R.id.teenModeVerifyPasswordFragment, Bundle().apply { putString("pass", pass) })
                } else if (pass == MmkvUtil.decodeString(AppKeys.getTeemModePass())) {
                    // The stored password is removed before the sign-in screen starts.
                    MmkvUtil.removeKey(AppKeys.getTeemModePass())
                    // NEW_TASK with CLEAR_TASK finishes every screen of the current task, so back
                    // cannot return to this screen.
                    startActivity(Intent(requireContext(), LoginMainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                } else {
                    R.string.teen_mode_password_wrong.toast()
                    // Clearing the Editable runs this watcher again with an empty string, which
                    // the length check then ignores.
                    s?.clear()
                }
            }
        })
    }
}
