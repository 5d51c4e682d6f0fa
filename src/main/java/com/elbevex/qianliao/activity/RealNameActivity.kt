/*
 * Drives the real-name verification screen. When the session's idAuth is already 2, it shows the
 * completed state. Otherwise the next button runs a chain of steps: it checks the name and ID
 * inputs, asks the view model for verification data, confirms that the data belongs to the session
 * uid, runs face verification, then confirms the result with the view model. Only after that final
 * success is idAuth set to 2 in the session and the view switched to the completed state.
 */
package com.elbevex.qianliao.activity

import android.view.View
import app.chat.actions.FaceVerifyHelper
import app.session.AppSession
import app.util.ClickHelp
import app.util.ViewUtil
import com.elbevex.baselib.base.BaseTitleActivity
import com.elbevex.baselib.util.toast
import com.elbevex.qianliao.R
import com.elbevex.qianliao.databinding.ActivityRealNameBinding
import com.elbevex.qianliao.model.RealNameVm

class RealNameActivity : BaseTitleActivity<ActivityRealNameBinding, RealNameVm>() {
    private val TAG = "RealNameActivity"

    override fun setTitle(): CharSequence {
        return app.util.ResourceHelper.getString(R.string.my_set_autonym)
    }

    override fun initTitleView() {
        // idAuth 为 2 表示已完成实名认证
        if (AppSession.userInfo.idAuth == 2) {
            showVerified()
        } else {
            showUnverified()
        }
    }

    private fun showUnverified() {
        vb.tvSucceed.visibility = View.GONE
        // Taps are throttled when ClickHelp.isRecordEnd is set.
        vb.tvNext.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            val views = arrayOf(vb.tv11, vb.tv21)
            // Stops early when ViewUtil.editHiht returns true for the name and ID-number fields.
            if (ViewUtil.editHiht(*views)) return@MyOnClickListener
            val idNum = ViewUtil.getViewString(vb.tv21)
            // The ID number must be exactly 18 characters; for example, a 17-character entry shows
            // the field's hint as a toast and stops.
            if (idNum.length != 18) {
                vb.tv21.hint.toString().toast()
                return@MyOnClickListener
            }
            // The returned data's openApiUserId must equal the session uid before face
            // verification starts; on a mismatch the flow shows a toast and ends.
            vm.getRealAuthVerify(ViewUtil.getViewString(vb.tv11), idNum) { data ->
                if (data.openApiUserId != AppSession.uid) {
                    "信息上传失败".toast()
                    return@getRealAuthVerify
                }
                FaceVerifyHelper.startFaceVerify(this@RealNameActivity, data) { verified ->
                    // A failed or cancelled capture is shown and never reaches the server check.
                    if (!verified) {
                        R.string.face_verify_failed.toast()
                        return@startFaceVerify
                    }
                    // Updating idAuth locally means a later visit to this screen opens directly in
                    // the verified state.
                    vm.getRealAuthResult(data) {
                        AppSession.userInfo.idAuth = 2
                        showVerified()
                    }
                }
            }
        })
    }

    /**
     * Hides both input rows and their divider lines, and turns tvNext into a "complete" button
     * that only goes back. Its new listener replaces the submit listener set in showUnverified.
     */
    private fun showVerified() {
        vb.tvSucceed.visibility = View.VISIBLE
        vb.tv1.visibility = View.GONE
        vb.tv11.visibility = View.GONE
        vb.line1.visibility = View.GONE
        vb.tv2.visibility = View.GONE
        vb.tv21.visibility = View.GONE
        vb.line2.visibility = View.GONE
        vb.tvNext.text = app.util.ResourceHelper.getString(R.string.complete)
        vb.tvNext.setOnClickListener(ClickHelp.MyOnClickListener(ClickHelp.isRecordEnd, ClickHelp.mIntervals) {
            onBackPressed()
        })
    }
}
