/*
 * Manages greeting settings: the auto-greeting switch, adding a text or an image greeting, and a
 * full-screen window listing voice greetings. initData loads the saved switch state. The showing
 * flag keeps that programmatic set from posting back. The voice window owns its item list and
 * binder; deleting or renaming updates that list only after the server accepts. The recorder
 * dialog records and uploads a new voice greeting, then refreshes the list through its done
 * callback. send is the shared post helper for the list actions.
 */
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
import com.elbevex.qianliao.databinding.DialogRecordingBinding
import com.elbevex.qianliao.databinding.FragementSaySetBinding
import com.elbevex.qianliao.databinding.FragmentSayBinding
import com.elbevex.qianliao.bean.AccostBean
import com.elbevex.qianliao.view.LoadRecyclerView
import app.adapter.SayVoiceItemBinder
import app.util.AudioPlay
import app.util.PermissionsUtil
import android.Manifest
import android.app.Dialog
import android.media.MediaRecorder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import java.io.File

/**
 * Greeting settings: whether greetings go out automatically, adding a text greeting or an image
 * greeting (sent for review by the server), and the voice greetings: a list to play, rename or
 * delete (long press), and a recorder to add one.
 */
class SetSayActivity : BaseTitleActivity<FragementSaySetBinding, BaseVM>() {

    override fun setTitle(): CharSequence = R.string.say_title.getString()

    override fun initTitleView() {
        vb.tvOff.setText(R.string.say_auto)
        vb.tvText.setText(R.string.say_text)
        vb.tvImage.setText(R.string.say_image)
        // Each user toggle posts status "1" or "0". Toggles made while showing is true are
        // ignored.
        vb.sOff.setOnCheckedChangeListener { _, on ->
            if (showing) return@setOnCheckedChangeListener
            BaseRetrofit.run {
                post(NetConfig.autoAccost, vm.getMap().apply { put("status", if (on) "1" else "0") })
                    .noProcess(vm.viewModelScope, true)
            }
        }
        vb.tvVoice.setText(R.string.say_voice)
        vb.tvVoice.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) { showVoices() })
        vb.tvText.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // Blank input is dropped, and the text is trimmed before it is sent. The toast appears
            // only after the server accepts.
            DialogHelp.editDialog(this, R.string.say_text.getString(), R.string.say_text_hint.getString()) { text ->
                if (text.isBlank()) return@editDialog
                BaseRetrofit.run {
                    post(NetConfig.textAccost, vm.getMap().apply { put("content", text.trim()) })
                        .noProcess(vm.viewModelScope, true) { R.string.save_succeed.toast() }
                }
            }
        })
        vb.tvImage.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // Only the first picked item is used, and a null or empty result does nothing. The
            // compressed path is preferred, with the real path as fallback.
            MediaPicker.pick(this, isCompress = true) { list ->
                val media = list?.firstOrNull() ?: return@pick
                BaseRetrofit.run {
                    uploadFile(NetConfig.imageAccost, media.compressPath ?: media.realPath, "image")
                        .noProcess(vm.viewModelScope, true) { R.string.save_succeed.toast() }
                }
            }
        })
    }

    /** True while the saved switch state is put on the switch, so showing it sends nothing. */
    private var showing = false

    /**
     * Setting isChecked fires the change listener, so showing is raised around it. Otherwise
     * loading the saved state would post the same status back to the server.
     */
    override fun initData() {
        val flow = BaseRetrofit.run { get(NetConfig.getUserInfo).baseProcess(AutoAccost::class.java) }
        vm.viewModelScope.launch {
            flow.collect {
                showing = true
                vb.sOff.isChecked = it.autoAccost == 1
                showing = false
            }
        }
    }

    /**
     * Reads only autoAccost from the user info; 1 turns the switch on, and a missing value
     * defaults to 0, off.
     */
    private class AutoAccost(val autoAccost: Int = 0) : com.elbevex.baselib.bean.ConfuseBean()

    /** The voice greetings (/tl/user/auto/accost/list, type 3) in a window of their own. */
    private fun showVoices() {
        val say = FragmentSayBinding.inflate(layoutInflater)
        say.tvAdd.setText(R.string.say_voice_add)
        say.tvTips.setText(R.string.say_voice_tips)
        val items = arrayListOf<AccostBean>()
        /**
         * The binder reports an action, the item and its position. Action 0 asks to delete; any
         * other action renames.
         */
        val binder = SayVoiceItemBinder(vm.viewModelScope) { action, bean, pos ->
            if (action == 0) DialogHelp.tipsDialog(this, tips = R.string.say_voice_delete.getString()) {
                // The item leaves the local list only after the delete request succeeds.
                send(NetConfig.delAccost, mapOf("id" to bean.id)) {
                    items.remove(bean)
                    say.loadRv.notifyDataChanged()
                }
            } else DialogHelp.editDialog(this, R.string.say_voice_name.getString(), R.string.say_voice_name.getString(), bean.remark) { text ->
                send(NetConfig.audioDesc, mapOf("id" to bean.id, "remark" to text.trim())) {
                    // The stored remark is changed only after the server accepts. Then just that
                    // row is notified, with payload 1.
                    bean.remark = text.trim()
                    say.loadRv.adapter.notifyItemChanged(pos, 1)
                }
            }
        }
        /**
         * Loading more is turned off, so the list is filled by refresh only.
         */
        say.loadRv.setEnableLoadMore(false)
        /**
         * Voice greetings are requested with type 3 and the page number. The callback given to
         * pageProcess ends the list's loading state.
         */
        say.loadRv.setup(LinearLayoutManager(this), { page ->
            val flow = BaseRetrofit.run {
                get(NetConfig.autoAccostList, vm.getMap().apply { put("type", "3"); put("page", "$page") })
                    .pageProcess(AccostBean::class.java) { say.loadRv.finishLoad() }
            }
            vm.viewModelScope.launch {
                flow.collect {
                    // Page 0 clears the list before appending. The NotifyData carries whether this
                    // page had any items.
                    if (page == 0) items.clear()
                    items.addAll(it)
                    say.loadRv.setNotifyData(LoadRecyclerView.NotifyData(true, page, it.isNotEmpty()))
                }
            }
        }) {
            it.register(AccostBean::class.java, binder)
            it.setItems(items)
        }
        say.tvAdd.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // After a new greeting is uploaded, the list reloads from the first page.
            record { say.loadRv.autoRefresh() }
        })
        Dialog(this).apply {
            setContentView(say.root)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Closing the window stops any greeting still playing.
            setOnDismissListener { AudioPlay.INSTANCE().stopPlay() }
            show()
        }
    }

    /** Records a voice greeting (one tap starts, the next stops) and uploads it; [done] after it is saved. */
    private fun record(done: () -> Unit) {
        // Keeps its own recorder state for each dialog, separate from the activity. Like
        // RecordingActivity, it discards takes under one second, but without a toast.
        val rec = DialogRecordingBinding.inflate(layoutInflater)
        val dialog = Dialog(this).apply { setContentView(rec.root) }
        val file = File(cacheDir, "voice_greeting.m4a")
        var recorder: MediaRecorder? = null
        var startedAt = 0L
        var seconds = 0
        fun showRecorded(recorded: Boolean) {
            val v = if (recorded) View.VISIBLE else View.GONE
            listOf(rec.ivRerecord, rec.tvRerecord, rec.ivUload, rec.tvUload, rec.tvTime).forEach { it.visibility = v }
            rec.tvRecording.setText(R.string.recording_start)
        }
        rec.tvTitle.setText(R.string.say_voice_add)
        rec.tvRerecord.setText(R.string.recording_again)
        rec.tvUload.setText(R.string.recording_upload)
        showRecorded(false)
        rec.ivRecording.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // Copying to r is needed because recorder is a local var changed inside lambdas, so
            // Kotlin cannot smart-cast it.
            val r = recorder
            if (r != null) {
                r.stop(); r.release()
                recorder = null
                seconds = ((System.currentTimeMillis() - startedAt) / 1000).toInt()
                if (seconds < 1) {
                    file.delete()
                    showRecorded(false)
                } else {
                    rec.tvTime.text = "${seconds}s"
                    showRecorded(true)
                }
            } else PermissionsUtil.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO)) { granted ->
                if (!granted) return@requestPermissions
                recorder = micRecorder(file.path)
                startedAt = System.currentTimeMillis()
                rec.tvRecording.setText(R.string.recording_stop)
            }
        })
        rec.ivRerecord.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            file.delete()
            showRecorded(false)
        })
        rec.ivUload.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            BaseRetrofit.run {
                // The upload goes to the greeting endpoint with the length in seconds. On success
                // the dialog closes and done runs.
                uploadFile(NetConfig.audioAccost, file.path, "audioFile", mapOf("audioLength" to "$seconds"))
                    .noProcess(vm.viewModelScope, true) {
                        dialog.dismiss()
                        done()
                    }
            }
        })
        rec.ivClose.setOnClickListener { dialog.dismiss() }
        // Dismissing in any way releases a recorder that is still running.
        dialog.setOnDismissListener { recorder?.release() }
        dialog.show()
    }

    /**
     * Merges params into the view model's base map and posts to url. done runs only on success.
     */
    private fun send(url: String, params: Map<String, String>, done: () -> Unit) {
        BaseRetrofit.run { post(url, vm.getMap().apply { putAll(params) }).noProcess(vm.viewModelScope, true) { done() } }
    }
}
