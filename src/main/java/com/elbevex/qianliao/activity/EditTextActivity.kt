/*
 * Edits one line of text, the nickname or the signature, chosen by a code that serves as both the
 * request code and the result code.
 */
package com.elbevex.qianliao.activity

import android.app.Activity
import android.content.Intent
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityEditTextBinding
import com.elbevex.qianliao.model.EditInfoVm

/**
 * Edits one text of the user: 100 the nickname, 101 the signature. Save sends it to
 * /tl/user/setUserInfo and returns it as "text" with the same code as result code.
 */
class EditTextActivity : BaseTitleActivity<ActivityEditTextBinding, EditInfoVm>() {
    companion object {
        fun start(activity: Activity, code: Int, text: String?) {
            activity.startActivityForResult(
                Intent(activity, EditTextActivity::class.java).putExtra("code", code).putExtra("text", text), code)
        }
    }

    /**
     * A missing code falls back to 100, the nickname.
     */
    private val code by lazy { intent.getIntExtra("code", 100) }

    override fun setTitle(): CharSequence =
        (if (code == 100) R.string.nickname else R.string.signature).getString()

    override fun initTitleView() {
        vb.et.setText(intent.getStringExtra("text"))
        vb.et.setHint(if (code == 100) R.string.login_name_hint else R.string.label_edit_sig)
        setRightText(R.string.save.getString()) {
            // Blank input trims down to an empty string, which is what gets sent.
            val text = vb.et.text.toString().trim()
            // The result code is the code itself, not RESULT_OK, so the caller must compare it
            // against 100 or 101. The screen closes only once setUserInfo calls this block.
            val saved = { setResult(code, Intent().putExtra("text", text)); finish() }
            if (code == 100) vm.setUserInfo(userName = text, block = saved) else vm.setUserInfo(signature = text, block = saved)
        }
    }
}
