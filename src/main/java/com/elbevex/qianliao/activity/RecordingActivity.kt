/*
 * Records a spoken introduction while showing a text to read aloud. A tap toggles between starting
 * the microphone and stopping it. Whether recorder is set decides which of the two happens, and
 * stop decides whether the take is kept. The take is kept only if it lasted at least one second;
 * kept takes show their length and offer re-record or upload. The texts come from the server once,
 * and "next" cycles through them. micRecorder is shared with the greeting recorder in
 * SetSayActivity.
 */
package com.elbevex.qianliao.activity

import android.Manifest
import android.media.MediaRecorder
import android.view.View
import androidx.lifecycle.viewModelScope
import app.net2.BaseRetrofit
import app.net2.NetConfig
import app.util.ClickHelp
import app.util.PermissionsUtil
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.util.getString
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityRecordingBinding
import kotlinx.coroutines.launch
import java.io.File

/**
 * The user's voice introduction: a text to read (from /tl/user/audio/contents, "next" moves on),
 * one tap starts and the next stops recording, then it can be recorded again or uploaded with its
 * length in seconds.
 */
class RecordingActivity : BaseTitleActivity<ActivityRecordingBinding, BaseVM>() {
    /**
     * A fixed cache file, so every new take overwrites the last. It is lazy because cacheDir needs
     * the created activity.
     */
    private val file by lazy { File(cacheDir, "voice_intro.m4a") }
    /**
     * Non-null exactly while a recording runs.
     */
    private var recorder: MediaRecorder? = null
    private var startedAt = 0L
    private var seconds = 0
    private var texts = listOf<String>()
    private var textIndex = 0

    override fun setTitle(): CharSequence = R.string.recording_title.getString()

    override fun initTitleView() {
        vb.tvRerecord.setText(R.string.recording_again)
        vb.tvUload.setText(R.string.recording_upload)
        vb.tvCut.setText(R.string.recording_next)
        showRecorded(false)
        vb.ivRecording.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // Starts only after RECORD_AUDIO is granted; a denial leaves the screen unchanged.
            if (recorder != null) stop()
            else PermissionsUtil.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO)) { if (it) start() }
        })
        vb.ivRerecord.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            file.delete()
            showRecorded(false)
        })
        vb.ivUload.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            BaseRetrofit.run {
                // Sends the file as "audioFile" with its length in whole seconds as audioLength.
                // The screen closes once the upload succeeds.
                uploadFile(NetConfig.uploadAudio, file.path, "audioFile", mapOf("audioLength" to "$seconds"))
                    .noProcess(vm.viewModelScope, true, true) { finish() }
            }
        })
        vb.tvCut.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // textIndex only grows and is wrapped by the modulus. With 3 texts, taps show index 1,
            // 2, then 0 (3 % 3), then 1. With no texts loaded the tap does nothing.
            if (texts.isNotEmpty()) vb.tv.text = texts[++textIndex % texts.size]
        })
    }

    override fun initData() {
        // Each list received replaces texts and shows its first entry. An empty list leaves the
        // current text in place.
        val flow = BaseRetrofit.run { get(NetConfig.contentsAudio).pageProcess(String::class.java) }
        vm.viewModelScope.launch {
            flow.collect {
                texts = it
                if (it.isNotEmpty()) vb.tv.text = it[0]
            }
        }
    }

    private fun start() {
        recorder = micRecorder(file.path)
        startedAt = System.currentTimeMillis()
        vb.tvRecording.setText(R.string.recording_stop)
    }

    private fun stop() {
        recorder?.apply { stop(); release() }
        recorder = null
        // Integer division truncates: 1999 ms gives 1 s and is kept, 999 ms gives 0 and is
        // discarded.
        seconds = ((System.currentTimeMillis() - startedAt) / 1000).toInt()
        if (seconds < 1) {
            file.delete()
            R.string.recording_start.toast()
            showRecorded(false)
            return
        }
        vb.tvTime.text = "${seconds}s"
        showRecorded(true)
    }

    /** Re-record and upload show only once a recording exists. */
    private fun showRecorded(recorded: Boolean) {
        val v = if (recorded) View.VISIBLE else View.GONE
        listOf(vb.ivRerecord, vb.tvRerecord, vb.ivUload, vb.tvUload, vb.tvTime).forEach { it.visibility = v }
        vb.tvRecording.setText(R.string.recording_start)
    }

    override fun onDestroy() {
        // Releases a recorder still running when the screen is destroyed mid-take.
        recorder?.release()
        super.onDestroy()
    }
}

/** A started recorder from the microphone to [path] (AAC in MPEG-4), as the voice intro and voice greetings record. */
internal fun micRecorder(path: String) = MediaRecorder().apply {
    // MediaRecorder needs this order: source, format, encoder and file, then prepare and start. It
    // returns already recording, so callers only need to stop and release it.
    setAudioSource(MediaRecorder.AudioSource.MIC)
    setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
    setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
    setOutputFile(path)
    prepare()
    start()
}
