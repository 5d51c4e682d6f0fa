/*
 * Plays a single video whose path arrives as an intent extra, shown in a VideoView with a play
 * icon over it. Playback starts in onResume and pauses in onPause, and onDestroy stops it. A tap
 * on the video toggles between play and pause and shows the icon only while paused. Both click
 * listeners go through ClickHelp.MyOnClickListener with the same shared settings.
 */
package com.elbevex.qianliao.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util.ClickHelp
import app.util.ViewUtil
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.qianliao.databinding.ActivityVideoplayBinding

class VideoPlayActivity : BaseVMActivity<ActivityVideoplayBinding, BaseVM>() {
    override fun initView() {
        vb.videoview.setVideoPath(intent.getStringExtra(VIDEO_URL))
        vb.videoview.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals, PlayToggleClick())
        )
        vb.ivBack.setOnClickListener(
            ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals, BackClick())
        )
    }

    override fun onDestroy() {
        vb.videoview.stopPlayback()
        super.onDestroy()
    }

    override fun onPause() {
        vb.videoview.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Starting in onResume begins playback on first show and restarts it after onPause, so
        // the play icon is hidden.
        vb.ivPlay.visibility = View.GONE
        vb.videoview.start()
    }

    /**
     * This is an inner class so it can reach vb, and it keeps the icon visible only in the paused
     * state.
     */
    private inner class PlayToggleClick : (View) -> Unit {
        override fun invoke(view: View) {
            if (vb.videoview.isPlaying()) {
                vb.ivPlay.visibility = View.VISIBLE
                vb.videoview.pause()
            } else {
                vb.ivPlay.visibility = View.GONE
                vb.videoview.start()
            }
        }
    }

    private inner class BackClick : (View) -> Unit {
        override fun invoke(view: View) {
            // The back icon behaves like the system back key.
            onBackPressed()
        }
    }

    companion object {
        const val VIDEO_URL = "videoUrl"
        /**
         * The only place that sets VIDEO_URL.
         */
        fun toVideoPlayActivity(activity: Activity, vidoUrl: String) {
            val intent = Intent(activity, VideoPlayActivity::class.java)
            intent.putExtra(VIDEO_URL, vidoUrl)
            ViewUtil.toActivity(activity, intent)
        }
    }

}
