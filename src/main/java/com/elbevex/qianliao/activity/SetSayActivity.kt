package com.elbevex.qianliao.activity

import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.net2.NetConfig
import app.util.ClickHelp
import app.util.DialogHelp
import app.util.MediaPicker
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.FragementSaySetBinding

/**
 * Greeting settings: whether greetings go out automatically, and adding a text greeting or an
 * image greeting (sent for review by the server).
 */
class SetSayActivity : BaseTitleActivity<FragementSaySetBinding, BaseVM>() {

    override fun setTitle(): CharSequence = R.string.say_title.getString()

    override fun initTitleView() {
        vb.tvOff.setText(R.string.say_auto)
        vb.tvText.setText(R.string.say_text)
        vb.tvImage.setText(R.string.say_image)
        vb.sOff.setOnCheckedChangeListener { _, on ->
            BaseRetrofit.run {
                post(NetConfig.autoAccost, vm.getMap().apply { put("status", if (on) "1" else "0") })
                    .noProcess(vm.viewModelScope, true)
            }
        }
        vb.tvText.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            DialogHelp.editDialog(this, R.string.say_text.getString(), R.string.say_text_hint.getString()) { text ->
                if (text.isBlank()) return@editDialog
                BaseRetrofit.run {
                    post(NetConfig.textAccost, vm.getMap().apply { put("content", text.trim()) })
                        .noProcess(vm.viewModelScope, true) { R.string.save_succeed.toast() }
                }
            }
        })
        vb.tvImage.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            MediaPicker.pick(this, isCompress = true) { list ->
                val media = list?.firstOrNull() ?: return@pick
                BaseRetrofit.run {
                    uploadFile(NetConfig.imageAccost, media.compressPath ?: media.realPath, "image")
                        .noProcess(vm.viewModelScope, true) { R.string.save_succeed.toast() }
                }
            }
        })
    }
}
