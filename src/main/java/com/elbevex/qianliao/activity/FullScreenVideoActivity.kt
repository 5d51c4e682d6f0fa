/*
 * Started with a uid extra, it places one FullScreenVideoFragment for that uid in the layout's
 * container; a missing uid becomes an empty string.
 */
package com.elbevex.qianliao.activity

import android.content.Context
import android.content.Intent
import com.elbevex.baselib.base.BaseVM
import com.elbevex.baselib.base.BaseVMActivity
import com.elbevex.qianliao.databinding.ActivityFullscreenvideoBinding
import com.elbevex.qianliao.fragment.FullScreenVideoFragment

/** One user's videos (/tl/user/videoData) as the full-screen feed, one playing at a time. */
class FullScreenVideoActivity : BaseVMActivity<ActivityFullscreenvideoBinding, BaseVM>() {
    override fun initView() {
        // After recreation the restored fragment already sits in the container, so no second one
        // is added.
        if (supportFragmentManager.findFragmentById(vb.fragmentLayout.id) == null) {
            supportFragmentManager.beginTransaction()
                .add(vb.fragmentLayout.id, FullScreenVideoFragment.of(intent.getStringExtra(UID) ?: ""))
                .commitNow()
        }
    }

    companion object {
        const val UID = "uid"

        fun start(context: Context, uid: String) {
            context.startActivity(Intent(context, FullScreenVideoActivity::class.java).putExtra(UID, uid))
        }
    }
}
