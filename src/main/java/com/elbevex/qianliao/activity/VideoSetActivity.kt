/*
 * Lets the user pick a video, trim it when it is long, preview it and upload it, then hands the
 * result back to the calling screen. The current path or URL lives in the view model's vidoUrl
 * LiveData, whether it comes from the VIDEO_URL extra, the picker or the editor. The observer in
 * initLive shows a thumbnail and play button from that value, and the upload button is enabled
 * only once a value has been set. Clips over 30 seconds are sent to VideoEditActivity, and
 * onResult takes a trimmed path back when the result code is 21. After an upload, the returned
 * fullbean goes back to the caller under VIDEO_RESULTCODE and the screen finishes.
 */
package com.elbevex.qianliao.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.util.getMin0
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityVideosetBinding
import com.elbevex.qianliao.model.VideoSetVM
import com.gxz.example.videoedit.VideoEditActivity
import app.util.ClickHelp
import app.util.ImageLoader
import app.util.MediaPicker

class VideoSetActivity : BaseTitleActivity<ActivityVideosetBinding, VideoSetVM>() {
    companion object {
        const val VIDEO_URL = "videoUrl"
        /**
         * Result code sent to the caller together with the "fullbean" extra after a successful
         * upload.
         */
        const val VIDEO_RESULTCODE = 123
    }

    /**
     * Only the picker sets this and videoWidth, and the editor result does not change them, so a
     * trimmed clip is uploaded with its source's size; a non-http VIDEO_URL is uploaded with both
     * still 0.
     */
    private var videoHeight = 0

    private var videoWidth = 0


    override fun setTitle(): CharSequence =
        app.util.ResourceHelper.getString(R.string.upload_video)

    private fun setUploadTextEnabled(isEnabled: Boolean) {
        vb.tvUpload.isEnabled = isEnabled
    }

    override fun initData() {
        super.initData()
        // An empty extra is ignored, so no thumbnail is shown and the button is not enabled here.
        intent.getStringExtra(VIDEO_URL)?.let {
            if (it.isNotEmpty()) {
                vm.vidoUrl.value = it
                setUploadTextEnabled(true)
            }
        }
    }

    override fun initLive() {
        super.initLive()
        vm.vidoUrl.observe(this) {
            if (it.isNullOrEmpty()) {
                // A transparent drawable clears any earlier thumbnail.
                vb.ivAdd.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
                vb.ivPlay.visibility = View.GONE
            } else {
                ImageLoader.loadImage(vb.ivAdd, it)
                vb.ivPlay.visibility = View.VISIBLE
            }
        }
    }

    override fun initTitleView() {
        vb.tvUpload.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                // With no URL set, the click does nothing; a video already on the server (given as
                // VIDEO_URL) is saved as the user's video instead of uploaded again.
                if (vm.vidoUrl.value?.startsWith("http") == true) vm.setVideo()
                else vm.vidoUrl.value?.let { videoPath ->
                    vm.uploadVideo(this, videoPath, videoWidth, videoHeight, {
                        // Progress is only written while the loading dialog is showing, as the
                        // getMin0 value followed by a percent sign.
                        if (loadDialog.isShowing) {
                            loadDialog.findViewById<TextView>(R.id.tv_schedule).apply {
                                visibility = View.VISIBLE
                                text = "${it.getMin0()}%"
                            }
                        }
                    }) { fullbean ->
                        intent.putExtra("fullbean", fullbean)
                        setResult(VIDEO_RESULTCODE, intent)
                        finish()
                    }
                }
            }
        )
        vb.ivPlay.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            // Plays whatever vidoUrl holds, whether a local path or a remote URL.
            vm.vidoUrl.value?.let { VideoPlayActivity.toVideoPlayActivity(this, it) }
        })
        setUploadTextEnabled(false)
        vb.ivAdd.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
                MediaPicker.pick(this, onlyVideo = true) { picked ->
                    val media = picked?.firstOrNull()
                    // Cancelling the picker or picking nothing clears the current video and
                    // disables upload.
                    if (media == null) {
                        vm.vidoUrl.value = null
                        setUploadTextEnabled(false)
                    } else {
                        videoWidth = media.width
                        videoHeight = media.height
                        // Videos longer than 30 seconds are trimmed in the editor first
                        if (media.duration > 30 * 1000) {
                            Intent(
                                this,
                                VideoEditActivity::class.java
                            ).apply { putExtra("VideoPath", media.realPath) }
                                .also { startActivityForResult(it, 0) }
                        } else {
                            vm.vidoUrl.value = media.realPath
                            setUploadTextEnabled(true)
                        }
                    }


                }
            }
        )
    }

    override fun onResult(result: ActivityResult) {
        // Any code other than 21, or a result with no "VideoPath", leaves the current video and
        // button state as they were.
        if (result.resultCode == 21) {
            result.data?.getStringExtra("VideoPath")
                ?.let { path ->
                    vm.vidoUrl.value = path
                    setUploadTextEnabled(true)
                }

        }
    }


}
