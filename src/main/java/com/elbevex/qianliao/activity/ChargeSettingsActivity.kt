/*
 * Loads the user's record once and shows its prices and call switches. Each price row opens a
 * number dialog and each switch posts its new state, one request per change. Requests run in the
 * view model's scope, with a body made from vm.getMap plus one added key. The showing flag
 * separates values put on screen by the load from changes the user makes.
 */
package com.elbevex.qianliao.activity

import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.net2.NetConfig
import app.util.ClickHelp
import app.util.DialogHelp
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.getString
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityChargeSetBinding
import kotlinx.coroutines.launch

/**
 * What others pay this user in diamonds: per message, per minute of video or voice call, and
 * whether video and voice calls are taken at all. Each change is sent on its own; on open the
 * values saved before are shown (from /tl/user/getUserInfo).
 */
class ChargeSettingsActivity : BaseTitleActivity<ActivityChargeSetBinding, BaseVM>() {

    override fun setTitle(): CharSequence = R.string.charge_settings.getString()

    override fun initTitleView() {
        vb.tvCostMsgTitle.setText(R.string.charge_msg)
        vb.tvVideo.setText(R.string.charge_video_on)
        vb.tvVideo1.setText(R.string.charge_voice_on)
        price(vb.tvCostMsg, R.string.charge_msg, NetConfig.updateMessagePrice)
        price(vb.tvCostVideo, R.string.charge_video, NetConfig.updateVideoPrice)
        price(vb.tvCostVoice, R.string.charge_voice, NetConfig.updateVoicePrice)
        // Posts switch as 1 or 0; the empty callback leaves the switch where the user put it.
        vb.wcVideo.setOnCheckedChangeListener { _, on -> if (!showing) send(NetConfig.updateVideoSwitch, "switch", if (on) "1" else "0") {} }
        vb.wcVoice.setOnCheckedChangeListener { _, on -> if (!showing) send(NetConfig.updateVoiceSwitch, "switch", if (on) "1" else "0") {} }
    }

    /** True while saved values are put on the switches, so showing them sends nothing. */
    private var showing = false

    override fun initData() {
        // The flow fetches the record and parses it as Charges; nothing runs until it is collected
        // below.
        val flow = BaseRetrofit.run { get(NetConfig.getUserInfo).baseProcess(Charges::class.java) }
        vm.viewModelScope.launch {
            flow.collect {
                // A price missing from the record leaves that row's text unchanged.
                it.messagePrice?.let { p -> vb.tvCostMsg.text = "$p" }
                it.videoPrice?.let { p -> vb.tvCostVideo.text = "$p" }
                it.voicePrice?.let { p -> vb.tvCostVoice.text = "$p" }
                // Setting isChecked fires the change listeners, and the flag stops them from
                // posting the value just loaded back to the server.
                showing = true
                vb.wcVideo.isChecked = it.videoSwitch
                vb.wcVoice.isChecked = it.voiceSwitch
                showing = false
            }
        }
    }

    /** The prices and switches of the user's own record. */
    private class Charges(
        val messagePrice: Int? = null, val videoPrice: Int? = null, val voicePrice: Int? = null,
        val videoSwitch: Boolean = false, val voiceSwitch: Boolean = false
    ) : com.elbevex.baselib.bean.ConfuseBean()

    /** A tap on [view] asks for a whole number of diamonds, sends it to [url] and shows it once accepted. */
    private fun price(view: TextView, title: Int, url: String) {
        view.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // The dialog opens filled with the row's current text. Input such as " 20 " becomes 20
            // and is sent, while "1.5" or empty input is dropped without a request.
            DialogHelp.editDialog(this, title.getString(), R.string.charge_price_hint.getString(), view.text.toString()) { text ->
                val price = text.trim().toIntOrNull() ?: return@editDialog
                send(url, "price", "$price") { view.text = "$price" }
            }
        })
    }

    private fun send(url: String, key: String, value: String, done: () -> Unit) {
        BaseRetrofit.run {
            // done runs from the noProcess callback, so each caller decides what to update on
            // screen.
            post(url, vm.getMap().apply { put(key, value) }).noProcess(vm.viewModelScope, true) { done() }
        }
    }
}
